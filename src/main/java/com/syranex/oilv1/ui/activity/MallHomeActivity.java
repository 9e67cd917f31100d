package com.syranex.oilv1.ui.activity;

import android.app.Activity;

/**
 * 商城: a screen the app opens; nothing of it is written yet.
 */
public class MallHomeActivity extends Activity {
}
