/*
 * On a tap on a hot package, saves that package's id from hotProductList and a fixed amount of 100
 * in the fragment's shared preferences, then opens AtyOilSlow.
 */
package com.syranex.oilv1.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.syranex.oilv1.adapter.OilCardHomeHotAdapter;
import com.syranex.oilv1.ui.activity.AtyOilSlow;

/**
 * 加油包车产品的点击监听器
 *
 */
class OilProductClickListener implements OilCardHomeHotAdapter.OnItemClickListener {
	private final FragHome home;

	OilProductClickListener(FragHome home) {
		this.home = home;
	}

	@Override
	public void onItemClick(View view, int position) {
		SharedPreferences.Editor edit = home.sharedPreferences.edit();
		edit.putInt("oid_pid", home.hotProductList.get(position).getId());
		edit.putInt("oid_money", 100);
		// commit writes synchronously, so both values are stored before the activity is started.
		edit.commit();
		home.startActivity(new Intent(home.getContext(), AtyOilSlow.class));
	}
}
