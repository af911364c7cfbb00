/*
 * Single-selection BaseQuickAdapter. A click is first offered to onItemClickInterceptor. The
 * selection rules then decide whether selectedPosition changes and whether the normal item click
 * reaches super. selectPosition posts item refreshes for both the new and the previous position,
 * and isSelected and getSelectedItem read the same index, where -1 means nothing is selected.
 */
package com.ralbenex.commonbase.recyclerview

import android.view.View

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 文 件 名: RadioBaseQuickAdapter
 * 简 述: 单选实现
 *
 */
abstract class RadioBaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes layoutResId: Int,
    data: MutableList<T>?
) : BaseQuickAdapter<T, VH>(layoutResId, data) {

    /** 选择器选中的index */
    private var selectedPosition = -1

    /**
     * 是否允许取消选择
     */
    var canDeselect = false

    /**
     * Returning true consumes the click: the selection is not changed and super.setOnItemClick is
     * not called.
     */
    var onItemClickInterceptor: ((view: View, position: Int) -> Boolean)? = null

    /**
     * When true, clicking the already selected item re-selects it and passes the click on, instead
     * of ignoring it.
     */
    var forceSelect = false    //是否可以强制点击选中

    /**
     * 首次可以切换
     */
    var allowFirstToggle = false

    /**
     * 再次点击已选中项时仍可响应的位置
     */
    var selectableIds: IntArray? = null // 可选中的列表

    /**
     * When true, items are refreshed with a non-empty payload, so onBindViewHolder receives
     * payloads and can update only the selection state.
     */
    open fun usePayload() :Boolean{
        return false
    }

    private var pendingPosition = -1

    /** 选择选项 */
    open fun selectPosition(index: Int) {
        // The index is stored before the refreshes are posted, so isSelected and getSelectedItem
        // see the new value right away.
        val pre = selectedPosition
        selectedPosition = index
        try {
            if (selectedPosition >= 0 && selectedPosition < itemCount) {
                // refreshSelected reads selectedPosition when the post runs, not when it is
                // queued. Two quick calls therefore both refresh the latest index.
                recyclerView.run {  post{ refreshSelected()}  }
            }
            if (pre >= 0 && pre < itemCount) {
                recyclerView.run {  post{ refreshItem(pre)}  }
            }
        }catch(e :Exception){
            // Any exception from reaching the RecyclerView or posting is printed and swallowed;
            // the new index stays stored.
            e.printStackTrace()
        }

    }

    override fun setOnItemClick(v: View, position: Int) {
        // 如果 onItemClickInterceptor 消耗了事件
        if (onItemClickInterceptor?.invoke(v, position) == true) {
            return // 停止进一步处理
        }

        // Example: item 2 is selected, canDeselect is false, forceSelect is false,
        // allowFirstToggle is true and selectableIds is null. A click on 2 returns without calling
        // super, while the same setup with item 0 re-selects it and passes the click on.
        if (selectedPosition == position) {
            // 当前选项已选中
            if (canDeselect) { // 允许取消选中
                selectPosition(-1)

            } else {
                // 不允许取消选择：forceSelect || (allowFirstToggle && first) || (selectableIds && in)
                if (forceSelect ||
                    (allowFirstToggle && position == 0) ||
                    (selectableIds?.contains(position) == true)
                ) {
                    selectPosition(position)
                } else {
                    // Ignored clicks also skip super, so the adapter's item click listener does
                    // not see them.
                    return
                }
            }
        } else {
            selectPosition(position)
        }
        super.setOnItemClick(v, position)
    }

    fun isSelected(index: Int): Boolean {
        return selectedPosition == index
    }

    @Suppress("UNCHECKED_CAST")
    fun getSelectedItem(): T? {
        val itemCount = this.itemCount
        // Returns null when nothing is selected or when the data has shrunk below the stored
        // index.
        return if (selectedPosition in 0 until itemCount) {
            getItem(selectedPosition) as T
        } else {
            null
        }
    }

    private fun refreshSelected() {
        if (usePayload()) {
            notifyItemChanged(selectedPosition, "")
        } else {
            notifyItemChanged(selectedPosition)
        }


    }

    private fun refreshItem(position: Int) {
        if (usePayload()) {
            notifyItemChanged(position, "")
        } else {
            notifyItemChanged(position)
        }

    }
}
