/*
 * Decodes Base64 text to bytes and those bytes to a Bitmap; malformed Base64 and bytes that are
 * not an image both end in null.
 */
package com.galnelia.personcheck.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 图片工具
 */
public class BitmapUtil {

    /**
     * Base64字符串转Bitmap，无法解码时返回null
     */
    public static Bitmap stringToBitmap(String string) {
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
            return null;
        }
    }
}
