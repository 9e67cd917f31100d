package com.syranex.oilv1.util;

import com.syranex.oilv1.global.LocalApplication;

/**
 * Tells whether a user is signed in.
 */
public class UserLoginUtil {

    public static boolean isUserLogin() {
        // Signed in means a non-empty "uid" is stored, the key LoginActivity writes.
        return !LocalApplication.sharedPreferences.getString("uid", "").isEmpty();
    }
}
