package com.syranex.oilv1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.syranex.oilv1.api.ApiClient;
import com.syranex.oilv1.global.LocalApplication;
import com.syranex.oilv1.ui.activity.MainActivity;

import fuelserver.FuelServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests share: the server stand-in answering as the app's server, and a user's steps.
 */
public final class AppTestSupport {

    private static FuelServer server;

    /** The data that ships with the server stand-in. */
    public static String data() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/fuelserver/data.json")), StandardCharsets.UTF_8);
    }

    /** The server answers from this data from now on; images loaded before are forgotten. */
    public static void serve(String data) throws Exception {
        if (server != null) {
            server.stop();
        }
        // tearDown is not public. Calling it resets Glide's instance, so images kept in memory
        // from earlier data are gone.
        Method glideTearDown = Glide.class.getDeclaredMethod("tearDown");
        glideTearDown.setAccessible(true);
        glideTearDown.invoke(null);
        // Glide will not clear its disk cache on the main thread, so a separate thread does it and
        // is joined at once.
        Thread clearDisk = new Thread(() -> Glide.get(RuntimeEnvironment.getApplication()).clearDiskCache());
        clearDisk.start();
        clearDisk.join();
        server = FuelServer.start(data).asProxy();
    }

    /** No server answers: the app's proxy port is closed. */
    public static void noServer() throws Exception {
        serve(data());
        server.stop();
        server = null;
    }

    public static void signIn(String uid) {
        // These are the same two keys, with the same value, that LoginActivity writes.
        LocalApplication.sharedPreferences.edit().putString("uid", uid).putString("phone", uid).commit();
    }

    /** Starts the main screen on its home tab and lets its requests be answered. */
    public static MainActivity startMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the main thread until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The limit is ten seconds of wall time. The 10 ms sleep lets network threads deliver
        // their answers.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs everything queued on the main looper, including callbacks that network
            // threads posted.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main thread until every request of the app is answered and handled. */
    public static void settle() throws Exception {
        // The field is private and is read only for its dispatcher. Only calls made through
        // ApiClient's client are counted.
        Field field = ApiClient.class.getDeclaredField("client");
        field.setAccessible(true);
        final OkHttpClient client = (OkHttpClient) field.get(ApiClient.getInstance());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold at once. A callback posted as a call ends is run by idle before
                // the next check.
                return client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    /** A finger put on the view at height y, moved to toY and lifted; then the main thread runs. */
    public static void drag(View view, float y, float toY) {
        long time = SystemClock.uptimeMillis();
        // Touches are placed at the view's horizontal centre.
        float x = view.getWidth() / 2f;
        // Down, move and up come 10 ms apart, so a drag with equal heights is short enough to
        // count as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        drag(view, view.getHeight() / 2f, view.getHeight() / 2f);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The screen the activity (or a tab of it) started last, or null. */
    public static Intent started(Activity activity) {
        // Both queues are popped, so the next call does not return this start again.
        ShadowActivity.IntentForResult start = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        return start == null ? null : start.intent;
    }

    /** The name of the screen the activity started last, with " for result" if it was. */
    public static String screen(Activity activity) {
        ShadowActivity.IntentForResult start = shadowOf(activity).peekNextStartedActivityForResult();
        String name = start == null ? null : start.intent.getComponent().getClassName();
        // The same start is popped here as well, so the next call sees the one after it.
        started(activity);
        // startActivity uses request code -1, so only a start for a result has a code of 0 or
        // more. For example, "com.syranex.oilv1.ui.activity.LoginActivity" with code 1 gives
        // "LoginActivity for result".
        return name == null ? null : name.substring(name.lastIndexOf('.') + 1) + (start.requestCode >= 0 ? " for result" : "");
    }

    /** The shipped data with its array of this name replaced. */
    public static String dataWith(String name, String array) throws Exception {
        JSONObject data = JSON.parseObject(data());
        // The whole array is replaced, and every other array stays as shipped.
        data.put(name, JSON.parseArray(array));
        return data.toJSONString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
