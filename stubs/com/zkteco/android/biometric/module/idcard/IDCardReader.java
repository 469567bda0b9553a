/*
 * Stand-in for the ZKTeco ID card reader (a serial device, not served): no hardware is driven.
 * The host lays a card on the reader with IDCardReader.presentCard(card); each presented card is
 * found, selected and read once, in the order presented.
 */
package com.zkteco.android.biometric.module.idcard;

import com.zkteco.android.biometric.module.idcard.exception.IDCardReaderException;
import com.zkteco.android.biometric.module.idcard.meta.IDCardInfo;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class IDCardReader {

    private static final long FIND_WAIT_MS = 100; // 无卡时寻卡等待, 约一次串口往返
    private static final LinkedBlockingQueue<IDCardInfo> CARDS = new LinkedBlockingQueue<>();

    private IDCardInfo foundCard;
    private IDCardInfo lastCard;

    /** 放卡: a person lays a card on the reader. */
    public static void presentCard(IDCardInfo card) {
        CARDS.add(card);
    }

    public void open(int index) throws IDCardReaderException {
    }

    public void close(int index) throws IDCardReaderException {
        foundCard = null;
    }

    /** True once for each presented card; with none, waits briefly and answers false. */
    public boolean findCard(int index) throws IDCardReaderException {
        try {
            foundCard = CARDS.poll(FIND_WAIT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            foundCard = null;
        }
        return foundCard != null;
    }

    public boolean selectCard(int index) throws IDCardReaderException {
        return true;
    }

    /** 1 when the found card was read (getLastIDCardInfo gives it), 0 when no card was found. */
    public int readCardEx(int index, int mode) throws IDCardReaderException {
        if (foundCard == null) return 0;
        lastCard = foundCard;
        foundCard = null;
        return 1;
    }

    public IDCardInfo getLastIDCardInfo() {
        return lastCard;
    }
}
