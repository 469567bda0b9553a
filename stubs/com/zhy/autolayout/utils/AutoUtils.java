/*
 * Stand-in for AutoLayout's AutoUtils (com.zhy:autolayout, not served): rescaling to a design
 * size is not done; the view stays as laid out.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
