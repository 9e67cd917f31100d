/*
 * Stand-in for RollViewPager's RollPagerView (com.jude:rollviewpager), which no registry serves: a
 * support ViewPager that turns to its next page every play delay, shows a hint view over its pages
 * and tells its listener which page was tapped.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's RollPagerView, which is a layout holding a ViewPager, this stub is itself
 * the ViewPager.
 */
public class RollPagerView extends ViewPager {

    private int playDelay;
    private int animationDuration;
    private View hintView;
    private OnItemClickListener onItemClickListener;
    private final GestureDetector tapDetector;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, animationDuration > 0);
            }
            postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onItemClickListener != null && getAdapter() != null && getAdapter().getCount() > 0) {
                    onItemClickListener.onItemClick(getCurrentItem());
                }
                return false;
            }
        });
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        removeCallbacks(playNext);
        postDelayed(playNext, delay);
    }

    /** A page turn scrolls smoothly when it has a duration, else it jumps. */
    public void setAnimationDurtion(int duration) {
        animationDuration = duration;
    }

    /** Shows the hint over the pages in place of the one before; null shows none. */
    public void setHintView(HintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = (View) hint;
        if (hintView != null) {
            addView(hintView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }
}
