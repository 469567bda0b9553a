/*
 * Sets up app-wide singletons, storage folders, crash capture and analytics once per process
 * start, and exposes the Application instance statically.
 */
package com.galnelia.personcheck;

import android.app.Application;
import android.content.Context;

import com.galnelia.autils.AppUtils;
import com.galnelia.autils.FileUtils;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.CrashHandler;
import com.galnelia.personcheck.utils.SPTool;
import com.umeng.analytics.MobclickAgent;

public class MyApplication extends Application {

    private static MyApplication instance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // 获取应用级context
        mContext = getApplicationContext();
        // Stored before the helpers below run, so getInstance and getAppContext already work if
        // they are called during setup.
        instance = this;
        AppUtils.initialize(this);
        SPTool.init(this);
        initFolder();
        // 初始化全局异常捕获
        CrashHandler.getInstance().init(getApplicationContext());
        // 设置友盟统计方案
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Dereferences instance, so calling this before onCreate has run throws NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * 初始化文件夹.
     */
    private void initFolder() {

        // Each folder is created only when missing, so restarting the app leaves existing files
        // alone.
        if (!FileUtils.isExistDir(AppConfig.PATH)) {
            FileUtils.createDir(AppConfig.PATH);
        }
        if (!FileUtils.isExistDir(AppConfig.PATH_PHOTO)) {
            FileUtils.createDir(AppConfig.PATH_PHOTO);
        }
        if (!FileUtils.isExistDir(AppConfig.PATH_LOG)) {
            FileUtils.createDir(AppConfig.PATH_LOG);
        }
    }
}
