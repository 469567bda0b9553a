/*
 * Filters repeated taps by remembering the last accepted click in static fields shared by all
 * callers.
 */
package com.galnelia.personcheck.utils;

import android.view.View;

/**
 * 防抖：同一控件在短时间内再次点击视为无效
 */
public class AntiShakeUtils {

    private static final long INTERVAL_TIME = 500;
    private static int lastViewHash;
    private static long lastClickTime;

    public static boolean isInvalidClick(View view) {
        long now = System.currentTimeMillis();
        int viewHash = System.identityHashCode(view);
        // Same view within 500 ms is rejected, and a rejection does not move the timer: taps at 0,
        // 400 and 600 ms are accepted, rejected, accepted.
        if (viewHash == lastViewHash && now - lastClickTime < INTERVAL_TIME) {
            return true;
        }
        lastViewHash = viewHash;
        lastClickTime = now;
        return false;
    }
}
