package com.huawei.ecterminalsdk.base;

/**
 * Only the implicit no-argument constructor exists, so fields start as 0 and null and are filled
 * through setters.
 */
public class TsdkFailedInfo {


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
     * 用户锁定时间
     */
    private int lockInterval;

    /**
     *
     * @return the value of reasonCode
     */
    public int getReasonCode() {
        return reasonCode;
    }

    /**
     * @param reasonCode of reasonCode
     */
    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     *
     * @return the String value of reasonDescription
     */
    public String getReasonDescription() {
        // Returns null if setReasonDescription was never called.
        return reasonDescription;
    }

    /**
     * @param reasonDescription of reasonDescription
     */
    public void setReasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }

    /**
     *
     * @return the value of residualRetryTimes
     */
    public int getResidualRetryTimes() {
        return residualRetryTimes;
    }

    /**
     * @param residualRetryTimes of residualRetryTimes
     */
    public void setResidualRetryTimes(int residualRetryTimes) {
        this.residualRetryTimes = residualRetryTimes;
    }


    /**
     *
     * @return the value of lockInterval
     */
    public int getLockInterval() {
        return lockInterval;
    }

    /**
     * @param lockInterval of lockInterval
     */
    public void setLockInterval(int lockInterval) {
        this.lockInterval = lockInterval;
    }

    @Override
    public String toString() {
        // A null reasonDescription prints as 'null' inside the quotes, which looks the same as the
        // literal text null.
        return "TsdkFailedInfo{" +
               "reasonCode=" + reasonCode +
               ", reasonDescription='" + reasonDescription + '\'' +
               ", residualRetryTimes=" + residualRetryTimes +
               ", lockInterval=" + lockInterval +
               '}';
    }
}
