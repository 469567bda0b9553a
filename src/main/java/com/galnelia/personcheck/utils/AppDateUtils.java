/*
 * Formats the current day as eight digits, yyyyMMdd, using the device clock and the default time
 * zone.
 */
package com.galnelia.personcheck.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class AppDateUtils {

    /**
     * 今天，格式yyyyMMdd
     */
    public static String getNow8Long() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
