package com.ralbenex.commonbase.base.act

import androidx.viewbinding.ViewBinding
import utils.ViewBindingUtils

/**
 * 基于 ViewBinding 的 Activity 基类.
 *
 * @param DB ViewBinding 类型
 */
abstract class BaseVBActivity<DB : ViewBinding> : BaseActivity() {

    lateinit var binding: DB

    /**
     * 0 because the content view comes from the inflated binding.
     */
    override fun getLayoutId(): Int = 0

    override fun initContentView() {
        // Called from `onCreate`, so `getBinding()` before that throws an uninitialized lateinit
        // error.
        binding = ViewBindingUtils.inflateBinding(this, layoutInflater)
        setContentView(binding.root)
    }
}
