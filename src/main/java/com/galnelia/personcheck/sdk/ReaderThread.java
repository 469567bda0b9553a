/*
 * Runs the reader lifecycle on its own thread: it opens a ReaderSdk, loops through find, select
 * and read until stopRead is called, and then closes the reader. Each step posts a message to
 * ReaderHandler, so the listener callbacks run on the handler's thread. setOnReaderListener has to
 * be called before start(), because sendMessage drops every message while handler is null.
 */
package com.galnelia.personcheck.sdk;

import android.os.SystemClock;

import com.galnelia.personcheck.MyApplication;
import com.galnelia.personcheck.utils.MyLog;

/**
 * 身份证读卡线程
 */
public class ReaderThread extends Thread {

    public static final int MSG_OPEN_READER = 10;
    public static final int MSG_OPEN_FAILED = 11;
    public static final int MSG_CLOSE_READER = 20;
    public static final int MSG_CLOSE_OK = 21;
    public static final int MSG_CLOSE_FAILED = 22;
    public static final int MSG_SELECT_CARD = 30;
    public static final int MSG_SELECT_FAILED = 31;
    public static final int MSG_READ_CARD = 40;
    public static final int MSG_READ_OK = 41;
    public static final int MSG_READ_FAILED = 42;

    private static final int READ_INTERVAL = 100; // 读卡间隔

    private volatile boolean isStopped = false;
    private ReaderHandler handler;
    private OnReaderListener listener;
    private ReaderSdk readerSdk;

    {
        readerSdk = new ReaderSdk();
    }

    @Override
    public void run() {
        sendMessage(MSG_OPEN_READER, null);
        int openCode = readerSdk.openReader(MyApplication.getAppContext());
        if (openCode != ReaderSdk.RET_OK) {
            sendMessage(MSG_OPEN_FAILED, openCode);
            // On open failure the thread ends without closing the reader.
            return;
        }
           // The flag is checked once per pass, so a stop request waits until the current find,
           // select or read finishes.
           while (!isStopped) {
               sendMessage(MSG_SELECT_CARD, null);
               int findCardCode = readerSdk.findCard();
               if (findCardCode != ReaderSdk.RET_OK) {
                   sendMessage(MSG_SELECT_FAILED, findCardCode);
                   // Failed steps retry at once; the READ_INTERVAL pause applies only after a
                   // successful read.
                   continue;
               } else {
                   sendMessage(MSG_SELECT_CARD, null);
                   int selectCardCode = readerSdk.selectCard();
                   MyLog.e("ReaderThread:   selectCard   "+ selectCardCode);
                   if (selectCardCode != ReaderSdk.RET_OK) {
                       sendMessage(MSG_SELECT_FAILED, selectCardCode);
                       continue;
                   } else {
                       sendMessage(MSG_READ_CARD, null);
                       int readCode = readerSdk.readCard();
                       MyLog.e("ReaderThread:readCard   "+ readCode);
                       if (readCode != ReaderSdk.RET_OK) {
                           sendMessage(MSG_READ_FAILED, readCode);
                           continue;
                       } else {
                           // This IDCard is cleared by the next readCard, so a listener should
                           // copy what it needs while handling the message.
                           sendMessage(MSG_READ_OK, readerSdk.getIdCardInfo());
                       }
                       SystemClock.sleep(READ_INTERVAL);
                   }
               }
        }

        // Sent before closing because closeReader sets the card info to null on success.
        sendMessage(MSG_CLOSE_READER, readerSdk.getIdCardInfo());
        int closeCode = readerSdk.closeReader();
        if (closeCode == ReaderSdk.RET_OK) {
            isStopped = true;
            sendMessage(MSG_CLOSE_OK, closeCode);
            // Returns here on success, so the fields below are cleared only when closing fails.
            return;
        } else {
            sendMessage(MSG_CLOSE_FAILED, closeCode);
        }
        readerSdk = null;
        handler = null;
        listener = null;
    }

    public void setOnReaderListener(OnReaderListener listener) {
        this.listener = listener;
        // The handler is built on the calling thread's Looper; that thread must have one, and it
        // is where the callbacks run.
        this.handler = new ReaderHandler(this.listener);
    }

    public void stopRead() {
        isStopped = true;
    }

    private void sendMessage(int what, Object obj) {
        if (handler == null) return;
        handler.obtainMessage(what, obj).sendToTarget();
    }
}
