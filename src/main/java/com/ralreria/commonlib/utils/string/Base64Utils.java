/*
 * Encodes text as UTF-8 bytes and returns the result as a Base64 string.
 */
package com.ralreria.commonlib.utils.string;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64编码
 */
public class Base64Utils {

    private Base64Utils() {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    /**
     * UTF-8字符串编码为不换行的Base64；null时为""
     */
    public static String encodeToString(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP leaves out line breaks, so the result stays on a single line.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
