/*
 * Stores the middle banners of the home screen. After closing the loading and refresh indicators,
 * it parses map.middlebanner into GoodsMiddlebanner objects and assigns the new list to the
 * fragment's middleBanners. No adapter or view is notified here; only the field reference changes.
 * A response with success false shows a toast, and a network error shows a toast and closes the
 * indicators.
 */
package com.syranex.oilv1.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syranex.oilv1.bean.GoodsMiddlebanner;
import com.syranex.oilv1.api.http.callback.HttpCallback;
import com.syranex.oilv1.ui.view.ToastMaker;
import com.syranex.oilv1.util.AppLog;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 首页中间的banner回调
 *
 */
class MiddleBannerCallback extends HttpCallback {
	private final FragHome home;

	MiddleBannerCallback(FragHome home) {
		this.home = home;
	}

	@Override
	public void onResponse(String result) {
		AppLog.e("首页一周--->" + result);
		home.dismissLoading();
		if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
			home.refreshLayout.finishRefresh();
		}
		JSONObject json = JSON.parseObject(result);
		if (json.getBoolean("success")) {
			JSONObject mapJson = json.getJSONObject("map");
			// When the array is absent, middleBanners keeps whatever list it held before.
			if (mapJson.getJSONArray("middlebanner") != null) {
				AppLog.e("middlebanner" + mapJson.getJSONArray("middlebanner").toString());
				// The field gets a new list object, so code still holding the old list keeps
				// seeing the old banners.
				home.middleBanners = JSON.parseArray(mapJson.getJSONArray("middlebanner").toJSONString(), GoodsMiddlebanner.class);
				AppLog.e("首页一周1111--->" + home.middleBanners.size());
			}
		} else {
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
