// Stand-in for the conference SDK's Java layer (class TsdkOnEvtTimeZoneResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * The list of time zones.
 */
public class TsdkOnEvtTimeZoneResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;
        public TsdkTimeZoneInfoList timeZoneInfoList;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription +
                    ", timeZoneInfoList=" + timeZoneInfoList + "}";
        }
    }
}
