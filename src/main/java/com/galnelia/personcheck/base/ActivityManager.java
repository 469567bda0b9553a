/*
 * Process-wide singleton stack of live activities. BaseActivity pushes each one in onCreate and
 * pops it in onDestroy, and popAll finishes every activity still listed.
 */
package com.galnelia.personcheck.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class ActivityManager {
    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getScreenManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 入栈
     */
    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 出栈（不结束Activity）
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束并移除全部Activity
     */
    public void popAll() {
        // Each activity leaves the stack before finish is called, so its later onDestroy pop finds
        // nothing, and the loop ends once the stack is empty.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // Activities that are already closing are skipped, which avoids a second finish call.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
