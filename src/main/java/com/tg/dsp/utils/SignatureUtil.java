/*
 * Signs content with its MD5 hex digest from MD5Builder.
 */
package com.tg.dsp.utils;

public class SignatureUtil {

    public static String md5Sign(String content) {
        return MD5Builder.getMD5(content);
    }
}
