package com.syranex.oilv1.ui.activity.me;

import android.app.Activity;

/**
 * 设置: a screen the app opens; nothing of it is written yet.
 */
public class SettingActivity extends Activity {
}
