/*
 * Writes to Android's log at error, debug or info level, always under the tag "oilv1".
 */
package com.syranex.oilv1.util;

import android.util.Log;

/**
 * The app's log.
 */
public class AppLog {

    private static final String TAG = "oilv1";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
