package com.syranex.oilv1.util;

import com.alibaba.fastjson.JSON;

/**
 * Turns a JSON answer into a bean.
 */
public class BeanParser {

    public static <T> T parse(String json, Class<T> type) {
        // Fields of the JSON that have no match in the type are skipped.
        return JSON.parseObject(json, type);
    }
}
