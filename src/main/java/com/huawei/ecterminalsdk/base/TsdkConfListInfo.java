/*
 * Wraps a list of TsdkConfBaseInfo records together with a separately stored count, both set and
 * read through plain accessors.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

public class TsdkConfListInfo {

    /**
     * Set independently of confInfoList, so it need not match the list's size.
     */
    private int currentCount;

    /**
     * 会议列表
     */
    private List<TsdkConfBaseInfo> confInfoList;

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public List<TsdkConfBaseInfo> getConfInfoList() {
        return confInfoList;
    }

    public void setConfInfoList(List<TsdkConfBaseInfo> confInfoList) {
        this.confInfoList = confInfoList;
    }

    @Override
    public String toString() {
        // The list is rendered through TsdkLogHelper.listMakeUp.
        return "TsdkConfListInfo{" + "currentCount=" + currentCount + ", confInfoList="
                + TsdkLogHelper.listMakeUp(confInfoList) + '}';
    }
}
