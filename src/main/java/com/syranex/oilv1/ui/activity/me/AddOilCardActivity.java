package com.syranex.oilv1.ui.activity.me;

import android.app.Activity;

/**
 * 添加油卡: a screen the app opens; nothing of it is written yet.
 */
public class AddOilCardActivity extends Activity {
}
