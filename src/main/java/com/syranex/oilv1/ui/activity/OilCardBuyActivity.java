package com.syranex.oilv1.ui.activity;

import android.app.Activity;

/**
 * 办理油卡: a screen the app opens; nothing of it is written yet.
 */
public class OilCardBuyActivity extends Activity {
}
