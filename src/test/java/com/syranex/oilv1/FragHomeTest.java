/*
 * Drives the home tab of the main screen under Robolectric against served JSON, checking the
 * banner pager, notice marquee, middle week banners, paged activity list, fuel-package row and
 * shortcut buttons. Each test first serves data(), a dataWith variant or an edited parse of it,
 * then opens the main activity. A later serve call changes only what the next load sees, so a
 * pull-down or a fresh startMain is needed to pick it up. Taps are judged by the intents they
 * start, read through started and screen.
 */
package com.syranex.oilv1;

import static com.syranex.oilv1.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.syranex.oilv1.global.LocalApplication;
import com.syranex.oilv1.ui.activity.MainActivity;
import com.syranex.oilv1.ui.view.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragHomeTest {

    /**
     * Reassigned when a test restarts the app with other served data or another sign-in state.
     */
    private MainActivity main;

    /**
     * The unchecked cast lets callers assign the result to the view type they expect; a wrong type
     * fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) main.findViewById(id);
    }

    /**
     * Counts the banners the pager's adapter holds, so a test can tell whether a load replaced,
     * kept or cleared them.
     */
    private int banners() {
        return this.<RollPagerView>view(R.id.rpv_banner).getAdapter().getCount();
    }

    /**
     * Drags the refresh layout from 50 to 400, which is downward; the load-more test passes the
     * same numbers reversed to drag upward.
     */
    private void pullDown() throws Exception {
        drag(view(R.id.refreshLayout), 50, 400);
    }

    @Test
    public void theTopBannersShowTheIndexImages() throws Exception {
        serve(data());
        main = startMain();
        RollPagerView pager = view(R.id.rpv_banner);
        assertEquals(3, banners());
        // The test expects the first banner image at pager child index 1, and it waits because the
        // drawable is set only after loading.
        final ImageView first = (ImageView) pager.getChildAt(1);
        await(() -> first.getDrawable() != null);
    }

    @Test
    public void theTopBannersStayOrTellWhatWentWrong() throws Exception {
        serve(data());
        main = startMain();
        // The served banners are now empty, yet after the pull-down the three earlier banners must
        // still show, so an empty reply keeps what is on screen.
        serve(dataWith("banners", "[]"));
        pullDown();
        settle();
        assertEquals(3, banners());

        // An account the served data does not know makes the home load show the system-error toast
        // and clears the banners to zero.
        signIn("13900000000");
        main = startMain();
        assertEquals("系统异常", toast());
        assertEquals(0, banners());

        noServer();
        main = startMain();
        assertEquals("请检查网络", toast());
    }

    @Test
    public void aBannerTapOpensItsLocation() throws Exception {
        // The five banners cover each location kind: an address with a query, a #Name## screen
        // marker, an address without a query, a bare '#', and a short address. The last two must
        // start nothing.
        serve(dataWith("banners", "[{title:'新用户注册送礼',location:'http://api.fuelmall.example/reg?a=1'},"
                + "{title:'套餐',location:'#OilCardPackageActivity##'},{title:'网点',location:'http://api.fuelmall.example/h5'},"
                + "{title:'无',location:'#'},{title:'短',location:'http://x.cn/'}]"));
        main = startMain();
        RollPagerView pager = view(R.id.rpv_banner);
        tap(pager);
        Intent web = started(main);
        // "&app=true" is added after the existing query. The third banner shows that it is added
        // the same way where the address has no '?'.
        assertEquals("http://api.fuelmall.example/reg?a=1&app=true", web.getStringExtra("URL"));
        assertEquals("新用户注册送礼", web.getStringExtra("TITLE"));
        // The first banner's intent carries HTM and BANNER extras, while the third banner's intent
        // has no HTM.
        assertEquals("立即注册", web.getStringExtra("HTM"));
        assertEquals("banner", web.getStringExtra("BANNER"));
        pager.setCurrentItem(1, false);
        tap(pager);
        // The '#OilCardPackageActivity##' location opens the screen named between the markers.
        assertEquals("OilCardPackageActivity", screen(main));
        pager.setCurrentItem(2, false);
        tap(pager);
        web = started(main);
        assertEquals("http://api.fuelmall.example/h5&app=true", web.getStringExtra("URL"));
        assertNull(web.getStringExtra("HTM"));
        // Positions 3 and 4 are tapped back to back, and the single null check shows that neither
        // tap started an activity.
        pager.setCurrentItem(3, false);
        tap(pager);
        pager.setCurrentItem(4, false);
        tap(pager);
        assertNull(started(main));
    }

    @Test
    public void theNoticesRunInTheMarquee() throws Exception {
        serve(data());
        main = startMain();
        MarqueeView marquee = view(R.id.marqueeView);
        // Three notices give three marquee children. The current child is the first notice, and
        // tapping it opens nothing.
        assertEquals(3, marquee.getChildCount());
        assertEquals("春节期间充值到账时间调整通知", ((TextView) marquee.getCurrentView()).getText().toString());
        tap(marquee.getCurrentView());
        assertNull(started(main));

        serve(dataWith("notices", "[]"));
        main = startMain();
        assertEquals(0, this.<MarqueeView>view(R.id.marqueeView).getChildCount());
    }

    @Test
    public void theWeekBannersOpenTheirShopCategory() throws Exception {
        serve(data());
        main = startMain();
        // Each week image opens the shop category with its banner's name and cid; in the default
        // data these are 14, 15 and 17 for images one, two and four.
        tap(view(R.id.iv_week_one));
        Intent classify = started(main);
        assertEquals("话费充值", classify.getStringExtra("name"));
        assertEquals(14, classify.getIntExtra("cid", 0));
        tap(view(R.id.iv_week_two));
        assertEquals(15, started(main).getIntExtra("cid", 0));
        tap(view(R.id.iv_week_four));
        classify = started(main);
        assertEquals("积分兑换", classify.getStringExtra("name"));
        assertEquals(17, classify.getIntExtra("cid", 0));
    }

    @Test
    public void theWeekBannersWaitForSixWithACategory() throws Exception {
        // In these five banners the third location, 'id=3', is the only one without '?'. The array
        // is left unclosed so that a sixth entry can be appended.
        String five = "[{title:'a',location:'x?id=1'},{title:'b',location:'x?id=2'},{title:'c',location:'id=3'},"
                + "{title:'d',location:'x?id=4'},{title:'e',location:'x?id=5'}";
        serve(dataWith("middleBanners", five + "]"));
        main = startMain();
        // With only five middle banners, a week tap shows the loading toast instead of opening
        // anything.
        tap(view(R.id.iv_week_one));
        assertEquals("数据加载中...", toast());
        serve(dataWith("middleBanners", five + ",{title:'f',location:'x?id=6'}]"));
        pullDown();
        settle();
        // With six banners, image one is bound to the banner at index 2, as the pull-down test
        // shows through its title. That banner's location has no '?', so nothing starts, while
        // image two opens MallClassifyActivity.
        tap(view(R.id.iv_week_one));
        assertNull(started(main));
        tap(view(R.id.iv_week_two));
        assertEquals("MallClassifyActivity", screen(main));
    }

    @Test
    public void theActivitiesLoadPageByPageAsTheListIsPulledUp() throws Exception {
        serve(data());
        main = startMain();
        RecyclerView list = view(R.id.rv_home_shop);
        assertEquals(10, list.getAdapter().getItemCount());
        // The scroll view is child 1 of the refresh layout. Scrolling it to the very end lets the
        // upward drag load the next page.
        NestedScrollView scroll = (NestedScrollView) this.<ViewGroup>view(R.id.refreshLayout).getChildAt(1);
        scroll.scrollTo(0, 100000);
        drag(view(R.id.refreshLayout), 400, 50);
        settle();
        list = view(R.id.rv_home_shop);
        // The second page adds one activity, so ten rows become eleven, and position 10 holds the
        // new title.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("新人注册送100元券", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("年终感恩回馈", ((TextView) list.getChildAt(10)).getText().toString());
        // With that title changed in the served data, a second pull-up adds no rows and keeps the
        // old last row, so nothing is appended after the second page.
        serve(data().replace("年终感恩回馈", "又一页"));
        drag(view(R.id.refreshLayout), 400, 50);
        settle();
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("年终感恩回馈", ((TextView) list.getChildAt(10)).getText().toString());
    }

    @Test
    public void leavingWhileTheHomePageLoadsIsNoCrash() throws Exception {
        serve(data());
        // Runs the lifecycle all the way to destroy while the home load may still be pending.
        // settle then lets the replies arrive, and the test passes if nothing throws.
        Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().stop().destroy();
        settle();
    }

    @Test
    public void theLastFourFuelPackagesShowLastFirst() throws Exception {
        // Six products are served and product 3 has type 2. The type-1 products are p1, p2, p4, p5
        // and p6; the last four of them, p2, p4, p5 and p6, are shown in reverse, with p6 at
        // position 0 and p2 at position 3.
        serve(dataWith("products", "[{id:1,type:1,title:'p1'},{id:2,type:1,title:'p2'},{id:3,type:2,title:'p3'},"
                + "{id:4,type:1,title:'p4'},{id:5,type:1,title:'p5'},{id:6,type:1,title:'p6'}]"));
        main = startMain();
        RecyclerView packages = view(R.id.rv_package);
        assertEquals(4, packages.getAdapter().getItemCount());
        View last = packages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("p6", ((TextView) last).getText().toString());
        assertEquals("p2", ((TextView) packages.findViewHolderForAdapterPosition(3).itemView).getText().toString());
        // Tapping p6 stores its id 6 and money 100 in shared preferences, then opens AtyOilSlow.
        tap(last);
        assertEquals(6, LocalApplication.sharedPreferences.getInt("oid_pid", 0));
        assertEquals(100, LocalApplication.sharedPreferences.getInt("oid_money", 0));
        assertEquals("AtyOilSlow", screen(main));
    }

    @Test
    public void pullingDownLoadsTheHomePageAgain() throws Exception {
        serve(data());
        main = startMain();
        // Edits a parsed copy of the default data: it drops the first banner and retitles the
        // third middle banner and the first activity, then serves the result.
        JSONObject data = JSON.parseObject(data());
        data.getJSONArray("banners").remove(0);
        data.getJSONArray("middleBanners").getJSONObject(2).put("title", "新分类");
        data.getJSONArray("activities").getJSONObject(0).put("title", "新活动");
        serve(data.toJSONString());
        pullDown();
        SmartRefreshLayout refresh = view(R.id.refreshLayout);
        settle();
        // RefreshState.None after settle means the pull-down refresh finished instead of staying
        // active.
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(2, banners());
        RecyclerView list = view(R.id.rv_home_shop);
        assertEquals("新活动", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        tap(view(R.id.iv_week_one));
        assertEquals("新分类", started(main).getStringExtra("name"));
    }

    @Test
    public void theButtonsOpenTheirScreens() throws Exception {
        serve(data());
        main = startMain();
        tap(view(R.id.iv_taocan));
        assertEquals("AtyOilSlow", screen(main));
        tap(view(R.id.iv_zc));
        assertEquals(100, started(main).getIntExtra("money", 0));
        tap(view(R.id.iv_shop_more));
        assertEquals("MallHomeActivity", screen(main));
        tap(view(R.id.iv_home_safe));
        assertEquals("MallHomeActivity", screen(main));
        tap(view(R.id.img_home_repice));
        assertEquals("注册有礼", started(main).getStringExtra("TITLE"));
        tap(view(R.id.iv_new));
        assertEquals("http://events.fuelmall.example/invitation/", started(main).getStringExtra("URL"));

        // Signed out, the payment and phone-recharge shortcuts both open the login screen for a
        // result.
        tap(view(R.id.iv_oil_pay));
        assertEquals("LoginActivity for result", screen(main));
        tap(view(R.id.iv_phone));
        // Peeking leaves this intent in the started queue, so the next check still sees it; the
        // same intent later receives the login result.
        Intent login = shadowOf(main).peekNextStartedActivity();
        assertEquals("LoginActivity for result", screen(main));
        signIn("13800000001");
        // Delivering RESULT_OK for the login intent after signIn shows the login-success toast.
        // After that, the same two shortcuts open their real screens.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals("登录成功", toast());
        tap(view(R.id.iv_oil_pay));
        assertEquals("邀请有礼", started(main).getStringExtra("TITLE"));
        tap(view(R.id.iv_phone));
        assertEquals("PhoneRechargeActivity", screen(main));
    }
}
