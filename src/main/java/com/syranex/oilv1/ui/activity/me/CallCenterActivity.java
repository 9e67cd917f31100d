package com.syranex.oilv1.ui.activity.me;

import android.app.Activity;

/**
 * 常见问题: a screen the app opens; nothing of it is written yet.
 */
public class CallCenterActivity extends Activity {
}
