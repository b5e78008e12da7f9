/*
 * Holds a version string and a link string for each of three client platforms, PC, iOS and
 * Android, set and read through plain accessors. toString prints only the three version strings
 * and leaves out the link fields, so a logged instance shows no links.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSoftTerminalInfo {

    private String ucPcVersionNum;

    private String uciOSVersionNum;

    private String ucAndroidVersionNum;

    private String ucPcLink;

    private String uciOSLink;

    private String ucAndroidLink;

    public String getUcPcVersionNum() {
        return ucPcVersionNum;
    }

    public void setUcPcVersionNum(String ucPcVersionNum) {
        this.ucPcVersionNum = ucPcVersionNum;
    }

    public String getUciOSVersionNum() {
        return uciOSVersionNum;
    }

    public void setUciOSVersionNum(String uciOSVersionNum) {
        this.uciOSVersionNum = uciOSVersionNum;
    }

    public String getUcAndroidVersionNum() {
        return ucAndroidVersionNum;
    }

    public void setUcAndroidVersionNum(String ucAndroidVersionNum) {
        this.ucAndroidVersionNum = ucAndroidVersionNum;
    }

    public String getUcPcLink() {
        return ucPcLink;
    }

    public void setUcPcLink(String ucPcLink) {
        this.ucPcLink = ucPcLink;
    }

    public String getUciOSLink() {
        return uciOSLink;
    }

    public void setUciOSLink(String uciOSLink) {
        this.uciOSLink = uciOSLink;
    }

    public String getUcAndroidLink() {
        return ucAndroidLink;
    }

    public void setUcAndroidLink(String ucAndroidLink) {
        this.ucAndroidLink = ucAndroidLink;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, because string concatenation
        // turns a null reference into "null". For example, an unset iOS version gives
        // uciOSVersionNum='null'.
        return "TsdkSoftTerminalInfo{" +
                "ucPcVersionNum='" + ucPcVersionNum + '\'' +
                ", uciOSVersionNum='" + uciOSVersionNum + '\'' +
                ", ucAndroidVersionNum='" + ucAndroidVersionNum + '\'' +
                '}';
    }
}
