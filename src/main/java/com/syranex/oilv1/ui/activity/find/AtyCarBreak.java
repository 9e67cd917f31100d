package com.syranex.oilv1.ui.activity.find;

import android.app.Activity;

/**
 * 违章查询: a screen the app opens; nothing of it is written yet.
 */
public class AtyCarBreak extends Activity {
}
