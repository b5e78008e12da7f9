package com.ralreria.cloudlink.utils;

import java.nio.charset.Charset;

/**
 * First letter of a name, for the coloured initial behind a caller: a Latin letter as it is, a
 * Chinese character by the pinyin initial of its GB2312 area/position code.
 */
public class FirstLetterUtil {
    // First area/position code of each initial in GB2312 level 1 (sorted by pinyin); the last
    // value ends "z".
    private static final int[]  SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] FIRST_LETTER  = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private FirstLetterUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * @return the upper-case initial of the first character, or "#" when it has none
     */
    public static String getFirstLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char ch = name.trim().charAt(0);
        if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
            return String.valueOf(Character.toUpperCase(ch));
        }
        byte[] bytes = String.valueOf(ch).getBytes(Charset.forName("GB2312"));
        if (bytes.length == 2) {
            int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            for (int i = 0; i < FIRST_LETTER.length; i++) {
                if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
                    return String.valueOf(Character.toUpperCase(FIRST_LETTER[i]));
                }
            }
        }
        return "#";
    }
}
