/*
 * Opens the destination of a tapped top banner, looking the banner up in the fragment's bannerList
 * by position. A null, empty or "#" location does nothing. Otherwise the title and location choose
 * between a web page with a register button, the oil card package screen, or a plain web page.
 */
package com.syranex.oilv1.ui.fragment;

import android.content.Intent;

import com.syranex.oilv1.bean.HomeBannerBean;
import com.syranex.oilv1.ui.activity.OilCardPackageActivity;
import com.syranex.oilv1.ui.activity.WebViewActivity;
import com.jude.rollviewpager.OnItemClickListener;

/**
 * 顶部banner的点击监听器
 *
 */
class BannerClickListener implements OnItemClickListener {
	private final FragHome home;

	BannerClickListener(FragHome home) {
		this.home = home;
	}

	@Override
	public void onItemClick(int position) {
		HomeBannerBean bean = home.bannerList.get(position);
		if (bean == null) {
			return;
		}
		if (bean.getLocation() == null) {
			return;
		}
		String url = bean.getLocation();
		if (bean.getLocation() != null && !bean.getLocation().equalsIgnoreCase("") && !bean.getLocation().equalsIgnoreCase("#")) {
			/*判断banner是不是送礼连接*/
			if (bean.getTitle().indexOf("注册送礼") != -1) {
				home.mContext.startActivity(new Intent(home.mContext, WebViewActivity.class).putExtra("URL", bean.getLocation() + "&app=true").putExtra("TITLE", bean.getTitle()).putExtra("HTM", "立即注册").putExtra("BANNER", "banner"));
			}/*判断banner是不是送油连接*/
			else if (url.indexOf("#OilCardPackageActivity##") != -1) {
				home.mContext.startActivity(new Intent(home.mContext, OilCardPackageActivity.class));
			}/*判断除上面的其余banner连接*/ else {
				// Only this branch ignores short locations: for example, a 10-character location
				// returns here but would open a page in the branch above.
				if (url.length() < 15) {
					return;
				}
				home.mContext.startActivity(new Intent(home.mContext, WebViewActivity.class).putExtra("URL", bean.getLocation() + "&app=true").putExtra("TITLE", bean.getTitle()).putExtra("BANNER", "banner"));
			}
		}
	}
}
