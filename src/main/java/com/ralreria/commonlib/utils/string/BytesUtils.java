/*
 * Static helpers for measuring and truncating text by a weighted character count, for turning
 * bytes into hex text, and for hashing a string with SHA-1. The two length helpers count the same
 * way: a char above 255 counts as 3 and any other as 1. Because bytesToHex and getHashByString
 * work on byte arrays, the hash can be passed straight to the hex encoder.
 */
package com.ralreria.commonlib.utils.string;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * 字符操作工具包
 */
public class BytesUtils {

    private BytesUtils () {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    /**
     * 字符串截取（支持中文）
     * @param count 需要截取的长度
     * @param string 需要截取的字符串
     * @return 截取之后的字符串
     */
    public static String subStringForCharCount (int count, String string) {
        if (TextUtils.isEmpty(string)) {
            return " ";
        }
        int length = 0;
        int flag = 0;
        // Weights add up until the total passes count. For example, count 4 with "ab中c" gives 1,
        // 2, then 5 at index 2, so the result is "ab".
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) > 255) {
                length += 3;
            } else {
                length++;
            }
            if (length > count) {
                flag = i;
                break;
            }
        }
        if (length > count) {
            // flag is the index of the char that went over the limit, so that char is left out. If
            // the first char alone is over, the result is empty.
            return string.substring(0, flag);
        } else {
            return string;
        }
    }

    /**
     * 计算当前字符串所占用的字符长度
     * @param string
     *            需要计算的字符
     * @return 字符所占的长度
     */
    public static int getStringCharCount (String string) {
        int length = 0;
        if (TextUtils.isEmpty(string)) {
            return length;
        }
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) > 255) {
                length += 3;
            } else {
                length++;
            }
        }
        return length;
    }

    /**
     * 将byte数组转化为16进制字符串
     * @param bytes byte数组
     * @return 16进制字符串
     */
    public static String bytesToHex (byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        String str;
        for (byte aByte : bytes) {
            // Masking with 0xFF makes a signed byte 0..255, so -1 becomes "ff" and not a
            // sign-extended value.
            str = Integer.toHexString(aByte & 0xFF);
            // Pads single digits so each byte gives two chars, for example 0x0A becomes "0a", then
            // "0A" once uppercased.
            if (str.length() == 1) {
                sb.append("0");
            }
            sb.append(str);
        }
        return sb.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * 通过字符串生成SHA1码
     * @param str 需要生成的数值源
     * @return SHA1码的byte数组
     */
    public static byte[] getHashByString (String str) {
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("SHA1");
            msgDigest.reset();
            // The text is hashed as UTF-8 bytes, so the digest does not depend on the platform's
            // default charset.
            msgDigest.update(str.getBytes(StandardCharsets.UTF_8));
            return msgDigest.digest();
        } catch (Exception e) {
            return "".getBytes();
        }
    }

}
