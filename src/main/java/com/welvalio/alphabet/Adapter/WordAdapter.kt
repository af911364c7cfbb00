/*
 * Shows each WordItem's name as a tappable text row and reports the tapped adapter position to the
 * listener; unlike the category and character adapters it keeps no selection state.
 */
package com.welvalio.alphabet.Adapter

import android.widget.TextView
import model.WordItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalio.alphabet.R

class WordAdapter : BaseQuickAdapter<WordItem, BaseViewHolder>(R.layout.K) {


    /**
     * Must be set before the first tap, or the click throws.
     */
    private lateinit var itemClickListener: OnItemClickListener

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.itemClickListener = onItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: WordItem) {

        holder.getView<TextView>(R.id.c0).setText(item.name)

        holder.getView<TextView>(R.id.c0).setOnClickListener {
            itemClickListener.onItemClick(holder.adapterPosition)
        }

    }

}
