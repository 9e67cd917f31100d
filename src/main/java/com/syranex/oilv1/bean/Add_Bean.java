/*
 * Holds a notice's id and title; HomepagerRecycleAdapter shows only the titles, in its marquee.
 */
package com.syranex.oilv1.bean;

/**
 * A notice of the platform.
 */
public class Add_Bean {

    /**
     * The id is held as a String, not a number.
     */
    private String arti_id;
    private String title;

    public String getArti_id() {
        return arti_id;
    }

    public void setArti_id(String arti_id) {
        this.arti_id = arti_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
