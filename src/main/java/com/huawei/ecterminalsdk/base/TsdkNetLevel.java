package com.huawei.ecterminalsdk.base;

/**
 * No constructor is declared, so both levels read 0 until set; a 0 looks the same as an unset
 * level.
 */
public class TsdkNetLevel {
    /**
     * 上行网络等级
     */
    private int upNetLevel;
    /**
     * 下行网络等级
     */
    private int downNetLevel;

    /**
     *
     * @return the value of upNetLevel
     */
    public int getUpNetLevel() {
        return upNetLevel;
    }

    /**
     *
     * @param upNetLevel  of upNetLevel
     */
    public void setUpNetLevel(int upNetLevel) {
        this.upNetLevel = upNetLevel;
    }

    /**
     *
     * @return the value of downNetLevel
     */
    public int getDownNetLevel() {
        return downNetLevel;
    }

    /**
     *
     * @param downNetLevel  of downNetLevel
     */
    public void setDownNetLevel(int downNetLevel) {
        this.downNetLevel = downNetLevel;
    }

    @Override
    public String toString() {
        // Both levels print raw.
        return "TsdkNetLevel{" +
                "upNetLevel=" + upNetLevel +
                ", downNetLevel=" + downNetLevel +
                '}';
    }
}
