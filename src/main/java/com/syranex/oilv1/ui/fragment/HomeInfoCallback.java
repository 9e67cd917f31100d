/*
 * Fills the top banner carousel from the home-info request. The response's "map" object is bound
 * to HomeInfoList, and its banners are kept in homeBanners and copied into bannerList, which backs
 * rollAdapter and the banner click handler. The refresh and loading indicators are closed before
 * parsing. A response with success false shows a toast, and a network error shows a toast and
 * closes the indicators.
 */
package com.syranex.oilv1.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syranex.oilv1.bean.HomeInfoList;
import com.syranex.oilv1.api.http.callback.HttpCallback;
import com.syranex.oilv1.ui.view.ToastMaker;
import com.syranex.oilv1.util.AppLog;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 新版3.0的首页
 *
 */
class HomeInfoCallback extends HttpCallback {
	private final FragHome home;

	HomeInfoCallback(FragHome home) {
		this.home = home;
	}

	@Override
	public void onResponse(String response) {
		AppLog.e("新的3.0的首页--->homeinfo" + response);
		if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
			home.refreshLayout.finishRefresh();
		}
		home.dismissLoading();
		if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
			home.refreshLayout.finishRefresh();
		}
		JSONObject json = JSON.parseObject(response);
		if (json.getBoolean("success")) {
			JSONObject mapJson = json.getJSONObject("map");
			HomeInfoList infoList = JSON.toJavaObject(mapJson, HomeInfoList.class);
			/* 顶部的banner */
			home.homeBanners = infoList.getBanner();
			/* 加油直充套餐 */
			mapJson.getJSONArray("hostProduct");
			// An empty banner list leaves bannerList and the carousel showing the earlier banners,
			// even though homeBanners now holds the empty list.
			if (home.homeBanners.size() > 0) {
				home.bannerList.clear();
				home.bannerList.addAll(home.homeBanners);
				home.rollAdapter.notifyDataSetChanged();
			}
		} else {
			// Error code "9999", error code "9998" and any other code all show the same toast
			// text.
			if ("9999".equals(json.getString("errorCode"))) {
				ToastMaker.showShortToast("系统异常");
			} else if ("9998".equals(json.getString("errorCode"))) {
				ToastMaker.showShortToast("系统异常");
			} else {
				ToastMaker.showShortToast("系统异常");
			}
		}
	}

	@Override
	public void onError(okhttp3.Call call, Exception e) {
		home.dismissLoading();
		ToastMaker.showShortToast("请检查网络");
		if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
			home.refreshLayout.finishRefresh();
		}
	}
}
