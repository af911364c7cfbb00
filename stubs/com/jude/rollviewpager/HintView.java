package com.jude.rollviewpager;

/** Stand-in for rollviewpager (not served): what RollPagerView shows its pages' count and the current page with. */
public interface HintView {
    void initView(int length);

    void setCurrent(int current);
}
