/*
 * Covers start-up and a few standalone screens: the advert launch screen handing over to the main
 * screen, switching between the home and me tabs, the login screen's phone check, and the web page
 * screen. launch resolves the launcher activity through the package manager, so these tests follow
 * whatever activity the manifest marks as launcher.
 */
package com.syranex.oilv1;

import static android.os.Looper.getMainLooper;
import static com.syranex.oilv1.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.syranex.oilv1.global.LocalApplication;
import com.syranex.oilv1.ui.activity.LoginActivity;
import com.syranex.oilv1.ui.activity.MainActivity;
import com.syranex.oilv1.ui.activity.WebViewActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app's launcher activity, found as Android finds it. */
    private static Activity launch() throws Exception {
        // getLaunchIntentForPackage returns the activity declared with MAIN and LAUNCHER. Its
        // class name is loaded by reflection and narrowed to Activity before the activity is built
        // with that intent.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.syranex.oilv1");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theAdvertShowsThenTheMainScreen() throws Exception {
        serve(data());
        final Activity adver = launch();
        final ImageView advert = (ImageView) adver.findViewById(R.id.iv_adver);
        // With data served, the advert image loads and nothing starts yet. Only after the main
        // looper runs two more seconds does MainActivity start and the advert screen finish.
        await(() -> advert.getDrawable() != null);
        assertNull(started(adver));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("MainActivity", screen(adver));
        assertTrue(adver.isFinishing());
    }

    @Test
    public void withoutTheAdvertTheMainScreenComesAtOnce() throws Exception {
        noServer();
        final Activity adver = launch();
        // With no server, MainActivity starts without any clock advance, and the advert image
        // stays empty.
        await(() -> shadowOf(adver).peekNextStartedActivity() != null);
        assertEquals("MainActivity", screen(adver));
        assertNull(((ImageView) adver.findViewById(R.id.iv_adver)).getDrawable());
    }

    @Test
    public void theTabsShowHomeAndMe() throws Exception {
        serve(data());
        MainActivity main = startMain();
        // isShown also checks ancestors, so it flips when a tab's fragment is hidden even though
        // the view itself stays visible.
        assertTrue(main.findViewById(R.id.marqueeView).isShown());
        tap(main, R.id.rb_person);
        settle();
        assertFalse(main.findViewById(R.id.marqueeView).isShown());
        assertTrue(main.findViewById(R.id.tv_balance_money).isShown());
        tap(main, R.id.rb_home);
        settle();
        assertTrue(main.findViewById(R.id.marqueeView).isShown());
        assertFalse(main.findViewById(R.id.tv_balance_money).isShown());
    }

    @Test
    public void signingInSavesThePhoneAsTheUser() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With the phone field empty, login shows a prompt and stays open. With a phone entered,
        // it saves the phone as both uid and phone and finishes with RESULT_OK.
        tap(login, R.id.bt_login);
        assertEquals("请输入手机号", toast());
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        tap(login, R.id.bt_login);
        assertEquals("13800000001", LocalApplication.sharedPreferences.getString("uid", ""));
        assertEquals("13800000001", LocalApplication.sharedPreferences.getString("phone", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWebPageShowsUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("URL", "http://api.fuelmall.example/about").putExtra("TITLE", "关于我们");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The WebView is the first child of the content view, and the TITLE extra becomes the
        // activity title.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://api.fuelmall.example/about", shadowOf(page).getLastLoadedUrl());
        assertEquals("关于我们", web.getTitle());
    }
}
