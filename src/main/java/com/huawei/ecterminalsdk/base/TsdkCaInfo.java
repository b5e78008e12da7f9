/*
 * Carries an issuer string and a certificate string through getters and setters; neither is parsed
 * or checked here, and both start null.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkCaInfo
{
    private String issuerInfo;
    
    private String certInfo;

    public String getIssuerInfo()
    {
        return issuerInfo;
    }

    public void setIssuerInfo(String issuerInfo)
    {
        this.issuerInfo = issuerInfo;
    }

    public String getCertInfo()
    {
        return certInfo;
    }

    public void setCertInfo(String certInfo)
    {
        this.certInfo = certInfo;
    }
    
}
