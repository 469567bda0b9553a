/*
 * Static front for one MySpUtil instance. init stores the application context, and every save or
 * get passes that context with its key to MySpUtil, so init must run before any other call.
 */
package com.galnelia.personcheck.utils;

import android.content.Context;

/**
 * SharedPreferences工具，基于MySpUtil，须先在Application中init
 */
public class SPTool {

    private static Context mContext;
    private static final MySpUtil spUtil = new MySpUtil();

    public static void init(Context context) {
        // Keeps the application context, which outlives any activity passed in.
        mContext = context.getApplicationContext();
    }

    public static boolean saveString(String key, String value) {
        return spUtil.setString(mContext, key, value);
    }

    public static String getString(String key, String defValue) {
        return spUtil.getString(mContext, key, defValue);
    }

    public static boolean saveInt(String key, int value) {
        return spUtil.setInt(mContext, key, value);
    }

    public static int getInt(String key, int defValue) {
        return spUtil.getInt(mContext, key, defValue);
    }
}
