package com.galnelia.personcheck.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnelia.autils.AppUtils;
import com.galnelia.autils.PrefUtils;
import com.galnelia.autils.StrUtils;

public class MyPrefUtils extends PrefUtils {

    /**
     * 从SP文件中获取String值
     *
     * @param spFileName   SP文件名
     * @param spKey        SP键
     * @param defaultValue 没有相应SP键时返回的默认值
     * @return
     */
    public static String getString(String spFileName, String spKey, String defaultValue) {
        // A blank file name or key returns "", not defaultValue.
        if (StrUtils.isEmpty(spFileName) || StrUtils.isEmpty(spKey)) {
            return "";
        }
        // A file not written yet holds no key, so defaultValue is returned.
        if (!isExist(spFileName)) {
            return defaultValue;
        }
        SharedPreferences preferences = AppUtils.getAppContext().getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return preferences.getString(spKey, defaultValue);
    }

    /**
     * 从SP文件中获取boolean值
     *
     * @param spFileName   SP文件名
     * @param spKey        SP键
     * @param defaultValue 没有相应SP键时返回的默认值
     * @return
     */
    public static boolean getBoolean(String spFileName, String spKey, boolean defaultValue) {
        // Blank arguments return false, not defaultValue.
        if (StrUtils.isEmpty(spFileName) || StrUtils.isEmpty(spKey)) {
            return false;
        }
        // A file not written yet holds no key, so defaultValue is returned.
        if (!isExist(spFileName)) {
            return defaultValue;
        }
        SharedPreferences preferences = AppUtils.getAppContext().getSharedPreferences(spFileName, Context.MODE_PRIVATE);
        return preferences.getBoolean(spKey, defaultValue);
    }
}
