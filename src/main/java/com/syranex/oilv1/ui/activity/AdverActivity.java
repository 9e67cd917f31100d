/*
 * Shows the advert from ADVER_URL in iv_adver, then moves on to MainActivity. The load listener is
 * given this activity. Once the handler receives 10000, it waits SHOW_MILLIS, starts the main
 * screen and closes itself.
 */
package com.syranex.oilv1.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syranex.oilv1.R;

/**
 * The app's start: shows the advert for a while, then the main screen; without the advert it goes
 * straight on.
 */
public class AdverActivity extends Activity {

    private static final String ADVER_URL = "http://api.fuelmall.example/images/adver.png";
    /**
     * 2000 ms, counted from the 10000 message, not from onCreate.
     */
    private static final int SHOW_MILLIS = 2000;

    /** Told 10000 once the advert shows. */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any other message is ignored.
            if (msg.what == 10000) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(AdverActivity.this, MainActivity.class));
                        // Closing the advert means Back from the main screen does not return to
                        // it.
                        finish();
                    }
                }, SHOW_MILLIS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adver);
        Glide.with(this).load(ADVER_URL).listener(new AdverLoadListener(this)).into((ImageView) findViewById(R.id.iv_adver));
    }
}
