package com.syranex.oilv1.ui.activity.me;

import android.app.Activity;

/**
 * 绑卡提现: a screen the app opens; nothing of it is written yet.
 */
public class MeReflectNoBankActivity extends Activity {
}
