package com.syranex.oilv1.api;

import java.util.HashMap;

/**
 * The form parameters of a request that ApiClient posts.
 */
public class BaseParams {

    private final HashMap<String, Object> params = new HashMap<>();

    /**
     * The map itself, not a copy: callers put into it, and a second put of a key replaces the
     * first.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }
}
