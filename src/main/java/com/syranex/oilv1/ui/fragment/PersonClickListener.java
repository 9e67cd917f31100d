/*
 * Passes each tap, debounced by Butter Knife's DebouncingOnClickListener so that a quick second
 * tap is dropped, to PersonFragment.onClick.
 */
package com.syranex.oilv1.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 我的页面的点击事件监听器
 *
 */
class PersonClickListener extends DebouncingOnClickListener {
	private final PersonFragment_ViewBinding binding;
	private final PersonFragment person;

	PersonClickListener(PersonFragment_ViewBinding binding, PersonFragment person) {
		this.binding = binding;
		this.person = person;
	}

	@Override
	public void doClick(View view) {
		person.onClick(view);
	}
}
