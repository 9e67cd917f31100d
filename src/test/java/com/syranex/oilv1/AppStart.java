package com.syranex.oilv1;

import static com.syranex.oilv1.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syranex.oilv1.ui.activity.InvestActivity;
import com.syranex.oilv1.ui.activity.LoginActivity;
import com.syranex.oilv1.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start command (see the README), not a test: the server stand-in comes up with its
 * shipped data, Android starts the launcher activity, a user goes through the screens, and what
 * each screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Runs before any activity exists, so every request the screens send is answered from the
        // shipped data.
        serve(data());
        // The launcher class is taken from the package manager, not named here, so this follows
        // whatever the manifest launches.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.syranex.oilv1");
        Activity adver = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        final ImageView advert = (ImageView) adver.findViewById(R.id.iv_adver);
        // Runs the main looper until the launcher's advert image has loaded.
        await(() -> advert.getDrawable() != null);
        print("the launcher, " + adver.getClass().getSimpleName(), adver);
        // Advances the main looper's clock by two seconds so that the launcher's posts due within
        // that time run; the main screen below is then built from the intent the launcher started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, started(adver)).setup().get();
        settle();
        await(() -> ((ImageView) ((ViewGroup) main.findViewById(R.id.rpv_banner)).getChildAt(1)).getDrawable() != null);
        print("the home tab", main);
        tap(main, R.id.rb_person);
        settle();
        print("the \"me\" tab, signed out", main);

        tap(main, R.id.img_avatar);
        // peek leaves the intent queued, so started(main) below can still take it; signIn is kept
        // to route the result back.
        Intent signIn = shadowOf(main).peekNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(main)).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        print("signing in", login);
        tap(login, R.id.bt_login);
        // Hands LoginActivity's result code back to the main screen as the answer to the sign-in
        // intent, with no data.
        shadowOf(main).receiveResult(signIn, shadowOf(login).getResultCode(), null);
        settle();
        print("the \"me\" tab, signed in as 13800000001", main);

        Intent product = new Intent(main, InvestActivity.class).putExtra("pid", "2");
        // Built directly with pid "2" rather than through a tap.
        InvestActivity invest = Robolectric.buildActivity(InvestActivity.class, product).setup().get();
        settle();
        print("the purchase screen of product 2", invest);
    }

    private static void print(String screen, Activity activity) {
        System.out.println("\n== " + screen + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView(), "");
    }

    /** The texts and images that show, indented as the views hold them. */
    private static void print(View view, String indent) {
        // isShown is false when any ancestor is hidden, so a hidden tab and everything under it
        // print nothing.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so labels and typed text print; line breaks
        // become spaces to keep one line per view.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "[image]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Only views with an id deepen the indent (NO_ID is -1), so groups without an id
                // add no level.
                print(((ViewGroup) view).getChildAt(i), indent + (view.getId() > 0 ? "  " : ""));
            }
        }
    }
}
