/*
 * Turns a tap on a service logo into a screen, chosen by the logo's numeric id rather than its
 * place in the list. Ids 1, 5, 6 and 7 open native screens. Ids 2, 3, 4 and 8 open the web view
 * with a fixed URL and title. Any other id does nothing.
 */
package com.syranex.oilv1.adapter;

import android.content.Intent;
import android.view.View;

import com.syranex.oilv1.ui.activity.MallHomeActivity;
import com.syranex.oilv1.ui.activity.WebViewActivity;
import com.syranex.oilv1.ui.activity.find.AtyCarBreak;
import com.syranex.oilv1.ui.activity.find.AtyLocationOil;
import com.syranex.oilv1.ui.activity.find.AtyOilCity;

class LogoIdClickListener implements TypeCategoryAdapter.OnItemClickListener {
    final HomepagerRecycleAdapter adapter;

    LogoIdClickListener(HomepagerRecycleAdapter homepagerRecycleAdapter) {
        this.adapter = homepagerRecycleAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position only indexes serviceLogoList, so reordering that list moves a destination
        // with its logo.
        switch (this.adapter.serviceLogoList.get(position).getId()) {
            case 1:
                this.adapter.context.startActivity(new Intent(this.adapter.context, MallHomeActivity.class));
                return;
            case 2:
                this.adapter.context.startActivity(new Intent(this.adapter.context, WebViewActivity.class).putExtra("URL", "http://portal.example/oilCardWelfare?upgrade=1&app=true").putExtra("TITLE", "新人福利").putExtra("BANNER", "banner"));
                return;
            case 3:
                // Cases 2 to 4 add the BANNER extra; case 8 sends noWebChrome in its place.
                this.adapter.context.startActivity(new Intent(this.adapter.context, WebViewActivity.class).putExtra("URL", "http://portal.example/invitation?upgrade=1&app=true").putExtra("TITLE", "邀请好友").putExtra("BANNER", "banner"));
                return;
            case 4:
                this.adapter.context.startActivity(new Intent(this.adapter.context, WebViewActivity.class).putExtra("URL", "http://portal.example/activitycenter?upgrade=1&app=true").putExtra("TITLE", "安全保障").putExtra("BANNER", "banner"));
                return;
            case 5:
                this.adapter.context.startActivity(new Intent(this.adapter.context, AtyLocationOil.class));
                return;
            case 6:
                this.adapter.context.startActivity(new Intent(this.adapter.context, AtyCarBreak.class));
                return;
            case 7:
                // The city extra is always this fixed value, whatever the device's location.
                this.adapter.context.startActivity(new Intent(this.adapter.context, AtyOilCity.class).putExtra("city", "杭州"));
                return;
            case 8:
                this.adapter.context.startActivity(new Intent(this.adapter.context, WebViewActivity.class).putExtra("URL", "http://portal.example/companyIntroduction?app=true").putExtra("TITLE", "关于我们").putExtra("noWebChrome", "aboutMe"));
                return;
            // Unknown ids are ignored without any message.
            default:
                return;
        }
    }
}
