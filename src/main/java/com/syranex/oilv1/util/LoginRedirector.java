package com.syranex.oilv1.util;

import android.app.Activity;
import android.content.Intent;

import com.syranex.oilv1.ui.activity.LoginActivity;

/**
 * Sends the user from a screen to sign in, when the server asks for it.
 */
public class LoginRedirector {

    private final Activity activity;

    public LoginRedirector(Activity activity) {
        this.activity = activity;
    }

    public void redirect() {
        // The screen is started without asking for a result, so the screen that starts it hears
        // nothing back when sign-in ends.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
