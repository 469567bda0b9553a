/*
 * Process-wide crash hook. init registers the single instance as the default uncaught-exception
 * handler and keeps the handler that was there before. Each uncaught throwable is logged with its
 * thread name and full stack, then passed on to that earlier handler.
 */
package com.galnelia.personcheck.utils;

import android.content.Context;

/**
 * 全局异常捕获：写入日志后交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // 已经注册过时不重复保存，避免把自己当成原来的处理器
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        MyLog.write("CrashHandler", "线程" + thread.getName() + "异常：\n" + ThrowableUtils.getFullStackTrace(ex));
        // With no earlier handler, the log entry is all that happens.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
