/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh), which no registry
 * serves: what a refresh listener may call on the layout that pulled it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Only finishRefresh here; the library's interface declares many more.
 */
public interface RefreshLayout {

    /** Ends the refresh after the given delay in milliseconds. */
    void finishRefresh(int delayed);
}
