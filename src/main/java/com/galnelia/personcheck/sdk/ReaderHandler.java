/*
 * Dispatches ReaderThread messages to an OnReaderListener on the thread whose Looper the handler
 * was built on, one callback per stage. msg.what is passed as the code so that a stage's start,
 * success and failure can be told apart. obj is null, an Integer result code or the IDCard from
 * ReaderSdk; codes outside the switch are ignored.
 */
package com.galnelia.personcheck.sdk;

import android.os.Handler;
import android.os.Message;

public class ReaderHandler extends Handler {

    private OnReaderListener listener;

    public ReaderHandler(OnReaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ReaderThread.MSG_OPEN_READER:
            case ReaderThread.MSG_OPEN_FAILED:
                listener.onOpenReader(msg.what, msg.obj);
                break;
            case ReaderThread.MSG_CLOSE_READER:
            case ReaderThread.MSG_CLOSE_OK:
            case ReaderThread.MSG_CLOSE_FAILED:
                listener.onCloseReader(msg.what, msg.obj);
                break;
            case ReaderThread.MSG_SELECT_CARD:
            case ReaderThread.MSG_SELECT_FAILED:
                listener.onAuthCard(msg.what, msg.obj);
                break;
            case ReaderThread.MSG_READ_CARD:
            case ReaderThread.MSG_READ_OK:
            case ReaderThread.MSG_READ_FAILED:
                listener.onReadCard(msg.what, msg.obj);
                break;
        }
    }
}
