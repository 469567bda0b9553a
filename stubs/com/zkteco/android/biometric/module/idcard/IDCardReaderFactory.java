/*
 * Stand-in for the ZKTeco reader factory (not served): builds the stand-in IDCardReader whatever
 * the transport and its parameters.
 */
package com.zkteco.android.biometric.module.idcard;

import android.content.Context;

import com.zkteco.android.biometric.core.device.TransportType;

import java.util.Map;

public class IDCardReaderFactory {

    public static IDCardReader createIDCardReader(Context context, TransportType type, Map<String, Object> params) {
        return new IDCardReader();
    }
}
