package com.syranex.oilv1.ui.activity;

import android.app.Activity;

/**
 * 消息: a screen the app opens; nothing of it is written yet.
 */
public class NewsActivity extends Activity {
}
