/*
 * Lists characters as single-choice rows: tapping a row's LinearLayout reports its position to the
 * registered listener, and the row's ImageView shows color d when it matches selectedPosition and
 * color h otherwise. The selection only changes when the caller invokes setSelectedPosition, which
 * refreshes the old and new rows with a payload so that only the image is redrawn.
 */
package com.welvalio.alphabet.Adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import model.CharacterItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalio.alphabet.R

class CharacterAdapter : BaseQuickAdapter<CharacterItem, BaseViewHolder>(R.layout.J) {

    private var selectedPosition = 0//单选，保存上一次选中的index

    /**
     * Must be set before any row is tapped, or the click throws on the uninitialized lateinit
     * field.
     */
    private lateinit var itemClickListener: OnItemClickListener

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.itemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: CharacterItem) {

        holder.getView<TextView>(R.id.c0).setText(item.name)

        holder.getView<LinearLayout>(R.id.w0).setOnClickListener {
            itemClickListener.onItemClick(holder.adapterPosition)
        }
        //根据保存的index，判断当前的position如果等于index则显示选中，否则未选中
        //重点，通过判断selectedPosition实现单选，按钮等的选中与取消。
        if (holder.adapterPosition == selectedPosition) {
            holder.getView<ImageView>(R.id.d0).setImageResource(R.color.d)
        } else {
            holder.getView<ImageView>(R.id.d0).setImageResource(R.color.h)
        }

    }

    override fun convert(holder: BaseViewHolder, item: CharacterItem, lis: List<Any>) {
        super.convert(holder, item, lis)
        //根据保存的index，判断当前的position如果等于index则显示选中，否则未选中
        //重点，通过判断selectedPosition实现单选，按钮等的选中与取消。
        if (holder.adapterPosition == selectedPosition) {
            holder.getView<ImageView>(R.id.d0).setImageResource(R.color.d)
        } else {
            holder.getView<ImageView>(R.id.d0).setImageResource(R.color.h)
        }
    }

    //设置选中的位置
    fun setSelectedPosition(pos: Int) {
        //分别刷新当前点击跟上次点击的item
        notifyItemChanged(pos, false)
        // Notifying both rows before updating the field lets their later rebinds read the new
        // value; with 0 selected, setSelectedPosition(3) turns row 3 to color d and row 0 back to
        // color h.
        notifyItemChanged(selectedPosition, false)
        selectedPosition = pos
    }

}
