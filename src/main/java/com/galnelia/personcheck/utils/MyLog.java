/*
 * Logs through the Android Log class only when AppConfig.isDebug is true, and separately appends
 * lines to a daily file under AppConfig.PATH_LOG whatever that flag is. write builds the day's
 * file path, creates the directory and the file if missing, then appends one "tag:content" line.
 * Any exception is printed and swallowed, so logging never throws to the caller.
 */
package com.galnelia.personcheck.utils;

import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyLog {
    private static final String TAG="MyLog";

    public static void e(String content){
        if(AppConfig.isDebug){
            Log.e(TAG,content);
        }
    }

    public static void e(String tag, String content){
        if(AppConfig.isDebug){
            Log.e(tag,content);
        }
    }

    public static void d(String content){
        if(AppConfig.isDebug){
            Log.d(TAG,content);
        }
    }

    public static void write(String tag,String content){
        try {
            // One log file a day, named by the date.
            SimpleDateFormat format =   new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH );
            String fileDir=AppConfig.PATH_LOG;
            String filePath = fileDir+File.separator+format.format(new Date())+".log";
            if (!MyFileUtils.isExistPath(fileDir)){
                MyFileUtils.createDirectory(fileDir);
            }
            if(!MyFileUtils.isExistFile(filePath)){
                MyFileUtils.createFile(filePath);
            }

            MyFileUtils.writeToFileAppend(tag+":"+content+"\n",filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes under the class's default TAG.
     */
    public static void write(String content){
        write(TAG,content);
    }
}
