/*
 * Stand-in for SmartRefreshLayout's BezierCircleHeader (com.scwang.smartrefresh), which no registry
 * serves: a plain header view; the stand-in layout draws no pull animation.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the library's animated pull header.
 */
public class BezierCircleHeader extends View {

    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
