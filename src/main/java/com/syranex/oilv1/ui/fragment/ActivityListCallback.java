/*
 * Handles each page of the in-progress activity list for FragHome. It stops a running
 * pull-to-refresh, parses the page with BeanParser, and copies the paging counters and rows into
 * the fragment's fields. It then rebuilds the RecyclerView adapter. The fragment's pageOn, total,
 * totalPage and activityList are overwritten from every successful response. Failures and I/O
 * errors only close the refresh indicator and leave the list and counters as they were.
 */
package com.syranex.oilv1.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.syranex.oilv1.adapter.InvestOffAdapter;
import com.syranex.oilv1.bean.Activity;
import com.syranex.oilv1.api.StringCallback;
import com.syranex.oilv1.util.AppLog;
import com.syranex.oilv1.util.BeanParser;
import com.syranex.oilv1.utils.ListUtil;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 进行中的活动列表
 *
 */
class ActivityListCallback extends StringCallback {
	private final FragHome home;

	ActivityListCallback(FragHome home) {
		this.home = home;
	}

	@Override
	public void onSuccess(String response) {
		AppLog.e("进行中的活动" + response);
		// The refresh indicator is closed before parsing, so it stops even if parsing the response
		// then throws.
		if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
			home.refreshLayout.finishRefresh();
		}
		Activity rsjson = BeanParser.parse(response, Activity.class);
		Activity.PageBean info = rsjson.getPage();
		List<Activity.PageBean.RowsBean> rows = info.getRows();
		home.pageOn = info.getPageOn();
		home.total = info.getTotal();
		home.totalPage = info.getTotalPage();
		// The first page starts the list again; each later page is added to it.
		if (home.pageOn == 1) {
			AppLog.e("下拉刷新");
			home.activityList.clear();
		}
		// A page with fewer than 10 rows counts as the last one: for example, 7 rows are appended
		// and load-more is closed with no more data. A full page of 10 rows is appended and pageOn
		// is moved on by one, so a server pageOn of 1 becomes 2.
		if (rows.size() < 10) {
			if (rows.size() > 0) {
				home.activityList.addAll(rows);
			}
			AppLog.e(rows.size() + "加载完" + home.activityList.size());
			if (home.refreshLayout != null) {
				home.refreshLayout.finishLoadmoreWithNoMoreData();
			}
		} else {
			home.activityList.addAll(rows);
			home.pageOn++;
		}
		// A new adapter and layout manager are built for each non-empty page, on a copy of every
		// page so far; an empty page, or a view already gone, leaves the previous adapter in place.
		if (!ListUtil.isEmpty(rows) && home.rvHomeShop != null) {
			LinearLayoutManager manager = new LinearLayoutManager(home.getContext());
			home.rvHomeShop.setLayoutManager(manager);
			home.rvHomeShop.setNestedScrollingEnabled(false);
			home.activityAdapter = new InvestOffAdapter(new ArrayList<>(home.activityList), home.getContext());
			home.rvHomeShop.setAdapter(home.activityAdapter);
			home.activityAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(int code, String response) {
		// Only the refresh is closed here; a load-more in progress is not ended by this path.
		AppLog.e("LF--->HomeFragment--->homeinfo：" + response);
		if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
			home.refreshLayout.finishRefresh();
		}
	}

	@Override
	public void onError(IOException e) {
		AppLog.e("LF--->HomeFragment--->homeinfo：" + e.toString());
		if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
			home.refreshLayout.finishRefresh();
		}
	}
}
