/*
 * Stand-in for RollViewPager's HintView (com.jude:rollviewpager), which no registry serves: a view
 * that RollPagerView shows over its pages to tell which one is current.
 */
package com.jude.rollviewpager;

public interface HintView {
}
