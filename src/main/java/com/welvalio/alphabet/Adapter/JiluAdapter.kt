package com.welvalio.alphabet.Adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalio.alphabet.Activity.Game
import com.welvalio.alphabet.R

/**
 * Each Game.Record fills three text views with date, score and time, each converted with
 * toString.
 */
class JiluAdapter : BaseQuickAdapter<Game.Record, BaseViewHolder>(R.layout.N) {

    override fun convert(holder: BaseViewHolder, item: Game.Record) {
        holder.getView<TextView>(R.id.S0).setText(item.date.toString())
        holder.getView<TextView>(R.id.c).setText(item.score.toString())
        holder.getView<TextView>(R.id.e1).setText(item.time.toString())

    }
}
