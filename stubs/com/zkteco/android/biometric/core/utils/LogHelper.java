/*
 * Stand-in for the ZKTeco SDK's log switch (not served): keeps the level; the stand-in logs nothing.
 */
package com.zkteco.android.biometric.core.utils;

public class LogHelper {

    private static int level;

    public static void setLevel(int logLevel) {
        level = logLevel;
    }
}
