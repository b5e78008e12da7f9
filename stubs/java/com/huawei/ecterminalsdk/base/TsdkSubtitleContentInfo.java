// Stand-in for the conference SDK's Java layer (class TsdkSubtitleContentInfo), written from its callers.
package com.huawei.ecterminalsdk.base;

/**
 * One line of conference subtitles: who spoke and what.
 */
public class TsdkSubtitleContentInfo {
    private String name;
    private String text;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "TsdkSubtitleContentInfo{name=" + TsdkLogHelper.sensitiveInfoFilter(name).get() + ", text length="
                + (text == null ? 0 : text.length()) + "}";
    }
}
