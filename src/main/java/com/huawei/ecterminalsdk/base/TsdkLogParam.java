package com.huawei.ecterminalsdk.base;

/**
 * The no-argument constructor leaves path null and maxSizeKb, fileCount and level at 0.
 */
public class TsdkLogParam {

    /**
     * 日志路径
     */
    private String path;

    /**
     * 日志大小
     */
    private int maxSizeKb;

    /**
     * 日志文件数量
     */
    private int fileCount;

    /**
     * 日志等级
     * {@link com.huawei.ecterminalsdk.base.TsdkLogLevel}
     */
    private int level;

    public TsdkLogParam() {
    }

    /**
     *
     * @param path of path
     * @param maxSizeKb of maxSizeKb
     * @param fileCount of fileCount
     * @param level of level
     * {@link com.huawei.ecterminalsdk.base.TsdkLogLevel}
     */
    public TsdkLogParam(String path, int maxSizeKb, int fileCount, TsdkLogLevel level) {
        // level must not be null; its index is read at once, and a null throws
        // NullPointerException.
        this.path = path;
        this.maxSizeKb = maxSizeKb;
        this.fileCount = fileCount;
        this.level = level.getIndex();
    }

    /**
     *
     * @return the String value of path
     */
    public String getPath() {
        return path;
    }

    /**
     *
     * @param path of path
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     *
     * @return the value of maxSizeKb
     */
    public int getMaxSizeKb() {
        // The value is in kilobytes, as the name says; for example, 1024 means one megabyte.
        return maxSizeKb;
    }

    /**
     *
     * @param maxSizeKb of maxSizeKb
     */
    public void setMaxSizeKb(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
    }

    /**
     *
     * @return the value of fileCount
     */
    public int getFileCount() {
        return fileCount;
    }

    /**
     *
     * @param fileCount of fileCount
     */
    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    /**
     *
     * @return the value of level
     */
    public int getLevel() {
        // Returns the stored index, not a TsdkLogLevel.
        return level;
    }

    /**
     *
     * @param level  of level
     */
    public void setLevel(TsdkLogLevel level) {
        this.level = level.getIndex();
    }

    @Override
    public String toString() {
        // path goes through TsdkLogHelper.sensitiveInfoFilter before printing; the other fields
        // print raw.
        return "TsdkLogParam{" +
            "path='" + TsdkLogHelper.sensitiveInfoFilter(path).get() + '\'' +
            ", maxSizeKb=" + maxSizeKb +
            ", fileCount=" + fileCount +
            ", level=" + level +
            '}';
    }
}
