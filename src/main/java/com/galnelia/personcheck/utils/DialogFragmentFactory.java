/*
 * Shows and removes a single loading dialog, tagged "DIALOG", through the fragment manager given
 * to the constructor. show() clears any leftover fragment with that tag before adding a fresh
 * HDTYDialogFragment, and cancel() resets the flag and removes the fragment again.
 */
package com.galnelia.personcheck.utils;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 进度条工具函数
 */
public class DialogFragmentFactory {
    /**
     * Static, so every instance of this class shares one flag. While it is true, show() on any
     * instance does nothing until some instance calls cancel().
     */
    private static boolean ISSHOWING=false;
    FragmentManager mFragmentManager;

    public DialogFragmentFactory(FragmentManager fragmentManager){
        mFragmentManager=fragmentManager;

    }

    /**
     * 显示进度条
     */
    synchronized public void show() {
        if (mFragmentManager != null && !ISSHOWING) {
            ISSHOWING = true;
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            // A fragment with this tag may still be attached even when the flag is false, so it is
            // removed synchronously before a new one is shown.
            HDTYDialogFragment fragment = (HDTYDialogFragment)mFragmentManager.findFragmentByTag("DIALOG");
            if(fragment!=null) {
                try {
                    ft.remove(fragment).commitNowAllowingStateLoss();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
            HDTYDialogFragment dialogFragment = HDTYDialogFragment.newInstance();
            dialogFragment.show(mFragmentManager, "DIALOG");
        }
    }

    /**
     * 取消进度条
     */
    synchronized public void cancel()
    {
        ISSHOWING=false;
        HDTYDialogFragment fragment = (HDTYDialogFragment)mFragmentManager.findFragmentByTag("DIALOG");
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if(fragment!=null)
            ft.remove(fragment).commitNowAllowingStateLoss();
    }
}
