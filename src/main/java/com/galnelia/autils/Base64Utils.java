package com.galnelia.autils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 工具类
 */
public class Base64Utils {

    /**
     * URL 安全的 Base64 编码（UTF-8，不换行），可放在 URL 路径中
     * @param text 原文
     * @return 编码结果
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
