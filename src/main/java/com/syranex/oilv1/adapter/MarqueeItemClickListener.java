/*
 * Opens the web view on a notice detail page for the tapped marquee entry. The entry's article id
 * is appended as the URL's id parameter, after the position is logged.
 */
package com.syranex.oilv1.adapter;

import android.content.Intent;
import android.widget.TextView;

import com.syranex.oilv1.util.AppLog;
import com.syranex.oilv1.ui.activity.WebViewActivity;
import com.syranex.oilv1.ui.view.MarqueeView;

class MarqueeItemClickListener implements MarqueeView.OnItemClickListener {
    final HomepagerRecycleAdapter adapter;

    MarqueeItemClickListener(HomepagerRecycleAdapter homepagerRecycleAdapter) {
        this.adapter = homepagerRecycleAdapter;
    }

    @Override
    public void onItemClick(int position, TextView textView) {
        AppLog.e("marqueeView" + position);
        // The position indexes noticeList; its id is added to the URL as-is, without encoding.
        this.adapter.context.startActivity(new Intent(this.adapter.context, WebViewActivity.class).putExtra("URL", "http://portal.example/noticeDetail?app=true&id=" + this.adapter.noticeList.get(position).getArti_id()).putExtra("TITLE", "平台公告"));
    }
}
