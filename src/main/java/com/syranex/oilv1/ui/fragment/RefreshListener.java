package com.syranex.oilv1.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 首页的下拉刷新和上拉加载
 *
 */
class RefreshListener implements OnRefreshLoadmoreListener {
	private final FragHome home;

	RefreshListener(FragHome home) {
		this.home = home;
	}

	/**
	 * Loads the first page of activities again, with the banners and the week banners.
	 */
	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		// The page goes back to 1 before the list request, so the refresh asks for the first page
		// and not the next one.
		home.pageOn = 1;
		home.requestIndex();
		home.requestHotList();
		home.requestActivityList();
	}

	/**
	 * Loads the page that ActivityListCallback moved pageOn on to.
	 */
	@Override
	public void onLoadmore(RefreshLayout refreshlayout) {
		home.requestActivityList();
	}
}
