/*
 * Validates phone strings with precompiled regular expressions. One pattern accepts 11-digit
 * mobile numbers that start with 1 followed by 3–9. Two landline patterns are chosen by the
 * string's length.
 */
package com.drabera.sdk.verify.util;

import java.util.regex.Pattern;

/**
 * 工具集
 *
 */
public class MobileUtils {
    private static final int VALUE_9 = 9;

    private static final Pattern NUMBER_PATTERN = Pattern.compile("^[1][3-9][0-9]{9}$");
    private static final Pattern AREA_CODE_NUMBER_PATTERN =
            Pattern.compile("^[0][0-" + VALUE_9 + "]{2,3}-[0-" + VALUE_9 + "]{5,10}$");
    private static final Pattern NOT_AREA_CODE_NUMBER_PATTERN =
            Pattern.compile("^[1-9]{1}[0-9]{5,8}$");

    public static boolean isMobile(String mobileNumber) {
        return NUMBER_PATTERN.matcher(mobileNumber).matches();
    }

    public static boolean isPhone(String phoneNumber) {
        final int phoneLength = 9;
        // Strings longer than 9 characters must carry a leading-0 area code and a hyphen, e.g.
        // "010-12345678". Shorter ones must be 6–9 digits not starting with 0.
        return phoneNumber.length() > phoneLength
                ? AREA_CODE_NUMBER_PATTERN.matcher(phoneNumber).matches()
                : NOT_AREA_CODE_NUMBER_PATTERN.matcher(phoneNumber).matches();
    }
}
