/*
 * Lists categories as single-choice text rows: each row shows the item name, reports taps by
 * position to the registered listener and colors its background by whether it matches
 * selectedPosition. The selection only changes when the caller invokes setSelectedPosition, which
 * refreshes the old and new rows with a payload so that only the background is redrawn.
 */
package com.welvalio.alphabet.Adapter

import android.widget.TextView
import model.CategoryItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalio.alphabet.R

class CategoryAdapter : BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.I) {

    private var selectedPosition = 0//单选，保存上一次选中的index

    /**
     * Must be set before any row is tapped, or the click throws on the uninitialized lateinit
     * field.
     */
    private lateinit var itemClickListener: OnItemClickListener

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.itemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: CategoryItem) {

        holder.getView<TextView>(R.id.c0).setText(item.name)

        holder.getView<TextView>(R.id.c0).setOnClickListener {
            itemClickListener.onItemClick(holder.adapterPosition)
        }
        //根据保存的index，判断当前的position如果等于index则显示选中，否则未选中
        //重点，通过判断selectedPosition实现单选，按钮等的选中与取消。
        if (holder.adapterPosition == selectedPosition) {
            holder.getView<TextView>(R.id.c0).setBackgroundResource(R.color.h)
        } else {
            holder.getView<TextView>(R.id.c0).setBackgroundResource(R.color.c)
        }

    }

    override fun convert(holder: BaseViewHolder, item: CategoryItem, lis: List<Any>) {
        super.convert(holder, item, lis)
        //根据保存的index，判断当前的position如果等于index则显示选中，否则未选中
        //重点，通过判断selectedPosition实现单选，按钮等的选中与取消。
        if (holder.adapterPosition == selectedPosition) {
            holder.getView<TextView>(R.id.c0).setBackgroundResource(R.color.h)
        } else {
            holder.getView<TextView>(R.id.c0).setBackgroundResource(R.color.c)
        }
    }

    //设置选中的位置
    fun setSelectedPosition(pos: Int) {
        //分别刷新当前点击跟上次点击的item
        notifyItemChanged(pos, false)
        // Both rows are notified before the field changes, and their rebinds run later and read
        // the new value; with 2 selected, setSelectedPosition(5) redraws row 5 with color h and
        // row 2 with color c.
        notifyItemChanged(selectedPosition, false)
        selectedPosition = pos
    }
}
