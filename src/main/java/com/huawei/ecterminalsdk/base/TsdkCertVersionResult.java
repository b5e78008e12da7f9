/*
 * Holds three certificate versions as strings: CA, client and the one named gm, each set and read
 * through plain accessors. Unlike TsdkCertVersionInfo, which keeps versions as ints, these values
 * are text, and nothing here parses or compares them.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkCertVersionResult {
    private String caCertVersion;
    private String clientCertVersion;
    private String gmCertVersion;

    public String getCaCertVersion() {
        return this.caCertVersion;
    }

    public void setCaCertVersion(String caCertVersion) {
        this.caCertVersion = caCertVersion;
    }

    public String getClientCertVersion() {
        return this.clientCertVersion;
    }

    public void setClientCertVersion(String clientCertVersion) {
        this.clientCertVersion = clientCertVersion;
    }

    public String getGmCertVersion() {
        return this.gmCertVersion;
    }

    public void setGmCertVersion(String gmCertVersion) {
        this.gmCertVersion = gmCertVersion;
    }

    @Override
    public String toString() {
        // Writes each version as it is, or the word null when it is unset. For example, it prints
        // caCertVersion=null when only the client and gm versions were set.
        return "TsdkCertVersionResult{" + "caCertVersion=" + (this.caCertVersion == null ? "null" : this.caCertVersion)
                + ", clientCertVersion="
                + (this.clientCertVersion == null ? "null" : this.clientCertVersion) + ", gmCertVersion="
                + (this.gmCertVersion == null ? "null" : this.gmCertVersion) + '}';
    }

}
