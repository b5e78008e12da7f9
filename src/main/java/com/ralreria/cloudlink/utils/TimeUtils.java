/*
 * Formats a count of seconds as a zero-padded hours:minutes:seconds string for display, with
 * unitFormat supplying the two-digit padding.
 */
package com.ralreria.cloudlink.utils;

public class TimeUtils {
    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 传入秒，返回时间格式 00:00:00
     */
    public static String getTimeStr(long time) {
        // Negative input gives all zeros instead of a string with minus signs.
        if (time < 0) {
            return "00:00:00";
        }

        int minute = (int) (time / 60);
        if (minute < 60) {
            int second = (int) (time % 60);
            return "00:" + unitFormat(minute) + ":" + unitFormat(second);
        } else {
            int hour = minute / 60;
            minute = minute % 60;
            // The seconds are what remains after whole hours and minutes are removed. For example,
            // 3725 gives 62 minutes, which is 1 hour and 2 minutes, and 5 seconds, so the result
            // is "01:02:05".
            int second = (int) (time - hour * 3600 - minute * 60);
            return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
    }

    public static String unitFormat(int i) {
        String retStr;
        // Only 0 to 9 gets a leading zero; 10 and above, and negative numbers, are printed as they
        // are.
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = "" + i;
        }

        return retStr;
    }
}
