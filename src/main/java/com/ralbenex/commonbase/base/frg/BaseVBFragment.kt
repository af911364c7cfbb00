/*
 * Creates a view binding of the subclass's VB type through ViewBindingUtils and uses its root as
 * rootView. BaseFragment.onCreateView therefore never inflates getLayoutId() for these fragments.
 */
package com.ralbenex.commonbase.base.frg

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import utils.ViewBindingUtils

abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment() {
    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    public lateinit var binding: VB

    //没有用，不需要重载就可以
    override fun getLayoutId(): Int {
        // Never inflated, because inflateLayout always sets rootView before onCreateView's
        // fallback is reached.
        return 0
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?) {
        // 创建 ViewBinding 并将其根视图作为 rootView
        val viewBinding: VB = ViewBindingUtils.inflateBinding(this, inflater, container, false)
        rootView = viewBinding.root
        binding = viewBinding
    }
}
