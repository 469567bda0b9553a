/*
 * Stand-in for the ZKTeco photo helper (not served): turns the card photo's raw BGR bytes
 * (102x126, top row first) into a Bitmap.
 */
package com.zkteco.android.IDReader;

import android.graphics.Bitmap;

public class IDPhotoHelper {

    public static final int WIDTH = 102;
    public static final int HEIGHT = 126;

    public static Bitmap Bgr2Bitmap(byte[] bgr) {
        int[] colors = new int[WIDTH * HEIGHT];
        for (int i = 0; i < colors.length; i++) {
            int b = bgr[i * 3] & 0xff, g = bgr[i * 3 + 1] & 0xff, r = bgr[i * 3 + 2] & 0xff;
            colors[i] = 0xff000000 | (r << 16) | (g << 8) | b;
        }
        return Bitmap.createBitmap(colors, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }
}
