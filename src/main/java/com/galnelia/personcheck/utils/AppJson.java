/*
 * Keeps one shared Gson instance that turns objects into JSON text and parses JSON text back into
 * a given class.
 */
package com.galnelia.personcheck.utils;

import com.google.gson.Gson;

/**
 * JSON转换（Gson）
 */
public class AppJson {

    private static final Gson gson = new Gson();

    public static <T> T parseObj(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
