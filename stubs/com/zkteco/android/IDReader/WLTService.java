/*
 * Stand-in for the ZKTeco photo unpacker (not served): a stand-in card carries its photo already as
 * raw BGR, 102x126 pixels, top row first, so unpacking is a copy.
 */
package com.zkteco.android.IDReader;

public class WLTService {

    public static final int imgLength = IDPhotoHelper.WIDTH * IDPhotoHelper.HEIGHT * 3;

    /** Copies the card's photo into bmp: 1 on success, 0 when the photo is missing or short. */
    public static int wlt2Bmp(byte[] wlt, byte[] bmp) {
        if (wlt == null || bmp == null || wlt.length < imgLength || bmp.length < imgLength) return 0;
        System.arraycopy(wlt, 0, bmp, 0, imgLength);
        return 1;
    }
}
