/*
 * Stand-in for the ZKTeco SDK's transport kinds (not served); the app opens the reader by serial port.
 */
package com.zkteco.android.biometric.core.device;

public enum TransportType {
    SERIALPORT
}
