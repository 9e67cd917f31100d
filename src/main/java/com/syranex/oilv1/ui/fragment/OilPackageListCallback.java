/*
 * Loads the hot fuel-package list for the home screen. It parses map.list into HomeHostProduct
 * items and puts up to four of them, taken from the end in reverse order, into hotProductList,
 * then notifies hotAdapter. An empty list keeps the earlier packages. A network error only
 * dismisses loading and shows a toast; this callback never touches the refresh layout.
 */
package com.syranex.oilv1.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syranex.oilv1.bean.HomeHostProduct;
import com.syranex.oilv1.api.http.callback.HttpCallback;
import com.syranex.oilv1.ui.view.ToastMaker;
import com.syranex.oilv1.util.AppLog;
import com.syranex.oilv1.utils.ListUtil;

import java.util.List;

/**
 * 加油直充的套餐列表
 *
 */
class OilPackageListCallback extends HttpCallback {
	private final FragHome home;

	OilPackageListCallback(FragHome home) {
		this.home = home;
	}

	@Override
	public void onResponse(String response) {
		AppLog.e("--->获取加油直充套餐列表：" + response);
		home.dismissLoading();
		JSONObject json = JSON.parseObject(response);
		if (json.getBoolean("success")) {
			List<HomeHostProduct> list = JSON.parseArray(json.getJSONObject("map").getJSONArray("list").toJSONString(), HomeHostProduct.class);
			if (list.size() > 0 && !ListUtil.isEmpty(list)) {
				home.hotProductList.clear();
				// 倒序取列表末尾最多4个套餐
				for (int i = list.size() - 1; i > list.size() - 5 && i >= 0; i--) {
					home.hotProductList.add(list.get(i));
				}
				home.hotAdapter.notifyDataSetChanged();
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
	}
}
