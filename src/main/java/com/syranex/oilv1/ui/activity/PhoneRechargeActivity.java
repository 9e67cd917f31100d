package com.syranex.oilv1.ui.activity;

import android.app.Activity;

/**
 * 话费充值: a screen the app opens; nothing of it is written yet.
 */
public class PhoneRechargeActivity extends Activity {
}
