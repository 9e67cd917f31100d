/*
 * Writes success bodies, failure bodies and IO exception text to AppLog.e and changes no screen
 * state; the failure status code is not logged.
 */
package com.syranex.oilv1.ui.activity;

import java.io.IOException;

import com.syranex.oilv1.api.StringCallback;
import com.syranex.oilv1.util.AppLog;

class LogStringCallback extends StringCallback {

    private final InvestActivity activity;

    LogStringCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AppLog.e(response);
    }

    @Override
    public void onFailure(int code, String response) {
        AppLog.e(response);
    }

    @Override
    public void onError(IOException e) {
        AppLog.e(e.toString());
    }
}
