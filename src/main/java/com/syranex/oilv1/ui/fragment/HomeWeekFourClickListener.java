/*
 * Forwards a click on a home-screen button to FragHome.onViewClicked, using ButterKnife's
 * DebouncingOnClickListener so that a click coming too soon after another is dropped.
 */
package com.syranex.oilv1.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 首页的按钮的点击事件监听器
 *
 */
class HomeWeekFourClickListener extends DebouncingOnClickListener {
    private final FragHome_ViewBinding binding;
    private final FragHome home;

    HomeWeekFourClickListener(FragHome_ViewBinding binding, FragHome home) {
        this.binding = binding;
        this.home = home;
    }

    @Override
    public void doClick(View view) {
        home.onViewClicked(view);
    }
}
