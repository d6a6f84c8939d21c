/*
 * Lazily creates one shared Gson, and the synchronized getter keeps concurrent first calls from
 * building two.
 */
package com.zaldelor.steward.util;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson 实例。
 */
public class GsonUtil {

    private static Gson gson;

    public static synchronized Gson getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
