/*
 * Holds a subtitle enable flag and a source language code as ints, with accessors and a log
 * string.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkSubtitleService {
    private int isSubtitleEnable;
    private int srcLang;

    public int getIsSubtitleEnable() {
        return isSubtitleEnable;
    }

    public void setIsSubtitleEnable(int isSubtitleEnable) {
        this.isSubtitleEnable = isSubtitleEnable;
    }

    public int getSrcLang() {
        return srcLang;
    }

    public void setSrcLang(int srcLang) {
        this.srcLang = srcLang;
    }

    @Override
    public String toString() {
        // For an enable flag of 1 and a language of 2, the result is
        // TsdkSubtitleService{isSubtitleEnable='1,srcLang='2}.
        return "TsdkSubtitleService{" +
                "isSubtitleEnable='" + isSubtitleEnable + "," +
                "srcLang='" + srcLang + "" +
                "}";
    }
}
