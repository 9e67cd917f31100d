/*
 * Passes a home-screen button click to FragHome.onViewClicked; the DebouncingOnClickListener base
 * drops a click that follows another too closely.
 */
package com.syranex.oilv1.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 首页的按钮的点击事件监听器
 *
 */
class HomeWeekTwoClickListener extends DebouncingOnClickListener {
	private final FragHome_ViewBinding binding;
	private final FragHome home;

	HomeWeekTwoClickListener(FragHome_ViewBinding binding, FragHome home) {
		this.binding = binding;
		this.home = home;
	}

	@Override
	public void doClick(View view) {
		home.onViewClicked(view);
	}
}
