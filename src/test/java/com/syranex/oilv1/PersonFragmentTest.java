/*
 * Drives the me tab of the main screen through several flows: signed-out taps, the account shown
 * from served users, recharge and withdraw routing, reloads on pull-down and on returns from other
 * screens, and the popup shown after registration. openMe signs in when given a uid, starts the
 * main activity, switches to the tab and keeps the page root in me. view, text and shown all look
 * up ids inside that root. Changes to served data appear only after a reload or an activity
 * result.
 */
package com.syranex.oilv1;

import static com.syranex.oilv1.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.syranex.oilv1.global.LocalApplication;
import com.syranex.oilv1.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {

    private MainActivity main;
    /**
     * Root of the me page. Scoping lookups to it matters because ids such as rpv_banner and
     * refreshLayout also exist on the home page.
     */
    private View me;

    /** Opens the "me" tab, signed in as uid unless it is null. */
    private void openMe(String uid) throws Exception {
        if (uid != null) {
            signIn(uid);
        }
        main = startMain();
        // After the person tab is tapped, settle lets its account request finish.
        tap(main, R.id.rb_person);
        settle();
        // The returned intent is dropped. This clears any start made while opening, so each later
        // started or screen check sees only what its own tap caused.
        started(main);
        // The me page is taken to be the second child of the content frame.
        me = ((ViewGroup) main.findViewById(R.id.fl_content)).getChildAt(1);
    }

    private View view(int id) {
        return me.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int shown(int id) {
        return view(id).getVisibility();
    }

    @Test
    public void signedOutEveryUserTapAsksToSignIn() throws Exception {
        serve(data());
        openMe(null);
        ImageView avatar = (ImageView) view(R.id.img_avatar);
        // Signed out, the avatar shows the default drawable, the name slot invites sign-in, the
        // balance is masked, and the no-login panel replaces the card list.
        assertEquals(R.drawable.icon_person_default, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        assertEquals("登录/注册", text(R.id.tv_phone));
        assertEquals("****", text(R.id.tv_balance_money));
        assertEquals(View.VISIBLE, shown(R.id.ll_no_login));
        assertEquals(View.GONE, shown(R.id.ll_list_oilcard));
        // Every id in this list must open LoginActivity for a result. The assertion message is the
        // id's resource name, so a failure says which view went wrong.
        for (int id : new int[] {R.id.img_avatar, R.id.ll_setting, R.id.img_message, R.id.bt_recharge, R.id.bt_reflect,
                R.id.img_addcard, R.id.ll_no_login, R.id.ll_balance, R.id.ll_coupons, R.id.ll_invite, R.id.ll_oilcard,
                R.id.tv_oilcard_order, R.id.tv_phone_recharge, R.id.tv_mall_order, R.id.tv_oilcard}) {
            tap(view(id));
            assertEquals(main.getResources().getResourceEntryName(id), "LoginActivity for result", screen(main));
        }
        // These four entries work while signed out: question, settings, customer service, and the
        // about page, which carries the noWebChrome extra.
        tap(view(R.id.tv_question));
        assertEquals("CallCenterActivity", screen(main));
        tap(view(R.id.tv_setting));
        assertEquals("MeAboutActivity", screen(main));
        tap(view(R.id.tv_call_phone));
        assertEquals("CustomerServiceActivity", screen(main));
        tap(view(R.id.tv_about));
        Intent about = started(main);
        assertEquals("关于我们", about.getStringExtra("TITLE"));
        assertEquals("aboutMe", about.getStringExtra("noWebChrome"));
    }

    @Test
    public void theAccountShowsWithItsCardsAndCoupons() throws Exception {
        serve(data());
        openMe("13800000001");
        // Shows the first user's name, balance and commission line; with this balance, withdraw
        // (bt_reflect) is enabled.
        assertEquals("张三", text(R.id.tv_phone));
        assertEquals("1280.5", text(R.id.tv_balance_money));
        assertTrue(text(R.id.tv_commission).contains("共获得佣金88.0元"));
        assertTrue(view(R.id.bt_reflect).isEnabled());
        // Loading the account also saves friendCount and username to shared preferences.
        assertEquals("3", LocalApplication.sharedPreferences.getString("friendCount", ""));
        assertEquals("张三", LocalApplication.sharedPreferences.getString("username", ""));
        final ImageView avatar = (ImageView) view(R.id.img_avatar);
        // The avatar loads through Glide in the background, so the check waits for a
        // GlideDrawable.
        await(() -> avatar.getDrawable() instanceof GlideDrawable);
        // The card pager holds one page per fuel card, two here, and the card list replaces the
        // no-login panel.
        assertEquals(2, ((RollPagerView) view(R.id.rpv_banner)).getAdapter().getCount());
        assertEquals(View.VISIBLE, shown(R.id.ll_list_oilcard));
        assertEquals(View.GONE, shown(R.id.ll_no_login));
        assertEquals("2张", text(R.id.tv_coupon_num));
    }

    @Test
    public void aPoorAccountOrAnUnknownUserShowsSo() throws Exception {
        serve(data());
        openMe("13800000002");
        // This account shows the negative-balance text and has withdraw disabled. It has no cards,
        // so the pager is empty and the no-login panel shows.
        assertEquals("余额为负", text(R.id.tv_balance_money));
        assertFalse(view(R.id.bt_reflect).isEnabled());
        assertEquals(0, ((RollPagerView) view(R.id.rpv_banner)).getAdapter().getCount());
        assertEquals(View.GONE, shown(R.id.ll_list_oilcard));
        assertEquals(View.VISIBLE, shown(R.id.ll_no_login));

        // A user missing from the data produces the user-does-not-exist toast.
        openMe("13900000000");
        assertEquals("用户不存在", toast());
    }

    @Test
    public void rechargeAndWithdrawGoWhereTheBankCardAllows() throws Exception {
        JSONObject data = JSON.parseObject(data());
        // Sets amount on the second entry of users, which is the account signed in later in this
        // test.
        data.getJSONArray("users").getJSONObject(1).put("amount", 20.0);
        serve(data.toJSONString());
        openMe("13800000001");
        tap(view(R.id.bt_recharge));
        settle();
        assertEquals(1, started(main).getIntExtra("status", 0));
        tap(view(R.id.bt_reflect));
        settle();
        // The first account's withdraw opens MeReflectActivity for a result, with amount 56.5.
        Intent reflect = shadowOf(main).peekNextStartedActivity();
        assertEquals("MeReflectActivity for result", screen(main));
        assertEquals(56.5, reflect.getDoubleExtra("amount", 0), 0);

        // The second account's withdraw instead starts a screen whose replace extra is addBankCard
        // and whose amount is the 20.0 set above.
        openMe("13800000002");
        tap(view(R.id.bt_reflect));
        settle();
        reflect = started(main);
        assertEquals("addBankCard", reflect.getStringExtra("replace"));
        assertEquals(20.0, reflect.getDoubleExtra("amount", 0), 0);
    }

    @Test
    public void signedInTapsOpenTheirScreens() throws Exception {
        serve(data());
        openMe("13800000001");
        // Parallel arrays give the screen each id opens and the int extra expected on it. Index 4,
        // the coupons entry, reads the flag extra and every other index reads type; 0 matches an
        // absent extra because 0 is the getIntExtra default.
        String[] screens = {"SettingActivity for result", "SettingActivity for result", "NewsActivity", "MeBalanceActivity",
                "MeWelfareActivity for result", "InviteFriendsActivity", "OilCardActivity for result",
                "AddOilCardActivity for result", "OrderActivity", "OrderActivity", "MallOrderActivity", "OilCardOrderActivity"};
        int[] ids = {R.id.img_avatar, R.id.ll_setting, R.id.img_message, R.id.ll_balance, R.id.ll_coupons, R.id.ll_invite,
                R.id.ll_oilcard, R.id.img_addcard, R.id.tv_oilcard_order, R.id.tv_phone_recharge, R.id.tv_mall_order, R.id.tv_oilcard};
        int[] extras = {0, 0, 0, 0, 3, 0, 0, 0, 1, 2, 2, 3};
        for (int i = 0; i < ids.length; i++) {
            tap(view(ids[i]));
            Intent intent = shadowOf(main).peekNextStartedActivity();
            assertEquals(screens[i], screen(main));
            assertEquals(extras[i], intent.getIntExtra(i == 4 ? "flag" : "type", 0));
        }
        // Signed in, the no-login panel passes the uid, and tapping the card pager starts a screen
        // with flag 1.
        tap(view(R.id.ll_no_login));
        assertEquals("13800000001", started(main).getStringExtra("uid"));
        tap(view(R.id.rpv_banner));
        assertEquals(1, started(main).getIntExtra("flag", 0));
    }

    @Test
    public void leavingWhileTheAccountLoadsIsNoCrash() throws Exception {
        serve(data());
        signIn("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup already resumes the activity, and settle finishes the home load, so only the me
        // tab's load is still pending afterwards.
        settle();
        controller.get().findViewById(R.id.rb_person).performClick();
        // Runs the fragment transaction now so the me fragment is attached and starts loading
        // before the teardown.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // Destroys the activity while the account request may be pending. settle then delivers it,
        // and the test passes if nothing throws.
        controller.pause().stop().destroy();
        settle();
    }

    @Test
    public void pullingDownLoadsTheAccountAgain() throws Exception {
        serve(data());
        openMe("13800000001");
        JSONObject data = JSON.parseObject(data());
        data.getJSONArray("users").getJSONObject(0).put("username", "张三丰");
        serve(data.toJSONString());
        SmartRefreshLayout refresh = (SmartRefreshLayout) view(R.id.refreshLayout);
        drag(refresh, 50, 400);
        settle();
        // State None shows that the refresh ended; the changed username is then on screen.
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals("张三丰", text(R.id.tv_phone));
    }

    @Test
    public void afterRegisteringThePopupOffersTheWeChatId() throws Exception {
        serve(data());
        openMe(null);
        tap(view(R.id.img_avatar));
        Intent login = started(main);
        // Result code 3 from login opens the popup, and its text must contain the expected number.
        shadowOf(main).receiveResult(login, 3, null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertTrue(((TextView) content.findViewById(R.id.tv_content)).getText().toString().contains("88888"));
        // Tapping iv_regist copies the weixin string to the clipboard and shows the copied toast.
        tap(content.findViewById(R.id.iv_regist));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(main.getString(R.string.weixin), clipboard.getText().toString());
        assertEquals("复制微信号成功", toast());

        // Registers this package in the shadow package manager with a MAIN and LAUNCHER activity
        // so an intent to launch it can resolve. The same popup tap then starts an activity in
        // that package.
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        PackageInfo weChatPackage = new PackageInfo();
        weChatPackage.packageName = weChat.getPackageName();
        shadowOf(main.getPackageManager()).installPackage(weChatPackage);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(weChat, launcher);
        tap(view(R.id.img_avatar));
        shadowOf(main).receiveResult(started(main), 3, null);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_regist));
        assertEquals("com.tencent.mm", started(main).getComponent().getPackageName());
    }

    @Test
    public void aReturnReloadsTheAccountUnlessFromTheWelfareScreen() throws Exception {
        serve(data());
        openMe("13800000001");
        // Both intents are captured before the served data changes: the coupons screen and the
        // card screen.
        tap(view(R.id.ll_coupons));
        Intent welfare = started(main);
        tap(view(R.id.ll_oilcard));
        Intent other = started(main);
        JSONObject data = JSON.parseObject(data());
        JSONObject user = data.getJSONArray("users").getJSONObject(0);
        user.put("username", "张三丰");
        user.getJSONArray("fuelCards").remove(0);
        user.getJSONArray("coupons").remove(0);
        serve(data.toJSONString());
        // A return from the coupons (welfare) screen keeps the name and coupon count shown before.
        shadowOf(main).receiveResult(welfare, 0, null);
        settle();
        assertEquals("张三", text(R.id.tv_phone));
        assertEquals("2张", text(R.id.tv_coupon_num));
        assertEquals(1, ((RollPagerView) view(R.id.rpv_banner)).getAdapter().getCount());
        // telPhone is removed first so that finding it again proves the reload saved it.
        LocalApplication.sharedPreferences.edit().remove("telPhone").commit();
        // A return from the card screen reloads the account, so the new name, one coupon and the
        // saved service phone all appear.
        shadowOf(main).receiveResult(other, 0, null);
        settle();
        assertEquals("张三丰", text(R.id.tv_phone));
        assertEquals("1张", text(R.id.tv_coupon_num));
        assertEquals("400-0000-000", LocalApplication.sharedPreferences.getString("telPhone", ""));
    }
}
