package com.welvalio.alphabet.Adapter

/** A tap on a row of rngAdapter1-3, by position. */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
