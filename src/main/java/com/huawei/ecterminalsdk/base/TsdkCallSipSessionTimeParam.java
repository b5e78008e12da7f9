/*
 * Holds the SIP session timer settings: an enable flag, a keep-alive interval and a session time,
 * which the no-argument constructor sets to 1, 45 and 300.
 */
package com.huawei.ecterminalsdk.base;

/** SIP 呼叫会话定时器的相关配置参数。
 */
public class TsdkCallSipSessionTimeParam {
    
    /** 是否启用 SIP 呼叫会话定时器，默认值：1*/
    private int enableSessionTime;
    
    /** 保持通话 SIP 呼叫会话定时器的时间间隔。
     *  <ul><li>默认值：45秒</ul>*/
    private int keepAlive;
    
    /** SIP 呼叫会话定时器的有效时间。
     *  <ul><li>默认值：300秒</ul>*/
    private int sessionTime;
    
    public TsdkCallSipSessionTimeParam()
    {
        // Delegates to the three-argument constructor so the defaults live in one place; the field
        // docs give 45 and 300 in seconds.
        this(1,45,300);
    }


    /**
     * Stores all three values unchecked, so a zero interval or a keep-alive longer than the
     * session time is accepted here.
     */
    public TsdkCallSipSessionTimeParam(int enableSessionTime, int keepAlive, int sessionTime)
    {
        this.enableSessionTime = enableSessionTime;
        this.keepAlive = keepAlive;
        this.sessionTime = sessionTime;
    }



    /**
     * enableSessionTime字段的getter方法
     * @return 返回 enableSessionTime
     */
    public int getEnableSessionTime() {
        return enableSessionTime;
    }
    
    /**
     * enableSessionTime字段的setter方法
     * @param enableSessionTime 值
     */
    public void setEnableSessionTime(int enableSessionTime)
    {
        this.enableSessionTime = enableSessionTime;
    }
    
    /**
     * keepAlive字段的getter方法
     * @return 返回 keepAlive
     */
    public int getKeepAlive() {
        return keepAlive;
    }
    
    /**
     * keepAlive字段的setter方法
     * @param keepAlive 值
     */
    public void setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
    }
    
    /**
     * sessionTime字段的getter方法
     * @return 返回 sessionTime
     */
    public int getSessionTime() {
        return sessionTime;
    }
    
    /**
     * sessionTime字段的setter方法
     * @param sessionTime 值
     */
    public void setSessionTime(int sessionTime) {
        this.sessionTime = sessionTime;
    }

    @Override
    public String toString()
    {
        // Prints all three fields raw; none is masked.
        return "TsdkCallSipSessionTimeParam{"
                + "enableSessionTime="
                + enableSessionTime
                + ", keepAlive="
                + keepAlive
                + ", sessionTime="
                + sessionTime
                + '}';
    }
    
}
