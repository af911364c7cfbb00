package com.welvalio.alphabet.Adapter

import android.widget.TextView
import model.WordItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalio.alphabet.R

/**
 * Plain list of WordItem that keeps no selection state.
 */
class WordAdapter : BaseQuickAdapter<WordItem, BaseViewHolder>(R.layout.K) {


    /**
     * Must be set before any row is tapped, or reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickListening1: OnItemClickListener

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onClickListening1 = onItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: WordItem) {

        holder.getView<TextView>(R.id.c0).setText(item.name)

        holder.getView<TextView>(R.id.c0).setOnClickListener {
            // adapterPosition may be -1 while a layout change is pending.
            onClickListening1.onItemClick(holder.adapterPosition)
        }

    }

}
