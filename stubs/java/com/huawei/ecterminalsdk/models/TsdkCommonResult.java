// Stand-in for the conference SDK's Java layer (class TsdkCommonResult), written from its callers.
package com.huawei.ecterminalsdk.models;

/**
 * A result code and its description, as an event hands them to TsdkNotify.
 */
public class TsdkCommonResult {
    public int result;

    private String reasonDescription;

    public TsdkCommonResult(int result, String reasonDescription) {
        this.result = result;
        this.reasonDescription = reasonDescription;
    }

    public int getResult() {
        return result;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    @Override
    public String toString() {
        return "TsdkCommonResult{result=" + result + ", reasonDescription='" + reasonDescription + "'}";
    }
}
