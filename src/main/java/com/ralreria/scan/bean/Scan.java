/*
 * Holds one decoded code: its raw text, the symbology and content-form codes from ScanParam, and
 * fields that are filled only for certain forms. An SMS result fills the number and message, and a
 * Wi-Fi result fills the SSID, password and cipher mode. Fields that covertToScan doesn't set stay
 * null, or 0 for the int fields.
 */
package com.ralreria.scan.bean;

public class Scan
{
    /**
     * A ScanParam.ScanType code, or 0 when covertToScan finds no mapping for the library's type.
     */
    private int scanType;

    private String scanResult;

    /**
     * A ScanParam.ScanTypeForm code, or 0 for forms other than SMS, Wi-Fi and URL.
     */
    private int scanTypeForm;

    private String borderRect;

    private String zoomValue;

    /**
     * Filled only for SMS-form results, together with smsContent.
     */
    private String phoneNumber;

    private String smsContent;

    /**
     * Filled only for Wi-Fi-form results, together with password and cipherMode.
     */
    private String ssidNumber;

    private String password;

    /**
     * Copied unchanged from the library's Wi-Fi info, not mapped to a ScanParam code.
     */
    private int cipherMode;

    public int getScanType ()
    {
        return scanType;
    }

    public void setScanType (int scanType)
    {
        this.scanType = scanType;
    }

    public int getScanTypeForm ()
    {
        return scanTypeForm;
    }

    public void setScanTypeForm (int scanTypeForm)
    {
        this.scanTypeForm = scanTypeForm;
    }

    public String getScanResult ()
    {
        return scanResult;
    }

    public void setScanResult (String scanResult)
    {
        this.scanResult = scanResult;
    }


    public String getBorderRect ()
    {
        return borderRect;
    }

    public void setBorderRect (String borderRect)
    {
        this.borderRect = borderRect;
    }

    public String getZoomValue ()
    {
        return zoomValue;
    }

    public void setZoomValue (String zoomValue)
    {
        this.zoomValue = zoomValue;
    }

    public String getPhoneNumber ()
    {
        return phoneNumber;
    }

    public void setPhoneNumber (String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public String getSmsContent ()
    {
        return smsContent;
    }

    public void setSmsContent (String smsContent)
    {
        this.smsContent = smsContent;
    }

    public String getSsidNumber ()
    {
        return ssidNumber;
    }

    public void setSsidNumber (String ssidNumber)
    {
        this.ssidNumber = ssidNumber;
    }

    public String getPassword ()
    {
        return password;
    }

    public void setPassword (String password)
    {
        this.password = password;
    }

    public int getCipherMode ()
    {
        return cipherMode;
    }

    public void setCipherMode (int cipherMode)
    {
        this.cipherMode = cipherMode;
    }

    @Override
    public String toString ()
    {
        return "Scan{" +
                "scanType=" + scanType +
                ", scanResult='" + scanResult + '\'' +
                ", scanTypeForm=" + scanTypeForm +
                ", borderRect='" + borderRect + '\'' +
                ", zoomValue='" + zoomValue + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", smsContent='" + smsContent + '\'' +
                ", ssidNumber='" + ssidNumber + '\'' +
                ", password='" + password + '\'' +
                ", cipherMode=" + cipherMode +
                '}';
    }
}
