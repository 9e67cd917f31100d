package com.syranex.oilv1.bean;

/**
 * A product of the home page, such as a fuel package; its id and title.
 */
public class HomeHostProduct {

    /**
     * An id missing from the answer is 0.
     */
    private int id;
    /**
     * The title is what the product rows show.
     */
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
