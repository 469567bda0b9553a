/*
 * Sets the text size of every TextView inside a dialog. setDialogFontSize takes the window's decor
 * view, and setViewFontSize walks the view tree recursively, sizing each TextView in dp.
 */
package com.galnelia.personcheck.utils.ui;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * 控制Dialog内控件属性
* @ClassName: DialogUtils
* 
*/
public class DialogUtils {

    /**
     * 设置字体字号
     * @param dialog
     * @param size
     */
    public static void setDialogFontSize(Dialog dialog, int size) {
        Window dialogWin = dialog.getWindow();
        // A dialog whose window is null is left unchanged.
        if (dialogWin != null) {
            setViewFontSize(dialogWin.getDecorView(), size);
        }
    }
    /**
     * 设置任意view的字体字号
     * @param view
     * @param size
     */
    private static void setViewFontSize(View view, int size) {
        // Groups are checked first and recursed into. Leaf TextViews, including subclasses such as
        // Button, get the size in dp units, and other views are ignored.
        if (view instanceof ViewGroup) {
            ViewGroup vGroup = (ViewGroup) view;
            int count = vGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                setViewFontSize(vGroup.getChildAt(i), size);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }
}
