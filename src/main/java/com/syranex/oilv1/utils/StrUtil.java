package com.syranex.oilv1.utils;

public class StrUtil {

    /** True for a null or empty string. */
    public static boolean isEmpty(String str) {
        // Whitespace counts as content here, so " " is not empty.
        return str == null || str.length() == 0;
    }
}
