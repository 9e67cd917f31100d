package com.syranex.oilv1.ui.activity;

import android.app.Activity;

/**
 * 油卡直充: a screen the app opens; nothing of it is written yet.
 */
public class OilCardImmediateActivity extends Activity {
}
