package com.syranex.oilv1.bean;

/**
 * A banner at the top of the home page: its image and where a tap leads.
 */
public class HomeBannerBean {

    private String title;
    private String location;
    /**
     * RollViewAdapter shows only this image on the page; the title is not shown.
     */
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
