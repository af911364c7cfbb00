/*
 * Inflates getLayoutId() into rootView and, when useDataBinding() is true, attaches a data-binding
 * object to that view; BaseFragment.onCreateView calls inflateLayout and then returns rootView.
 */
package com.ralbenex.commonbase.base.frg

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDBFragment<DB : ViewDataBinding> : BaseFragment(){
    var binding: ViewDataBinding? = null

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?) {
        rootView = inflater.inflate(getLayoutId(), container, false)

        rootView?.let {
            if (useDataBinding()) {
                binding = DataBindingUtil.bind<ViewDataBinding>(it)
            }
        }

        // 设置空点击监听，使根视图消费点击事件
        rootView?.setOnClickListener {
        }
    }

    /**
     * When this returns false, binding stays null and the fragment works with plain views only.
     */
    abstract fun useDataBinding(): Boolean
}
