/*
 * Reformats compact digit dates into dashed and colon-separated form, and passes anything else
 * through unchanged.
 */
package com.galnelia.autils;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 格式化紧凑日期：yyyyMMdd → yyyy-MM-dd，yyyyMMddHHmmss → yyyy-MM-dd HH:mm:ss，null 或空 → ""，其他原样返回
     * @param date 紧凑日期
     * @return 格式化结果
     */
    public static String formatLong(String date) {
        if (date == null || date.length() == 0) {
            return "";
        }
        // Only all-digit input of length 8 or 14 passes, and nothing checks ranges, so "12345678"
        // becomes "1234-56-78".
        if (!date.matches("\\d{8}|\\d{14}")) {
            return date;
        }
        String day = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
        if (date.length() == 8) {
            return day;
        }
        return day + " " + date.substring(8, 10) + ":" + date.substring(10, 12) + ":" + date.substring(12, 14);
    }
}
