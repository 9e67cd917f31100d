package com.syranex.oilv1.ui.activity.find;

import android.app.Activity;

/**
 * 今日油价: a screen the app opens; nothing of it is written yet.
 */
public class AtyOilCity extends Activity {
}
