package com.syranex.oilv1.global;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The app: keeps its one instance and the preferences that hold the signed-in user.
 */
public class LocalApplication extends Application {

    /**
     * null until onCreate runs.
     */
    private static LocalApplication instance;

    /** Holds "uid" and "phone" while a user is signed in, and what the screens save. */
    public static SharedPreferences sharedPreferences;

    /** Where the app was installed from, sent with the home page request. */
    public String toFrom = "";

    public static LocalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Anything that reads sharedPreferences, such as a field set in a constructor, must run
        // after this.
        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
    }

    /**
     * Drops the signed-in user.
     */
    public void clearLoginState() {
        // Both keys are removed in one edit, so one is never kept without the other. commit writes
        // before returning.
        sharedPreferences.edit().remove("uid").remove("phone").commit();
    }
}
