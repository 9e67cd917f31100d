package com.syranex.oilv1.bean;

/**
 * A banner in the middle of the home page; its location ends in "id=" and a shop category.
 */
public class GoodsMiddlebanner {

    private String title;
    /**
     * The category is the text after the last "id=": "...id=7" gives "7".
     */
    private String location;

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
}
