/*
 * Fills the scrolling notice bar from map.urgentNotice. Each notice's title becomes one line in
 * marqueeView, and a NoticeItemClickListener is attached for taps. The loading and refresh
 * indicators are closed here only when success is true: a false response returns without closing
 * them, while a network error does close them.
 */
package com.syranex.oilv1.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syranex.oilv1.bean.Add_Bean;
import com.syranex.oilv1.api.http.callback.HttpCallback;
import com.syranex.oilv1.util.AppLog;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告
 *
 */
class NoticeCallback extends HttpCallback {
	private final FragHome home;

	NoticeCallback(FragHome home) {
		this.home = home;
	}

	@Override
	public void onResponse(String result) {
		AppLog.e("--->NOTICE " + result);
		JSONObject json = JSON.parseObject(result);
		if (json.getBoolean("success")) {
			home.dismissLoading();
			if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
				home.refreshLayout.finishRefresh();
			}
			JSONObject mapJson = json.getJSONObject("map");
			// An empty map returns before touching the marquee, so any notices already scrolling
			// keep running.
			if (mapJson.isEmpty()) {
				return;
			}
			JSONArray jsonArray = mapJson.getJSONArray("urgentNotice");
			// Once the view is gone there is no marquee to fill.
			if (jsonArray != null && home.marqueeView != null) {
				home.noticeList = JSON.parseArray(jsonArray.toJSONString(), Add_Bean.class);
				/*广告词*/
				List<String> info = new ArrayList<String>();
				// Titles keep the array's order, so the position the marquee reports matches the
				// index in noticeList; for example, three notices give three lines at positions 0
				// to 2.
				for (int i = 0; i < home.noticeList.size(); i++) {
					info.add(home.noticeList.get(i).getTitle().toString());
				}
				home.marqueeView.startWithList(info);
				// A new listener is set on every successful response, each holding this callback.
				home.marqueeView.setOnItemClickListener(new NoticeItemClickListener(this));
			}
		}
	}

	@Override
	public void onError(okhttp3.Call call, Exception e) {
		home.dismissLoading();
		if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
			home.refreshLayout.finishRefresh();
		}
	}
}
