package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for rollviewpager's carousel (not served): a ViewPager that turns to the next page every
 * play delay while shown, a hint view along the bottom, and a listener for taps on a page.
 */
public class RollPagerView extends FrameLayout {
    private final ViewPager pager;
    private HintView hintView;
    private OnItemClickListener listener;
    private int playDelay;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            play();
        }
    };

    /**
     * Passes attrs only to FrameLayout, so the library's own XML attributes, such as its play
     * delay and hint settings, are not read in this stub. Here those settings take effect only
     * through setPlayDelay and setHintView.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) hintView.setCurrent(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setHintView(HintView hint) {
        if (hintView != null) removeView((View) hintView);
        hintView = hint;
        addView((View) hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showHint();
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        play();
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        showHint();
        play();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public void onItemClick(int position) {
        if (listener != null) listener.onItemClick(position);
    }

    private void showHint() {
        if (hintView != null && pager.getAdapter() != null) {
            hintView.initView(pager.getAdapter().getCount());
            hintView.setCurrent(pager.getCurrentItem());
        }
    }

    private void play() {
        removeCallbacks(turn);
        if (playDelay > 0 && isAttachedToWindow()) postDelayed(turn, playDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
