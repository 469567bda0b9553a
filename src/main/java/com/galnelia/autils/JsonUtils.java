/*
 * Thin wrappers over one shared Gson instance that parse objects and lists and serialize back.
 */
package com.galnelia.autils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 工具类（Gson）
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * JSON 转对象
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * JSON 数组转列表
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        // Building List<clazz> as a runtime type lets Gson create clazz elements, where a raw List
        // would yield generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * 对象转 JSON
     */
    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
