/*
 * Handles a tap on one homepage activity row. It builds the row's URL with an app=true query
 * parameter and does nothing unless the row's status is 1. A URL containing jumpTo=3 opens the
 * login screen when no uid is stored, or the invite screen otherwise. Any other row opens in the
 * web view with its title, id and a banner flag.
 */
package com.syranex.oilv1.adapter;

import android.content.Intent;
import android.view.View;

import com.syranex.oilv1.bean.Activity;
import com.syranex.oilv1.ui.activity.InviteFriendsActivity;
import com.syranex.oilv1.ui.activity.LoginActivity;
import com.syranex.oilv1.ui.activity.WebViewActivity;

class ActivityItemClickListener implements View.OnClickListener {
    final HomepagerRecycleAdapter adapter;
    /**
     * Fixed when the listener is made, so a click reads whatever row sits at this index in
     * activityList at that time.
     */
    final int position;

    ActivityItemClickListener(HomepagerRecycleAdapter homepagerRecycleAdapter, int position) {
        this.adapter = homepagerRecycleAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity.PageBean.RowsBean row = this.adapter.activityList.get(this.position);
        String appUrl = row.getAppUrl();
        // Append app=true to the query string
        if (appUrl.contains("?")) {
            if (appUrl.substring(appUrl.indexOf("?") + 1).length() > 0) {
                appUrl = appUrl + "&app=true";
            } else {
                appUrl = appUrl + "app=true";
            }
        } else {
            appUrl = appUrl + "?app=true";
        }
        // The status check runs after the URL is built, so rows with any other status ignore the
        // tap.
        if (row.getStatus() != 1) {
            return;
        }
        // Tests the row's raw URL, not the one with app=true added; an empty or missing uid counts
        // as logged out.
        if (row.getAppUrl().contains("jumpTo=3")) {
            if (this.adapter.sharedPreferences.getString("uid", "").equalsIgnoreCase("")) {
                this.adapter.context.startActivity(new Intent(this.adapter.context, LoginActivity.class));
                return;
            } else {
                this.adapter.context.startActivity(new Intent(this.adapter.context, InviteFriendsActivity.class));
                return;
            }
        }
        this.adapter.context.startActivity(new Intent(this.adapter.context, WebViewActivity.class).putExtra("URL", appUrl).putExtra("TITLE", row.getTitle()).putExtra("PID", row.getId()).putExtra("BANNER", "banner"));
    }
}
