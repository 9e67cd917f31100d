/*
 * Receives message 10 from CountdownRunnable on each tick. While seconds remain it disables the
 * SMS-code button, greys it out and shows the count; at zero or below it sets countdownState to 1
 * and calls onCountdownFinished.
 */
package com.syranex.oilv1.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.syranex.oilv1.R;

class CountdownHandler extends Handler {

    private final InvestActivity activity;

    CountdownHandler(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any message other than 10 is ignored.
        if (msg.what == 10) {
            if (activity.countdownSeconds <= 0) {
                activity.countdownState = 1;
                activity.onCountdownFinished();
            } else {
                activity.tvSmsCode.setEnabled(false);
                activity.tvSmsCode.setTextColor(activity.getResources().getColor(R.color.sms_ss));
                activity.tvSmsCode.setText(activity.countdownSeconds + " 秒");
            }
        }
    }
}
