/*
 * Stand-in for RollViewPager's ColorPointHintView (com.jude:rollviewpager), which no registry
 * serves: a row of points along the bottom of its pager, the current page's in the focus colour.
 */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import com.jude.rollviewpager.HintView;

@ViewPager.DecorView
public class ColorPointHintView extends View implements HintView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int focusColor;
    private final int normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.height = (int) (16 * getResources().getDisplayMetrics().density);
        params.gravity = Gravity.BOTTOM;
        setLayoutParams(params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Needs a ViewPager parent; the library's hint gets its page count from its pager.
        ViewPager pager = (ViewPager) getParent();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        float radius = getHeight() / 5f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == pager.getCurrentItem() ? focusColor : normalColor);
            canvas.drawCircle(getWidth() / 2f + (i - (count - 1) / 2f) * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
