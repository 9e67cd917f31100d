/*
 * Tests the investment screen for a signed-in user and a product pid. It covers product details,
 * the account's balance, coupons and bound bank card, failure handling, the balance checkbox's
 * split of the payment, and the SMS code countdown. open builds the activity step by step so the
 * loading dialog can be checked between create and the rest of the lifecycle; settle then lets the
 * loads finish and hides the dialog. Several checks read the activity's fields directly instead of
 * looking up views.
 */
package com.syranex.oilv1.ui.activity;

import static com.syranex.oilv1.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syranex.oilv1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvestActivityTest {

    private InvestActivity invest;

    private void open(String uid, String pid) {
        signIn(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestActivity.class).putExtra("pid", pid);
        ActivityController<InvestActivity> controller = Robolectric.buildActivity(InvestActivity.class, intent).create();
        // Only create has run at this point, so the loading dialog must already be showing before
        // start, postCreate, resume and visible.
        assertTrue("loading shows", ShadowDialog.getLatestDialog().isShowing());
        invest = controller.start().postCreate(null).resume().visible().get();
    }

    private String text(int id) {
        return ((TextView) invest.findViewById(id)).getText().toString();
    }

    @Test
    public void aRoundOffProductShowsItsOfferBalanceAndCoupons() throws Exception {
        serve(data());
        open("13800000001", "2");
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Product 2 is a round-off product: 80000 remains, the hint gives the 600 minimum and 100
        // step, a bonus line appears, and the pay button covers the whole remainder.
        assertEquals("本期剩余金额 :80000元", text(R.id.tv_surplus_amount));
        assertEquals("账户余额  120.00元", text(R.id.tv_balance));
        assertEquals(View.VISIBLE, invest.cbBalance.getVisibility());
        assertEquals("600元起投，按100元递增", invest.etMoney.getHint().toString());
        assertEquals("投 80000元，拿扫尾奖励 50.0元现金", text(R.id.tv_rate));
        assertEquals(View.VISIBLE, invest.tvSaowei.getVisibility());
        assertEquals("确认支付80000元", text(R.id.bt_pay));
        assertEquals("您有 3 张优惠券可选", text(R.id.tv_coupon));
    }

    @Test
    public void anOrdinaryProductWithoutBalanceOrCoupons() throws Exception {
        JSONObject data = JSON.parseObject(data());
        data.getJSONArray("users").getJSONObject(1).put("coupons", JSON.parseArray("[]"));
        serve(data.toJSONString());
        open("13800000002", "1");
        settle();
        // The second account has no balance, so the checkbox is hidden. With its coupons emptied,
        // the coupon row is disabled.
        assertEquals("账户余额 0 元", text(R.id.tv_balance));
        assertEquals(View.GONE, invest.cbBalance.getVisibility());
        assertEquals("预计收益 0.00元,预计还款日20261231", text(R.id.tv_rate));
        assertEquals(View.GONE, invest.tvSaowei.getVisibility());
        assertEquals("无可用优惠券", text(R.id.tv_coupon));
        assertFalse(invest.llCoupon.isEnabled());
    }

    @Test
    public void theBoundBankCardShowsWithItsDailyLimit() throws Exception {
        serve(data());
        open("13800000001", "1");
        settle();
        ImageView bank = (ImageView) invest.findViewById(R.id.iv_bank);
        // The bound card shows its bank icon, a masked number and its daily limit.
        assertEquals(R.drawable.bank_icbc, shadowOf(bank.getDrawable()).getCreatedFromResId());
        assertEquals("工商银行(6222****1234)", text(R.id.tv_bank_name));
        assertEquals("200000元", text(R.id.tv_bank_limit));
    }

    @Test
    public void failuresSendToSignInOrSaySo() throws Exception {
        serve(data());
        // An unknown user is sent to LoginActivity and the screen finishes. A pid missing from the
        // data gives the server-error toast, and no server gives both network toasts.
        open("13900000000", "1");
        settle();
        assertEquals("LoginActivity", screen(invest));
        assertTrue(invest.isFinishing());
        open("13800000001", "99");
        settle();
        assertEquals("服务器异常", toast());
        noServer();
        open("13800000001", "1");
        settle();
        assertTrue(ShadowToast.showedToast("网络错误，请检查"));
        assertTrue(ShadowToast.showedToast("请检查网络"));
    }

    @Test
    public void theBalanceCheckboxSplitsWhatTheCardPays() throws Exception {
        serve(data());
        open("13800000001", "1");
        settle();
        // The balance here is 120.00, and each tap toggles the checkbox. Checked with 500, the
        // card pays 500 − 120 = 380.0 and cardPayFlag is "1"; unchecked, the card pays all 500.0
        // and the flag stays "1".
        invest.etMoney.setText("500");
        tap(invest.cbBalance);
        assertEquals("支付 (380.0 )元", text(R.id.tv_bank_money));
        assertEquals("1", invest.cardPayFlag);
        tap(invest.cbBalance);
        assertEquals("支付 (500.0 )元", text(R.id.tv_bank_money));
        assertEquals("1", invest.cardPayFlag);
        // Checked again with 100, the balance covers everything, so nothing is due and the flag
        // becomes "0". Unchecked with an empty field, the amount shows 0.0.
        invest.etMoney.setText("100");
        tap(invest.cbBalance);
        assertEquals("无需支付", text(R.id.tv_bank_money));
        assertEquals("0", invest.cardPayFlag);
        invest.etMoney.setText("");
        tap(invest.cbBalance);
        assertEquals("支付 (0.0 )元", text(R.id.tv_bank_money));
    }

    @Test
    public void theSmsCodeIsSentThenTheButtonCountsDown() throws Exception {
        serve(data());
        open("13800000001", "1");
        settle();
        final TextView sms = invest.tvSmsCode;
        tap(sms);
        // After the tap the button counts down from 59 seconds, disabled and in the sms_ss colour.
        // The request is logged under tag oilv1 with the phone in it.
        await(() -> text(R.id.tv_sms_code).equals("59 秒"));
        assertFalse(sms.isEnabled());
        assertEquals(invest.getResources().getColor(R.color.sms_ss), sms.getCurrentTextColor());
        settle();
        assertTrue(ShadowLog.getLogsForTag("oilv1").stream().anyMatch(log -> log.msg.contains("\"phone\":\"13800000001\"")));
        // The test sets countdownSeconds to 1 and waits for the button to re-enable with its label
        // back; a second tap must disable it again.
        invest.countdownSeconds = 1;
        await(sms::isEnabled);
        assertEquals("获取验证码", text(R.id.tv_sms_code));
        tap(sms);
        await(() -> !sms.isEnabled());
        invest.countdownSeconds = 1;
        await(sms::isEnabled);
    }
}
