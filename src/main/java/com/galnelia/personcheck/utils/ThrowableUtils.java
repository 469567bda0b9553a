/*
 * Renders printStackTrace output, cause chain included, into a String, and returns an empty string
 * for null.
 */
package com.galnelia.personcheck.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常工具
 */
public class ThrowableUtils {

    /**
     * 获取完整的异常堆栈信息（含cause）
     */
    public static String getFullStackTrace(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
