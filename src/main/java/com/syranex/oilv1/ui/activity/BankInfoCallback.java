/*
 * Handles the bank-card info reply for InvestActivity. On success it copies the card id, name,
 * number and the single and daily limits from "map" into the activity's fields, then updates the
 * bank icon, name and limit views. An errorCode of 9998 finishes the activity and redirects to
 * login; other failures and network errors only show a toast.
 */
package com.syranex.oilv1.ui.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syranex.oilv1.api.http.callback.HttpCallback;
import com.syranex.oilv1.bean.BankName_Pic;
import com.syranex.oilv1.ui.view.ToastMaker;
import com.syranex.oilv1.util.AppLog;

class BankInfoCallback extends HttpCallback {

    private final InvestActivity activity;

    BankInfoCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        AppLog.debug("--->memberSetting/获取用户银行卡信息：" + response);
        JSONObject object = JSON.parseObject(response);
        if (object.getBooleanValue("success")) {
            JSONObject map = object.getJSONObject("map");
            activity.bankId = map.getString("bankId");
            activity.bankName = map.getString("bankName");
            activity.bankNum = map.getString("bankNum");
            // getInteger yields null when a key is absent, and the null checks further down rely
            // on that.
            activity.singleQuota = map.getInteger("singleQuotaJYT");
            activity.dayQuota = map.getInteger("dayQuotaJYT");
            if (!TextUtils.isEmpty(activity.bankId)) {
                // The icon lookup object is created on first need and reused by later replies.
                if (activity.bankNamePic == null) {
                    activity.bankNamePic = new BankName_Pic();
                }
                Integer id = activity.bankNamePic.bank_Pic(activity.bankId);
                activity.ivBank.setImageResource(id);
            }
            // The name view is only filled when a card number exists, so a name without a number
            // leaves the view unchanged.
            if (!TextUtils.isEmpty(activity.bankNum)) {
                activity.tvBankName.setText(activity.bankName + "(" + activity.bankNum + ")");
            }
            if (activity.singleQuota != null) {
                activity.tvBankLimit.setText(com.syranex.oilv1.util.MoneyFormat.format(activity.singleQuota) + "元");
            }
            // Both limits write to the same tvBankLimit view, so a present dayQuota replaces the
            // single-transaction limit text.
            if (activity.dayQuota != null) {
                activity.tvBankLimit.setText(com.syranex.oilv1.util.MoneyFormat.format(activity.dayQuota) + "元");

            }
        } else {
            if ("9998".equals(object.getString("errorCode"))) {
                // 表示需要登录
                activity.finish();
                new com.syranex.oilv1.util.LoginRedirector(activity).redirect();
            } else {
                ToastMaker.showShortToast("获取用户银行卡信息失败");
            }
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        ToastMaker.showShortToast("请检查网络");
    }
}
