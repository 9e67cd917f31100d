package com.syranex.oilv1.ui.activity.me;

import android.app.Activity;

/**
 * 提现: a screen the app opens; nothing of it is written yet.
 */
public class MeReflectActivity extends Activity {
}
