// Stand-in for the conference SDK's Java layer (class TsdkLogHelper), written from its callers.
package com.huawei.ecterminalsdk.base;

import java.util.List;
import java.util.function.Supplier;

/**
 * Log helpers that mask sensitive values (numbers, accounts, names) and print lists.
 */
public final class TsdkLogHelper {
    private TsdkLogHelper() {
    }

    /**
     * Keeps the first and last quarter of the text and masks the rest; text of up to two
     * characters is masked whole.
     */
    public static Supplier<String> sensitiveInfoFilter(String info) {
        return () -> {
            if (info == null) {
                return "null";
            }
            int len = info.length();
            if (len <= 2) {
                return "**".substring(0, len);
            }
            int keep = Math.max(1, len / 4);
            StringBuilder masked = new StringBuilder(info.substring(0, keep));
            for (int i = keep; i < len - keep; i++) {
                masked.append('*');
            }
            return masked.append(info.substring(len - keep)).toString();
        };
    }

    public static Supplier<String> sensitiveInfoFilter(int info) {
        return sensitiveInfoFilter(String.valueOf(info));
    }

    public static Supplier<String> sensitiveInfoFilter(Integer info) {
        return sensitiveInfoFilter(info == null ? null : String.valueOf(info));
    }

    public static String listMakeUp(List<?> list) {
        if (list == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            builder.append(i == 0 ? "" : ", ").append(list.get(i));
        }
        return builder.append(']').toString();
    }
}
