/*
 * Describes a paged conference-list query by an end-time string and a page index and size, with no
 * check on the format of the time or the range of either number.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 查询会议列表请求
 */
public class TsdkQueryConfListReq {

    /**
     * 查询截止时间
     */
    private String queryEndTime;

    /**
     * 分页索引
     */
    private int pageIndex;

    /**
     * 分页大小
     */
    private int pageSize;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getQueryEndTime() {
        return queryEndTime;
    }

    public void setQueryEndTime(String queryEndTime) {
        this.queryEndTime = queryEndTime;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Only queryEndTime passes through TsdkLogHelper.sensitiveInfoFilter; the paging numbers
        // print as they are.
        return "TsdkQueryConfListReq{" +
                "queryEndTime='" + TsdkLogHelper.sensitiveInfoFilter(queryEndTime).get() + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }
}
