package com.syranex.oilv1.ui.activity.me;

import android.app.Activity;

/**
 * 关于: a screen the app opens; nothing of it is written yet.
 */
public class MeAboutActivity extends Activity {
}
