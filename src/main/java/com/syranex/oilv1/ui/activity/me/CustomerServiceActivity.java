package com.syranex.oilv1.ui.activity.me;

import android.app.Activity;

/**
 * 联系客服: a screen the app opens; nothing of it is written yet.
 */
public class CustomerServiceActivity extends Activity {
}
