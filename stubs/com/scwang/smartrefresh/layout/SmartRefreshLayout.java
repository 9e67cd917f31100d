/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: a vertical
 * layout whose last child is the content. A pull down while the content is at its top starts a
 * refresh; a pull up while it is at its end asks for more, until no more data is reported.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;
    private RefreshState state = RefreshState.None;
    private boolean noMoreData;
    private float downY;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            state = RefreshState.None;
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The first colour is the background that a pull uncovers. */
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    public RefreshState getState() {
        return state;
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(finish, delayed);
    }

    /** A load-more holds no state here, so there is nothing to end. */
    public void finishLoadmore() {
    }

    public void finishLoadmoreWithNoMoreData() {
        noMoreData = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event);
            if (pull > 0 && refreshListener != null && state == RefreshState.None) {
                state = RefreshState.Refreshing;
                noMoreData = false;
                refreshListener.onRefresh(this);
            } else if (pull < 0 && loadmoreListener != null && !noMoreData) {
                // Load-more keeps no loading state here, so further pulls call it again before it
                // ends; the library ignores them while loading.
                loadmoreListener.onLoadmore(this);
            }
        }
        return true;
    }

    /** 1 for a pull down at the content's top, -1 for a pull up at its end, else 0. */
    private int pull(MotionEvent event) {
        float dy = event.getY() - downY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        View content = getChildAt(getChildCount() - 1);
        if (dy > slop && !content.canScrollVertically(-1)) {
            return 1;
        }
        return dy < -slop && !content.canScrollVertically(1) ? -1 : 0;
    }
}
