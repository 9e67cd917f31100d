/*
 * Loads the mall goods shown on the home screen. After closing the loading and refresh indicators,
 * it parses map.good into GoodsList items and replaces the contents of goodsList, which
 * goodsAdapter displays. Each non-empty response replaces the whole list instead of adding to it,
 * and the load-more indicator is simply closed. A response with success false shows a toast. A
 * network error shows a toast and closes only the refresh, not a load-more.
 */
package com.syranex.oilv1.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syranex.oilv1.bean.GoodsList;
import com.syranex.oilv1.api.http.callback.HttpCallback;
import com.syranex.oilv1.ui.view.ToastMaker;
import com.syranex.oilv1.util.AppLog;
import com.syranex.oilv1.utils.ListUtil;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

/**
 * 小莫商城的商品列表
 *
 */
class MallGoodsCallback extends HttpCallback {
    private final FragHome home;

    MallGoodsCallback(FragHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(String result) {
        AppLog.e("小莫商城--->" + result);
        home.dismissLoading();
        if (home.refreshLayout != null && home.refreshLayout.getState() == RefreshState.Refreshing) {
            home.refreshLayout.finishRefresh();
        }
        JSONObject json = JSON.parseObject(result);
        if (json.getBoolean("success")) {
            JSONObject mapJson = json.getJSONObject("map");
            if (mapJson.getJSONArray("good") != null) {
                List<GoodsList> list = JSON.parseArray(mapJson.getJSONArray("good").toJSONString(), GoodsList.class);
                AppLog.e(home.pageOn + "小莫商城--->" + list.size() + "/" + home.goodsList.size());
                // An empty array keeps the previous goods on screen; only a non-empty one clears
                // and replaces them, so 0 items leaves, say, 8 old items showing.
                if (!ListUtil.isEmpty(list)) {
                    home.goodsList.clear();
                    home.goodsList.addAll(list);
                    home.goodsAdapter.notifyDataSetChanged();
                }
                // This call runs only when the "good" array is present; if it is absent, a running
                // load-more is not ended here.
                if (home.refreshLayout != null) {
                    home.refreshLayout.finishLoadmore();
                }
            }
        } else {
            // Every error code takes one of these three branches, and each shows the same toast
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
