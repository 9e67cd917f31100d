package com.syranex.oilv1.ui.activity.me;

import android.app.Activity;

/**
 * 油卡订单: a screen the app opens; nothing of it is written yet.
 */
public class OilCardOrderActivity extends Activity {
}
