/*
 * Normalizes and masks phone numbers returned by the service. MobileUtils decides whether a
 * string, after an optional +86 prefix, is an 11-digit mobile number. A separate helper resolves a
 * theme attribute.
 */
package com.drabera.sdk.verify.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

/**
 * 工具集
 *
 */
public class VerifyHelper {

    private static final int INDEX_3 = 3;
    private static final String PHONE_PREFIX = "+86";

    /**
     * 获取真实手机号码，若为+86前缀的有效手机号则去掉前缀，否则原样返回
     * 
     * @param content 响应手机号码
     * @return 真实手机号码
     */
    public static String getRealPhone(String content) {
        String phone = content;
        // content must not be null. A "+86" prefix is stripped only when the rest is a valid
        // mobile number, e.g. "+8613512341111" gives "13512341111".
        boolean isReverse = phone.startsWith(PHONE_PREFIX) && MobileUtils
                .isMobile(phone.substring(INDEX_3));
        if (isReverse) {
            phone = phone.substring(INDEX_3);
        }
        return phone;
    }

    /**
     * 获取脱敏手机号
     * 
     * @param content 响应手机号码
     * @return 脱敏后的手机号，入参为空时返回空串
     */
    public static String getSecretPhone(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        String phone = content;
        final int head6 = 6;
        final int last4 = 4;
        boolean isReverse = phone.startsWith(PHONE_PREFIX) && MobileUtils
                .isMobile(phone.substring(INDEX_3));
        if (isReverse) {
            // "+8613512341111" keeps its first 6 characters "+86135" and last 4 "1111", giving
            // "+86135****1111".
            phone = phone.substring(0, head6) + "****"
                    + phone.substring(phone.length() - last4);
        } else if (MobileUtils.isMobile(phone)) {
            // "13512341111" becomes "135****1111"; a string that matches neither case is returned
            // unchanged.
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return phone;
    }

    public static int getAttrColor(Context context, int attrColor) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrColor, typedValue, true);
        // Returns the resolved resource id, not the color value itself, so callers still look the
        // color up.
        return typedValue.resourceId;
    }
}
