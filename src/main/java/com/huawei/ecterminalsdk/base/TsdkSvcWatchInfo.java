/*
 * Pairs a total count with a list of TsdkWatchList entries. An instance is either built empty and
 * filled through setters, or filled at once by the two-argument constructor.
 */
package com.huawei.ecterminalsdk.base;

import java.util.List;

public class TsdkSvcWatchInfo {
    private int totalCount;
    private List<TsdkWatchList> watchList;

    public TsdkSvcWatchInfo() {
    }

    /**
     * Stores both arguments as given: totalCount is not checked against the list size, and the
     * list is kept by reference.
     */
    public TsdkSvcWatchInfo(int totalCount, List<TsdkWatchList> watchList) {
        this.totalCount = totalCount;
        this.watchList = watchList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<TsdkWatchList> getWatchList() {
        return watchList;
    }

    public void setWatchList(List<TsdkWatchList> watchList) {
        this.watchList = watchList;
    }

    @Override
    public String toString() {
        // A null or empty watchList is passed straight to listMakeUp, so that method decides how
        // it prints.
        return "TsdkSvcWatchInfo{" +
                "totalCount=" + totalCount +
                ", watchList=" + TsdkLogHelper.listMakeUp(watchList) +
                "}";
    }
}
