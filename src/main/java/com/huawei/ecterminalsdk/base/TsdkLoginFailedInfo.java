package com.huawei.ecterminalsdk.base;

/**
 * The no-argument constructor leaves the numbers at 0 and reasonDescription null.
 */
public class TsdkLoginFailedInfo {
    /**
     * 错误码
     */
    private int reasonCode;
    /**
     * 错误描述
     */
    private String reasonDescription;
    /**
     * 密码剩余重试次数
     */
    private int residualRetryTimes;
    /**
     *  用户锁定时间
     */
    private int lockInterval;

    public TsdkLoginFailedInfo() {
    }

    /**
     * Argument order is reasonCode, reasonDescription, lockInterval, residualRetryTimes, which is
     * not the field order. The last two are both int, so swapping them still compiles.
     */
    public TsdkLoginFailedInfo(int reasonCode, String reasonDescription, int lockInterval, int residualRetryTimes) {
        this.reasonCode = reasonCode;
        this.reasonDescription = reasonDescription;
        this.lockInterval = lockInterval;
        this.residualRetryTimes = residualRetryTimes;
    }

    /**
     *
     * @return the value of reasonCode
     */
    public int getReasonCode() {
        return reasonCode;
    }

    /**
     *
     * @param reasonCode value of reasonCode
     */
    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     *
     * @return the String value of reasonDescription
     */
    public String getReasonDescription() {
        return reasonDescription;
    }

    /**
     *
     * @param reasonDescription value of reasonDescription
     */
    public void setReasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }

    /**
     *
     * @return the value of lockInterval
     */
    public int getLockInterval() {
        // Returned as stored; no unit conversion is done here.
        return lockInterval;
    }

    /**
     *
     * @param lockInterval value of lockInterval
     */
    public void setLockInterval(int lockInterval) {
        this.lockInterval = lockInterval;
    }

    /**
     *
     * @return the value of residualRetryTimes
     */
    public int getResidualRetryTimes() {
        return residualRetryTimes;
    }

    /**
     *
     * @param residualRetryTimes value of residualRetryTimes
     */
    public void setResidualRetryTimes(int residualRetryTimes) {
        this.residualRetryTimes = residualRetryTimes;
    }


    @Override
    public String toString() {
        // Prints in constructor order; a null reasonDescription shows as 'null' inside the quotes.
        return "TsdkLoginFailedInfo{" +
                "reasonCode=" + reasonCode +
                ", reasonDescription='" + reasonDescription + '\'' +
                ", lockInterval=" + lockInterval +
                ", residualRetryTimes=" + residualRetryTimes +
                '}';
    }
}
