/*
 * Static helpers that read device state from the platform: whether external storage is mounted,
 * the storage root path ending with a separator, the OS release string, and screen height and
 * width in pixels taken from the context's display metrics.
 */
package com.galnelia.personcheck.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * 设备相关
 */
public class MyDevice {
    public static boolean isExistExStorage(){
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取外部存储器路径
     * @return 要以File.separator结尾
     */
    public static String getExStoragePath(){
        // When storage is not mounted, an empty string comes back instead of a path, so callers
        // must check for it before appending file names.
        if(!isExistExStorage()){
            return "";
        }else{
            return Environment.getExternalStorageDirectory().getPath()+File.separator;
        }
    }

    public static String getOsVersion(){
        return Build.VERSION.RELEASE;
    }

    public static int getHeightPixels(Context context){
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.heightPixels;
    }
    public static int getWidthPixels(Context context){
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.widthPixels;
    }
}
