/*
 * Hashes a string with MD5 and returns the digest as hex text.
 */
package com.tg.dsp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Builder {

    /**
     * The MD5 of the UTF-8 bytes as 32 lowercase hex digits; null gives null.
     */
    public static String getMD5(String str) {
        if (str == null) {
            return null;
        }
        try {
            // An MD5 digest is always 16 bytes, so the result is always 32 characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns the signed byte into 0..255, so -1 gives "ff", and %02x pads 10 to
                // "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to support MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
