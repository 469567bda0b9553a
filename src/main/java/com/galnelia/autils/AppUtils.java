/*
 * Keeps the Application in a static field so code anywhere can fetch the app context; initialize
 * must run first.
 */
package com.galnelia.autils;

import android.app.Application;
import android.content.Context;

/**
 * 应用上下文工具类，在 Application.onCreate 中初始化
 */
public class AppUtils {

    private static Application sApplication;

    /**
     * 初始化
     * @param application 应用
     */
    public static void initialize(Application application) {
        sApplication = application;
    }

    /**
     * 获取应用级 context
     */
    public static Context getAppContext() {
        // Before initialize is called, sApplication is null and this throws NullPointerException.
        return sApplication.getApplicationContext();
    }
}
