/*
 * Holds subtitle settings together with a list of language codes: an enable flag, a source
 * language, a language count and the list itself, each with a getter and setter.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkSubtitleServiceInfo {
    private int enableSubtitle;
    private int srcLang;
    private int languageNum;
    private ArrayList<Integer> languageList;

    public int getEnableSubtitle() {
        return enableSubtitle;
    }

    public void setEnableSubtitle(int enableSubtitle) {
        this.enableSubtitle = enableSubtitle;
    }

    public int getSrcLang() {
        return srcLang;
    }

    public void setSrcLang(int srcLang) {
        this.srcLang = srcLang;
    }

    public int getLanguageNum() {
        return languageNum;
    }

    public void setLanguageNum(int languageNum) {
        // languageNum is stored on its own; setting languageList does not update it, so the two
        // agree only if callers set both.
        this.languageNum = languageNum;
    }

    public ArrayList<Integer> getLanguageList() {
        return languageList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here.
     */
    public void setLanguageList(ArrayList<Integer> languageList) {
        this.languageList = languageList;
    }

    @Override
    public String toString() {
        // Uses the same layout as the TsdkSubtitleService string, with the list rendered by
        // TsdkLogHelper.listMakeUp. For example, values 1, 2 and 3 give
        // enableSubtitle='1,srcLang='2,languageNum='3, followed by the rendered list.
        return "TsdkSubtitleServiceInfo{" +
                "enableSubtitle='" + enableSubtitle + "," +
                "srcLang='" + srcLang + "," +
                "languageNum='" + languageNum + "," +
                "languageList='" + TsdkLogHelper.listMakeUp(languageList) + "" +
                "}";
    }
}
