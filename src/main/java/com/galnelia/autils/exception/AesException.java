/*
 * Checked exception that wraps any AES encrypt or decrypt failure together with its cause.
 */
package com.galnelia.autils.exception;

/**
 * AES 加解密异常
 */
public class AesException extends Exception {

    public AesException(String message, Throwable cause) {
        super(message, cause);
    }
}
