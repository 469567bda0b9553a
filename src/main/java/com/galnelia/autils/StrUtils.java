/*
 * Null-safe checks for empty text, Chinese-name format, and the text after the last hyphen.
 */
package com.galnelia.autils;

/**
 * 字符串工具类
 */
public class StrUtils {

    /**
     * 是否为 null 或空串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否为中文姓名：两个及以上汉字，各部分之间可用间隔号"·"分隔
     */
    public static boolean isChineseName(String name) {
        // The U+00B7 separator may only sit between non-empty CJK runs, so a name with a leading
        // or trailing separator fails.
        return name != null && name.length() >= 2
                && name.matches("[\\u4e00-\\u9fa5]+(\\u00b7[\\u4e00-\\u9fa5]+)*");
    }

    /**
     * 取最后一个"-"之后的部分，如 "1-男" → "男"；不含"-"时原样返回，null 返回 ""
     */
    public static String rightSubStr(String str) {
        if (str == null) {
            return "";
        }
        // With no hyphen, lastIndexOf gives -1, so substring(0) returns the whole string; "a-"
        // gives "".
        return str.substring(str.lastIndexOf('-') + 1);
    }
}
