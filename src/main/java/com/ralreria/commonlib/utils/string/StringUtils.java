/*
 * String helpers for display: stripping SIP prefixes and address suffixes from names and numbers,
 * grouping IDs in threes, and building meeting invitation text from localized format strings read
 * through AppContext. The null-safe helpers return an empty string for null. isEmpty, toJson and
 * the two character-count helpers delegate to TextUtils, Convert and BytesUtils.
 */
package com.ralreria.commonlib.utils.string;

import android.text.TextUtils;

import com.ralreria.commonlib.R;
import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.data.callback.Convert;

/**
 * 字符串工具
 */
public class StringUtils {
    private static final String IPV4 = "^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])(\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])){3}$";

    private StringUtils() {
        throw new UnsupportedOperationException("u can't initialize me...");
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String toJson(Object obj) {
        return Convert.toJson(obj);
    }

    /**
     * 显示用名称：去掉"sip:"前缀和"@"后的域名/地址，如 sip:1001@10.0.0.1 → 1001；null时为""
     */
    public static String getFormatName(String name) {
        if (name == null) {
            return "";
        }
        String result = name.startsWith("sip:") ? name.substring(4) : name;
        int index = result.indexOf('@');
        // Requiring index > 0 keeps a value that starts with '@' whole, so sip:@host gives @host.
        return index > 0 ? result.substring(0, index) : result;
    }

    /**
     * 号码去掉"@IPv4地址"后缀，如 1001@10.0.0.1 → 1001；其它形式原样返回，null时为""
     */
    public static String getFormatNumber(String number) {
        if (number == null) {
            return "";
        }
        int index = number.indexOf('@');
        if (index > 0 && number.substring(index + 1).matches(IPV4)) {
            return number.substring(0, index);
        }
        return number;
    }

    /**
     * ID分段显示，每3位一个空格，如 123456789 → 123 456 789；null时为""
     */
    public static String splitString(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            // A space goes before every third character except the first, so 1234567 gives 123 456
            // 7.
            if (i > 0 && i % 3 == 0) {
                sb.append(' ');
            }
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 会议邀请文本，空的项不输出
     *
     * @param mediaType 0为语音会议，其它为视频会议
     */
    public static String getFormatMeetingInfo(String name, String startTime, String endTime, String number,
            String password, int mediaType, String account, String cloudName, String cloudNumber,
            String cloudUrl, String liveLink) {
        StringBuilder sb = new StringBuilder();
        appendLine(sb, R.string.meeting_info_subject, name);
        // The time line appears when either end is set, and a null end is filled in as an empty
        // string.
        if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
            sb.append(String.format(AppContext.getString(R.string.meeting_info_time),
                    startTime == null ? "" : startTime, endTime == null ? "" : endTime)).append('\n');
        }
        // The type line always appears, because its value is never empty.
        appendLine(sb, R.string.meeting_info_type, AppContext.getString(mediaType == 0
                ? R.string.meeting_info_type_voice : R.string.meeting_info_type_video));
        appendLine(sb, R.string.meeting_info_number, number);
        appendLine(sb, R.string.meeting_info_password, password);
        appendLine(sb, R.string.meeting_info_account, account);
        appendLine(sb, R.string.meeting_info_cloud_name, cloudName);
        appendLine(sb, R.string.meeting_info_cloud_number, cloudNumber);
        appendLine(sb, R.string.meeting_info_cloud_url, cloudUrl);
        appendLine(sb, R.string.meeting_info_live, liveLink);
        // trim removes the newline after the last line.
        return sb.toString().trim();
    }

    private static void appendLine(StringBuilder sb, int format, String value) {
        if (!TextUtils.isEmpty(value)) {
            // Each format string receives the value as its single argument.
            sb.append(String.format(AppContext.getString(format), value)).append('\n');
        }
    }

    /** 字符长度（中文按3计），见BytesUtils */
    public static int getStringCharCount(String string) {
        return BytesUtils.getStringCharCount(string);
    }

    /** 按字符长度截取（中文按3计），见BytesUtils */
    public static String subStringForCharCount(int count, String string) {
        return BytesUtils.subStringForCharCount(count, string);
    }
}
