/*
 * Handles the product-detail reply for the invest screen. It hides the loading indicator, parses
 * "map" into a ProductDetail and copies rates, remaining amount, expiry, balance, increment, name
 * and minimum into InvestActivity fields. It then fills the remaining-amount, balance, rate and
 * coupon views. Round-off products show a reward line and a pay button set to the whole remaining
 * amount. An errorCode of 9998 redirects to login without finishing the activity, and other
 * failures show a toast.
 */
package com.syranex.oilv1.ui.activity;

import android.text.Html;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syranex.oilv1.api.http.callback.HttpCallback;
import com.syranex.oilv1.bean.CouponsBean;
import com.syranex.oilv1.bean.ProductDetail;
import com.syranex.oilv1.ui.view.ToastMaker;
import com.syranex.oilv1.util.BeanParser;

class InvestDetailCallback extends HttpCallback {

    private final InvestActivity activity;

    InvestDetailCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        JSONObject object = JSON.parseObject(response);
        // The loading indicator is hidden before the success check, so it also goes away on
        // failure replies.
        activity.hideLoading();
        if (object.getBooleanValue("success")) {
            JSONObject map = object.getJSONObject("map");
            // 解析产品详情，装配界面
            ProductDetail productDetail = BeanParser.parse(object.getString("map"), ProductDetail.class);
            ProductDetail.InfoBean info = productDetail.getInfo();
            activity.rate = info.getRate();
            activity.activityRate = info.getActivityRate();
            //本期剩余金额
            activity.surplusAmount = info.getSurplusAmount();
            activity.expireDate = info.getExpireDate();

            //账户余额
            activity.balance = productDetail.getBalance();
            //递增度
            activity.increaseAmount = info.getIncreasAmount();
            //产品 名称
            activity.fullName = info.getFullName();
            //最低金额
            activity.leastAmount = info.getLeastaAmount();

            // The (int) cast drops any fraction, so a remaining amount of 1234.56 shows as 1234元.
            activity.tvSurplusAmount.setText(Html.fromHtml("本期剩余金额" + "  :" + "<font color='#333333'>" +
                    (int) activity.surplusAmount + "元</font>"));

            //如果余额为0
            if (activity.balance == 0) {
                // With a zero balance the balance checkbox is hidden, so the user cannot choose to
                // pay from the balance.
                activity.tvBalance.setText("账户余额" + " 0" + " 元");
                activity.cbBalance.setVisibility(View.GONE);
            } else {
                activity.tvBalance.setText("账户余额" + "  " + com.syranex.oilv1.util.MoneyFormat.formatMoney(activity.balance) + "元");
                activity.cbBalance.setVisibility(View.VISIBLE);
            }

            // The hint is set after the amount fields are filled from this reply.
            activity.etMoney.setHint(activity.getMoneyHint());
            //是否扫尾
            activity.isRoundOff = productDetail.isIsRoundOff();
            // In round-off mode the pay button names the full remaining amount; for example, 5000
            // remaining reads 确认支付 followed by the formatted 5000 and 元.
            if (activity.isRoundOff) {
                activity.roundOffMoney = productDetail.getroundOffMoney();
                activity.tvRate.setText(Html.fromHtml("投" + " <font color='#333333'>" + com.syranex.oilv1.util.MoneyFormat.format(activity.surplusAmount) + "</font>元，拿扫尾奖励 <font color='#EE4845'>" + activity.roundOffMoney + "</font>元现金"));
                activity.tvSaowei.setVisibility(View.VISIBLE);
                //给按钮显示内容
                activity.btPay.setText("确认支付" + com.syranex.oilv1.util.MoneyFormat.format(activity.surplusAmount) + "元");
            } else {
                // Outside round-off mode the projected income is shown as a fixed 0.00 here.
                activity.tvRate.setText(Html.fromHtml("预计收益" + "  <font color='#EE4845'>" + "0.00" + "</font>元,预计还款日" + com.syranex.oilv1.util.MoneyFormat.format(activity.expireDate)));
                activity.tvSaowei.setVisibility(View.GONE);

            }

            activity.deadline = info.getDeadline();

            // 获取优惠券集合
            JSONArray jsonArray = map.getJSONArray("couponList");
            // Coupons are parsed from the raw "map" array into the activity's list, replacing any
            // earlier list.
            activity.coupons = JSON.parseArray(jsonArray.toJSONString(), CouponsBean.class);
            // An empty coupon list disables the coupon row so it cannot be focused or tapped;
            // otherwise the count is shown in red.
            if (activity.coupons.size() <= 0) {
                activity.llCoupon.setFocusable(false);
                activity.llCoupon.setEnabled(false);
                activity.llCoupon.setClickable(false);
                activity.tvCoupon.setText("无可用优惠券");
            } else {
                activity.tvCoupon.setText(Html.fromHtml("您有" + " <font color='#EE4845'>" + activity.coupons.size() + "</font> 张优惠券可选"));
            }
        } else {
            // 失败
            if ("9998".equals(object.getString("errorCode"))) {
                // 表示需要登录
                new com.syranex.oilv1.util.LoginRedirector(activity).redirect();
            } else {
                ToastMaker.showShortToast("服务器异常");
            }
        }

    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        // Hides the loading indicator on network errors as well, so it does not stay on screen.
        activity.hideLoading();
        ToastMaker.showShortToast("网络错误，请检查");
    }
}
