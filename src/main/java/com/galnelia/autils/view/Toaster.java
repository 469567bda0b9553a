/*
 * Shows toasts through one helper. normal, info and error all show a short toast and behave the
 * same; errorL and successL show a long one. The method names change nothing on screen.
 */
package com.galnelia.autils.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class Toaster {

    public static void normal(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void info(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void error(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void errorL(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void successL(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        // Toast.makeText needs a thread with a Looper, so callers normally run these on the main
        // thread.
        Toast.makeText(context, text, duration).show();
    }
}
