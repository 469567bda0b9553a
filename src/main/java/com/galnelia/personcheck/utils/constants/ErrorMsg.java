/*
 * Holds one shared error message string; its text means unknown error.
 */
package com.galnelia.personcheck.utils.constants;

public class ErrorMsg {
    public static final String NET_ERROR="未知错误";
}
