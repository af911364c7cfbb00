/*
 * Dialog base whose content comes from a ViewBinding inflated by ViewBindingUtils, so the layout
 * id is 0 and binding is only usable once BaseDialog.onCreate has called setContentLayout.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import utils.ViewBindingUtils

/**
 * 基于 ViewBinding 的 Dialog 基类.
 *
 * @param T ViewBinding 类型
 */
abstract class BaseVBDialog<T : ViewBinding>(
    context: Context
) : BaseDialog(context) {

    lateinit var binding: T

    override fun getLayoutId(): Int = 0

    override fun setContentLayout() {
        binding = ViewBindingUtils.inflateBinding(this, layoutInflater)
        setContentView(binding.root)
    }
}
