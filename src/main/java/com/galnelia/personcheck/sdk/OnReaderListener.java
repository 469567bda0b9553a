/*
 * ReaderHandler calls these with a ReaderThread message constant as code and that message's
 * payload as obj.
 */
package com.galnelia.personcheck.sdk;

public interface OnReaderListener {
    void onOpenReader(int code, Object obj);
    void onCloseReader(int code, Object obj);
    void onAuthCard(int code, Object obj);
    void onReadCard(int code, Object obj);
}
