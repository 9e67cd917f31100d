package com.syranex.oilv1.ui.activity.me;

import android.app.Activity;

/**
 * 商城订单: a screen the app opens; nothing of it is written yet.
 */
public class MallOrderActivity extends Activity {
}
