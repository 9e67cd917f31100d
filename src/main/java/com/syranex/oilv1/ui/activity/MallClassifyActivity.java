package com.syranex.oilv1.ui.activity;

import android.app.Activity;

/**
 * 商品分类: a screen the app opens; nothing of it is written yet.
 */
public class MallClassifyActivity extends Activity {
}
