/*
 * Pages through the home banners, one image per banner, and ListPagerAdapter adds each page to the
 * pager and removes it again.
 */
package com.syranex.oilv1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syranex.oilv1.bean.HomeBannerBean;
import com.syranex.oilv1.util.ImageUtil;

import java.util.List;

/**
 * The pages of the home banner: each banner's image.
 */
public class RollViewAdapter extends ListPagerAdapter<HomeBannerBean> {

    public RollViewAdapter(Context context, List<HomeBannerBean> list) {
        super(context, list);
    }

    @Override
    View getView(ViewGroup container, HomeBannerBean banner) {
        ImageView view = new ImageView(context);
        // Fills the page with the image and crops whatever does not fit.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loading is left to ImageUtil, which is given the banner's image URL.
        ImageUtil.getImage(banner.getImgUrl(), 0, view);
        return view;
    }
}
