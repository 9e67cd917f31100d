/*
 * Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh), which no registry
 * serves: the states the stand-in layout passes through.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Two states only; the library's enum has many more.
 */
public enum RefreshState {
    None, Refreshing
}
