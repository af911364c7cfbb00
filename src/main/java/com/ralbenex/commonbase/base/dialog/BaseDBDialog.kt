/*
 * Dialog base whose content is the root of a DataBinding inflated from getLayoutId with no parent;
 * the first getBinding call inflates it, and setContentLayout in onCreate is normally that call.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 基于 DataBinding 的 Dialog 基类.
 *
 * @param DB DataBinding 绑定类型
 */
abstract class BaseDBDialog<DB : ViewDataBinding>(context: Context) : BaseDialog(context) {

    /**
     * DataBinding.
     */
    private val bindingLazy: Lazy<DB> = lazy {
        DataBindingUtil.inflate(this.layoutInflater, getLayoutId(), null, false)
    }


    override fun setContentLayout() {
        setContentView(getBinding().root)
    }

    open fun getBinding(): DB = bindingLazy.value
}
