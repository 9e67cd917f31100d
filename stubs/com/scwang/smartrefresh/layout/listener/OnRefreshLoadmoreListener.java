/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener (com.scwang.smartrefresh), which no
 * registry serves: also told when a pull up at the end asks for more.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
