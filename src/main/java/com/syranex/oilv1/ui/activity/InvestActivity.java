/*
 * Builds the purchase screen. onCreate finds the views and wires the balance check box and the
 * SMS-code text, then shows a loading dialog and queues two requests, the product detail for extra
 * "pid" and the user's bank info, each with the saved uid, the app version and channel "2". Each
 * callback and listener is built with this activity, and the package-visible fields are the state
 * they can read and fill. A tap on the SMS text posts a code request and starts a background
 * countdown from 60, which onCountdownFinished ends by restoring the text.
 */
package com.syranex.oilv1.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syranex.oilv1.R;
import com.syranex.oilv1.api.ApiClient;
import com.syranex.oilv1.api.BaseParams;
import com.syranex.oilv1.api.UrlApi;
import com.syranex.oilv1.api.http.HttpUtil;
import com.syranex.oilv1.bean.BankName_Pic;
import com.syranex.oilv1.bean.CouponsBean;
import com.syranex.oilv1.global.LocalApplication;
import com.syranex.oilv1.util.MoneyFormat;

import java.util.List;

/**
 * 购买: shows the product of extra "pid" with the user's balance, coupons and bound bank card,
 * works out what the card pays, and sends the SMS code that confirms a payment.
 */
public class InvestActivity extends Activity {

    TextView tvSurplusAmount;
    TextView tvBalance;
    CheckBox cbBalance;
    EditText etMoney;
    TextView tvBankMoney;
    TextView tvRate;
    TextView tvSaowei;
    LinearLayout llCoupon;
    TextView tvCoupon;
    ImageView ivBank;
    TextView tvBankName;
    TextView tvBankLimit;
    TextView tvSmsCode;
    Button btPay;

    double rate;
    double activityRate;
    double surplusAmount;
    long expireDate;
    double balance;
    double increaseAmount;
    String fullName;
    double leastAmount;
    boolean isRoundOff;
    double roundOffMoney;
    int deadline;
    List<CouponsBean> coupons;

    /** What the bank card pays, and "1" when it pays anything. */
    String cardPayAmount;
    String cardPayFlag;

    String bankId;
    String bankName;
    String bankNum;
    Integer singleQuota;
    Integer dayQuota;
    BankName_Pic bankNamePic;

    /**
     * Volatile because sendSmsCode sets both on the main thread just before it starts the
     * countdown thread, which is handed this activity and so can read them from another thread.
     */
    volatile boolean countdownRunning;
    volatile int countdownSeconds;
    int countdownState;
    final CountdownHandler countdownHandler = new CountdownHandler(this);

    /**
     * Captured in onCreate from the layout, so that onCountdownFinished can put back the colours
     * the text had before any countdown.
     */
    private ColorStateList smsCodeColors;
    private ProgressDialog loading;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest);
        tvSurplusAmount = (TextView) findViewById(R.id.tv_surplus_amount);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        cbBalance = (CheckBox) findViewById(R.id.cb_balance);
        etMoney = (EditText) findViewById(R.id.et_money);
        tvBankMoney = (TextView) findViewById(R.id.tv_bank_money);
        tvRate = (TextView) findViewById(R.id.tv_rate);
        tvSaowei = (TextView) findViewById(R.id.tv_saowei);
        llCoupon = (LinearLayout) findViewById(R.id.ll_coupon);
        tvCoupon = (TextView) findViewById(R.id.tv_coupon);
        ivBank = (ImageView) findViewById(R.id.iv_bank);
        tvBankName = (TextView) findViewById(R.id.tv_bank_name);
        tvBankLimit = (TextView) findViewById(R.id.tv_bank_limit);
        tvSmsCode = (TextView) findViewById(R.id.tv_sms_code);
        btPay = (Button) findViewById(R.id.bt_pay);
        // Read here, before any tap can start a countdown, so the saved colours are the layout's
        // own.
        smsCodeColors = tvSmsCode.getTextColors();

        cbBalance.setOnCheckedChangeListener(new BalanceCheckListener(this));
        tvSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSmsCode();
            }
        });

        // An empty uid means no one is signed in, as UserLoginUtil also takes it; it is still sent
        // with both requests.
        uid = LocalApplication.sharedPreferences.getString("uid", "");
        // The only dialog this screen holds; hideLoading dismisses it, so hideLoading must not be
        // called before this line has run.
        loading = ProgressDialog.show(this, "", "加载中...");
        HttpUtil.getInstance().url("https://api.fuelmall.example/product/detail.dos")
                .param("pid", getIntent().getStringExtra("pid"))
                .param("uid", uid)
                .param("version", UrlApi.localAppUrl)
                .param("channel", "2")
                .build().enqueue(new InvestDetailCallback(this));
        HttpUtil.getInstance().url("https://api.fuelmall.example/memberSetting/bankInfo.dos")
                .param("uid", uid)
                .param("version", UrlApi.localAppUrl)
                .param("channel", "2")
                .build().enqueue(new BankInfoCallback(this));
    }

    /** Asks for the code, then counts a minute down on the button. */
    private void sendSmsCode() {
        BaseParams params = new BaseParams();
        params.getParams().put("uid", uid);
        params.getParams().put("version", UrlApi.localAppUrl);
        params.getParams().put("channel", "2");
        ApiClient.getInstance().getRequest().post("https://api.fuelmall.example/sms/sendCode.dos", params, new LogStringCallback(this));
        // The countdown starts as soon as the request is handed to the client and does not wait
        // for an answer.
        countdownSeconds = 60;
        // Set before the thread starts, so the new thread sees the countdown as running from its
        // first check.
        countdownRunning = true;
        new Thread(new CountdownRunnable(this)).start();
    }

    /**
     * Clears the running flag, then enables the SMS text again and restores its colours and its
     * label.
     */
    void onCountdownFinished() {
        countdownRunning = false;
        tvSmsCode.setEnabled(true);
        tvSmsCode.setTextColor(smsCodeColors);
        tvSmsCode.setText(R.string.get_sms_code);
    }

    /**
     * With leastAmount 100 and increaseAmount 12.5, MoneyFormat.format drops the decimals of whole
     * amounts and gives "100元起投，按12.5元递增".
     */
    String getMoneyHint() {
        return MoneyFormat.format(leastAmount) + "元起投，按" + MoneyFormat.format(increaseAmount) + "元递增";
    }

    void hideLoading() {
        loading.dismiss();
    }
}
