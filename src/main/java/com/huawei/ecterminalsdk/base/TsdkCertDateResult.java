/*
 * Holds a certificate date split into year, month, day, hour, minute and second ints, plus two
 * long second counts, certUtcSec and certSec. Each field is a plain setter-and-getter pair with no
 * range check. Nothing links the split fields to the counts, so a caller must fill each one
 * itself, and any unset value reads as 0.
 */
package com.huawei.ecterminalsdk.base;

public class TsdkCertDateResult {
    private int certYear;

    private int certMonth;

    private int certDay;

    private int certHour;

    private int certMinute;

    private int certSecond;

    /**
     * These are longs, not ints, so second counts past Integer.MAX_VALUE fit without wrapping.
     */
    private long certUtcSec;

    private long certSec;

    public int getCertYear() {
        return this.certYear;
    }

    public void setCertYear(int certYear) {
        this.certYear = certYear;
    }

    public int getCertMonth() {
        return this.certMonth;
    }

    public void setCertMonth(int certMonth) {
        this.certMonth = certMonth;
    }

    public int getCertDay() {
        return this.certDay;
    }

    public void setCertDay(int certDay) {
        this.certDay = certDay;
    }

    public int getCertHour() {
        return this.certHour;
    }

    public void setCertHour(int certHour) {
        this.certHour = certHour;
    }

    public int getCertMinute() {
        return this.certMinute;
    }

    public void setCertMinute(int certMinute) {
        this.certMinute = certMinute;
    }

    public int getCertSecond() {
        return this.certSecond;
    }

    public void setCertSecond(int certSecond) {
        this.certSecond = certSecond;
    }

    public long getCertUtcSec() {
        return this.certUtcSec;
    }

    public void setCertUtcSec(long certUtcSec) {
        this.certUtcSec = certUtcSec;
    }

    public long getCertSec() {
        return this.certSec;
    }

    public void setCertSec(long certSec) {
        this.certSec = certSec;
    }
}
