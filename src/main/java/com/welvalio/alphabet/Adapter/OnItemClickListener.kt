package com.welvalio.alphabet.Adapter

/** A tap on a row of CategoryAdapter, CharacterAdapter or WordAdapter, by position. */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
