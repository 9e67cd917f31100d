package com.syranex.oilv1.ui.activity.me;

import android.app.Activity;

/**
 * 我的福利: a screen the app opens; nothing of it is written yet.
 */
public class MeWelfareActivity extends Activity {
}
