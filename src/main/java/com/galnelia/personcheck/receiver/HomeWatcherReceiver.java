/*
 * Broadcast receiver that only logs why system dialogs were closed; it changes no state and starts
 * nothing.
 */
package com.galnelia.personcheck.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galnelia.personcheck.utils.MyLog;

/**
 * Home键监听：只记录关闭系统对话框的原因（homekey、recentapps等）
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and a missing reason extra is logged as null.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            MyLog.d("HomeWatcherReceiver reason: " + intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY));
        }
    }
}
