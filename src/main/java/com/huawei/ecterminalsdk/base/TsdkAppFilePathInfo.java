/*
 * Holds two directory paths, set either through the two-argument constructor or through the
 * setters.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkAppFilePathInfo {

    /**
     * 部门图标存放路径
     */
    private String deptFilePath;

    /**
     * 会控图标存放路径
     */
    private String iconFilePath;

    /**
     * Leaves both paths null until the setters fill them.
     */
    public TsdkAppFilePathInfo() {}

    public TsdkAppFilePathInfo(String deptFilePath, String iconFilePath) {
        this.deptFilePath = deptFilePath;
        this.iconFilePath = iconFilePath;
    }

    public String getDeptFilePath() {
        return deptFilePath;
    }

    public void setDeptFilePath(String deptFilePath) {
        this.deptFilePath = deptFilePath;
    }

    public String getIconFilePath() {
        return iconFilePath;
    }

    public void setIconFilePath(String iconFilePath) {
        this.iconFilePath = iconFilePath;
    }

    @Override
    public String toString() {
        // Both paths pass through sensitiveInfoFilter before logging, so the raw paths never
        // appear in the output; a null path is handed to the filter as is.
        return "TsdkAppFilePathInfo{" +
                    "deptFilePath='" + TsdkLogHelper.sensitiveInfoFilter(deptFilePath).get() + '\'' +
                    ", iconFilePath='" + TsdkLogHelper.sensitiveInfoFilter(iconFilePath).get() + '\'' +
                '}';
    }
}
