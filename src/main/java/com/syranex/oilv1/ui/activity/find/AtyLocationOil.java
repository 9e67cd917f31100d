package com.syranex.oilv1.ui.activity.find;

import android.app.Activity;

/**
 * 附近加油站: a screen the app opens; nothing of it is written yet.
 */
public class AtyLocationOil extends Activity {
}
