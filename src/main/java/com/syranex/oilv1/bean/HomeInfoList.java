/*
 * Holds the home page's banners, the list that RollViewAdapter pages through; it is null until
 * set.
 */
package com.syranex.oilv1.bean;

import java.util.List;

/**
 * The home page's data.
 */
public class HomeInfoList {

    private List<HomeBannerBean> banner;

    public List<HomeBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<HomeBannerBean> banner) {
        this.banner = banner;
    }
}
