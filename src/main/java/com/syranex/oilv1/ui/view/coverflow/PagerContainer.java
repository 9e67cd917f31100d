package com.syranex.oilv1.ui.view.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a ViewPager whose pages are narrower than it, and lets the pages beside the current one
 * show past the pager's edges.
 */
public class PagerContainer extends FrameLayout {

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, the side pages would be cut off at the pager's bounds.
        setClipChildren(false);
    }
}
