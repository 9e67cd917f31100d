/*
 * Exercises the home list adapter directly in a plain activity, with no main screen and no server.
 * The adapter is built from five lists: five logos, nine service items, one notice, two packages
 * and five activity cards. Row 0 holds the logos, row 1 the service grid, row 2 the notice
 * marquee, row 3 the packages, and rows 4 to 8 one activity card each. Results are read from the
 * intents that taps start or from positions recorded by a click listener.
 */
package com.syranex.oilv1;

import static com.syranex.oilv1.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.syranex.oilv1.adapter.HomepagerRecycleAdapter;
import com.syranex.oilv1.bean.Activity.PageBean.RowsBean;
import com.syranex.oilv1.bean.Add_Bean;
import com.syranex.oilv1.bean.HomeHostProduct;
import com.syranex.oilv1.ui.view.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomepagerRecycleAdapterTest {

    private Activity screen;
    private RecyclerView list;
    private HomepagerRecycleAdapter adapter;
    /**
     * Positions handed to the item-click listener, kept in call order.
     */
    private final List<Integer> told = new ArrayList<>();

    /** A screen shows the home page list of these logos, notices, packages and activities. */
    @Before
    public void showTheList() {
        screen = Robolectric.setupActivity(Activity.class);
        adapter = new HomepagerRecycleAdapter(screen,
                JSON.parseArray("[{title:'油卡直充'},{title:'领油卡'},{title:'手机充值'},{title:'油卡套餐'},{title:'商城'}]", HomeHostProduct.class),
                JSON.parseArray("[{id:1},{id:2},{id:3},{id:4},{id:5},{id:6},{id:7},{id:8},{id:9}]", HomeHostProduct.class),
                JSON.parseArray("[{arti_id:'101',title:'公告一'}]", Add_Bean.class),
                JSON.parseArray("[{id:1,title:'p1'},{id:2,title:'p2'}]", HomeHostProduct.class),
                JSON.parseArray("[{id:1,title:'已结束',appUrl:'a',status:0},{id:2,title:'邀请',appUrl:'a?jumpTo=3',status:1},"
                        + "{id:3,title:'活动',appUrl:'a',status:1},{id:4,title:'b',appUrl:'a?x=1',status:1},"
                        + "{id:5,title:'c',appUrl:'a?',status:1}]", RowsBean.class));
        list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        // Idles the main looper so the list lays out and binds its first rows before any test
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls to the row and idles before the lookup, because findViewHolderForAdapterPosition
     * returns null for a position that has no bound holder.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Rows 0, 1 and 3 are nested RecyclerViews; this taps the item at the given adapter position
     * inside one of them.
     */
    private void tapItem(int row, int item) {
        tap(((RecyclerView) row(row)).findViewHolderForAdapterPosition(item).itemView);
    }

    @Test
    public void anActivityCardOpensItsPageWithTheAppMark() {
        // Row 4 is the card with status 0 and opens nothing. Row 5's '?jumpTo=3' card opens login
        // while signed out and InviteFriendsActivity after sign-in.
        tap(row(4));
        assertNull(started(screen));
        tap(row(5));
        assertEquals("LoginActivity", screen(screen));
        signIn("13800000001");
        tap(row(5));
        assertEquals("InviteFriendsActivity", screen(screen));
        // Row 6's appUrl 'a' has no query, so '?app=true' is added; row 7's 'a?x=1' gets
        // '&app=true'; row 8's 'a?' becomes 'a?app=true' with no extra separator. PID is the card
        // id, 3.
        tap(row(6));
        Intent web = started(screen);
        assertEquals("a?app=true", web.getStringExtra("URL"));
        assertEquals("活动", web.getStringExtra("TITLE"));
        assertEquals(3, web.getIntExtra("PID", 0));
        assertEquals("banner", web.getStringExtra("BANNER"));
        tap(row(7));
        assertEquals("a?x=1&app=true", started(screen).getStringExtra("URL"));
        tap(row(8));
        assertEquals("a?app=true", started(screen).getStringExtra("URL"));
    }

    @Test
    public void aServiceLogoOpensTheScreenOfItsId() {
        // Lists the expected screen for each service item in order; null for the ninth means that
        // tap starts nothing.
        String[] screens = {"MallHomeActivity", "WebViewActivity", "WebViewActivity", "WebViewActivity", "AtyLocationOil",
                "AtyCarBreak", "AtyOilCity", "WebViewActivity", null};
        for (int i = 0; i < screens.length; i++) {
            tapItem(1, i);
            // Peeks at the intent before screen() runs so that the extras can still be checked on
            // the same intent.
            Intent intent = shadowOf(screen).peekNextStartedActivity();
            assertEquals(screens[i], screen(screen));
            if (i == 2) {
                assertEquals("邀请好友", intent.getStringExtra("TITLE"));
            } else if (i == 6) {
                assertEquals("杭州", intent.getStringExtra("city"));
            } else if (i == 7) {
                assertEquals("aboutMe", intent.getStringExtra("noWebChrome"));
            }
        }
    }

    @Test
    public void aLogoOpensTheScreenItsTitleNames() {
        // The logo at index 3 reaches this listener with position 999 instead of starting a
        // screen, and the logo at index 2 needs sign-in first.
        adapter.setOnItemClickListener((view, position) -> told.add(position));
        tapItem(0, 0);
        assertEquals(1000, started(screen).getIntExtra("money", 0));
        tapItem(0, 1);
        assertEquals("OilCardBuyActivity", screen(screen));
        tapItem(0, 2);
        assertEquals("LoginActivity", screen(screen));
        signIn("13800000001");
        tapItem(0, 2);
        assertEquals("PhoneRechargeActivity", screen(screen));
        tapItem(0, 3);
        assertEquals(999, (int) told.get(0));
        tapItem(0, 4);
        assertEquals("MallHomeActivity", screen(screen));
    }

    @Test
    public void aNoticeOpensItsDetail() {
        tap(((MarqueeView) row(2)).getCurrentView());
        Intent web = started(screen);
        // The notice's arti_id 101 becomes the id parameter, placed after app=true.
        assertEquals("http://portal.example/noticeDetail?app=true&id=101", web.getStringExtra("URL"));
        assertEquals("平台公告", web.getStringExtra("TITLE"));
    }

    @Test
    public void aPackageTapReachesTheScreensListenerIfItHasOne() {
        // With no listener set, a package tap does nothing. Once a listener is set, it receives
        // the package position, 1.
        tapItem(3, 1);
        assertNull(started(screen));
        adapter.setOnItemClickListener((view, position) -> told.add(position));
        tapItem(3, 1);
        assertEquals("[1]", told.toString());
    }
}
