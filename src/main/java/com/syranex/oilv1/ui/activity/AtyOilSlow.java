package com.syranex.oilv1.ui.activity;

import android.app.Activity;

/**
 * 加油套餐: a screen the app opens; nothing of it is written yet.
 */
public class AtyOilSlow extends Activity {
}
