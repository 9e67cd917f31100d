/*
 * Shows short toasts through the application instance, so callers need no activity.
 */
package com.syranex.oilv1.ui.view;

import android.widget.Toast;

import com.syranex.oilv1.global.LocalApplication;

/**
 * Shows the app's short messages.
 */
public class ToastMaker {

    public static void showShortToast(String message) {
        Toast.makeText(LocalApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
