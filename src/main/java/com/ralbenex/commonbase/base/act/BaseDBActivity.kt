/*
 * Activity base that sets its content through DataBinding when enabled and as a plain layout
 * otherwise.
 */
package com.ralbenex.commonbase.base.act

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 基于 DataBinding 的 Activity 基类.
 */
abstract class BaseDBActivity<DB: ViewDataBinding> : BaseActivity() {

    /** 是否启用 DataBinding. */
    abstract fun isDataBindingEnabled(): Boolean

    private var dataBinding: ViewDataBinding? = null

    override fun initContentView() {
        if (getLayoutId() == 0) return
        if (isDataBindingEnabled()) {
            dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        } else {
            super.initContentView()
        }
    }

    /**
     * Throws when DataBinding is disabled or before onCreate has set the content; the cast to DB
     * is unchecked.
     */
    val binding: DB get() {
        return (dataBinding ?: throw NullPointerException("binding is null,Please check if openDataBind is true")) as DB
    }
}
