/*
 * Receives taps on marquee notice lines; it keeps the NoticeCallback that created it in the notice
 * field, which the handler does not read.
 */
package com.syranex.oilv1.ui.fragment;

import android.widget.TextView;

import com.syranex.oilv1.ui.view.MarqueeView;

/**
 * 公告的监听器
 *
 */
class NoticeItemClickListener implements MarqueeView.OnItemClickListener {
	final NoticeCallback notice;

	NoticeItemClickListener(NoticeCallback notice) {
		this.notice = notice;
	}

	@Override
	public void onItemClick(int position, TextView textView) {
		// 点击公告不做处理
	}
}
