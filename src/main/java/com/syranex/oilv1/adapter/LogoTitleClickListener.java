/*
 * Picks the screen for a home logo from substrings of its title. The checks run in order, so the
 * first match wins. A title that matches none of them does nothing. The phone entry requires a
 * stored uid, and the package entry is handed back to the adapter's listener.
 */
package com.syranex.oilv1.adapter;

import android.content.Intent;
import android.view.View;

import com.syranex.oilv1.ui.activity.LoginActivity;
import com.syranex.oilv1.ui.activity.MallHomeActivity;
import com.syranex.oilv1.ui.activity.OilCardBuyActivity;
import com.syranex.oilv1.ui.activity.OilCardImmediateActivity;
import com.syranex.oilv1.ui.activity.PhoneRechargeActivity;

class LogoTitleClickListener implements TypeCategoryAdapter.OnItemClickListener {
    final HomepagerRecycleAdapter adapter;

    LogoTitleClickListener(HomepagerRecycleAdapter homepagerRecycleAdapter) {
        this.adapter = homepagerRecycleAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each branch fetches the title again from logoList; a title holding two keys goes only to
        // the earlier branch.
        if (this.adapter.logoList.get(position).getTitle().contains("油卡直充")) {
            this.adapter.context.startActivity(new Intent(this.adapter.context, OilCardImmediateActivity.class).putExtra("money", 1000));
        } else if (this.adapter.logoList.get(position).getTitle().contains("领")) {
            // Here and on the mall branch, money is passed as the int 1000.
            this.adapter.context.startActivity(new Intent(this.adapter.context, OilCardBuyActivity.class).putExtra("money", 1000));
        } else if (this.adapter.logoList.get(position).getTitle().contains("手机")) {
            // An empty stored uid sends the user to login instead of phone recharge.
            if (this.adapter.sharedPreferences.getString("uid", "").equalsIgnoreCase("")) {
                this.adapter.context.startActivity(new Intent(this.adapter.context, LoginActivity.class));
            } else {
                this.adapter.context.startActivity(new Intent(this.adapter.context, PhoneRechargeActivity.class));
            }
        } else if (this.adapter.logoList.get(position).getTitle().contains("油卡套餐")) {
            if (this.adapter.onItemClickListener != null) {
                // Sends 999 in place of the tapped position, so the receiver gets that marker
                // instead of an index.
                this.adapter.onItemClickListener.onItemClick(view, 999);
            }
        } else if (this.adapter.logoList.get(position).getTitle().contains("商城")) {
            this.adapter.context.startActivity(new Intent(this.adapter.context, MallHomeActivity.class).putExtra("money", 1000));
        }
    }
}
