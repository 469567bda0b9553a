/*
 * Checked exception for file failures; the message-only form suits errors that have no underlying
 * cause.
 */
package com.galnelia.autils.exception;

/**
 * 文件操作异常
 */
public class FileException extends Exception {

    public FileException(String message) {
        super(message);
    }

    public FileException(String message, Throwable cause) {
        super(message, cause);
    }
}
