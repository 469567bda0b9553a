/*
 * Stand-in for the ZKTeco reader's checked exception (not served); the stand-in reader never fails.
 */
package com.zkteco.android.biometric.module.idcard.exception;

public class IDCardReaderException extends Exception {
}
