package com.jude.rollviewpager;

/** Stand-in for rollviewpager (not served): a tap on the carousel's page at position. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
