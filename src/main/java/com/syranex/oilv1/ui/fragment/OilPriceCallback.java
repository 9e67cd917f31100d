/*
 * Parses the daily oil price response with BeanParser into FragOilPriceInfo. On success it reads
 * the 92, 95, 98 and 0 grade prices and the creation time from map.oilCty, but does not store any
 * of them in the fragment. A network error only dismisses loading.
 */
package com.syranex.oilv1.ui.fragment;

import com.syranex.oilv1.bean.FragOilPriceInfo;
import com.syranex.oilv1.api.http.callback.HttpCallback;
import com.syranex.oilv1.util.AppLog;
import com.syranex.oilv1.util.BeanParser;

/**
 * 油价查询的回调
 *
 */
class OilPriceCallback extends HttpCallback {
	private final FragHome home;

	OilPriceCallback(FragHome home) {
		this.home = home;
	}

	@Override
	public void onResponse(String msg) {
		AppLog.e("今日油价666==" + msg);
		FragOilPriceInfo info = BeanParser.parse(msg, FragOilPriceInfo.class);
		if (info.isSuccess()) {
			FragOilPriceInfo.MapBean.OilCtyBean oilCty = info.getMap().getOilCty();
			/* 当天的油价 */
			oilCty.getH92();
			oilCty.getH95();
			oilCty.getH98();
			oilCty.getH0();
			oilCty.getCreatetime();
		}
	}

	@Override
	public void onError(okhttp3.Call call, Exception e) {
		home.dismissLoading();
	}
}
