/*
 * Stand-in for javabase64's Base64 (it.sauronsoftware:javabase64, not served): standard Base64,
 * handed on to java.util.Base64.
 */
package it.sauronsoftware.base64;

public class Base64 {

    public static byte[] encode(byte[] bytes) {
        return java.util.Base64.getEncoder().encode(bytes);
    }

    public static byte[] decode(byte[] bytes) {
        return java.util.Base64.getDecoder().decode(bytes);
    }
}
