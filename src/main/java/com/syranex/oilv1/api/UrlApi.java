package com.syranex.oilv1.api;

/**
 * What the app tells its server about itself.
 */
public class UrlApi {

    /** The app's version, sent as "version" with every request. */
    public static final String localAppUrl = "3.0";
}
