// Stand-in for the conference SDK's Java layer (class TsdkOnEvtQueryConfListResult), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * Result of querying the conference list.
 */
public class TsdkOnEvtQueryConfListResult {
    public Param param;

    public static class Param {
        public int result;
        public String reasonDescription;
        public TsdkConfListInfo confInfoList;

        @Override
        public String toString() {
            return "{result=" + result +
                    ", reasonDescription=" + reasonDescription +
                    ", confInfoList=" + confInfoList + "}";
        }
    }
}
