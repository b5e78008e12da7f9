// Stand-in for the conference SDK's older Java layer (class DateTime), written from its callers.
package cmpt.object;

/**
 * A date and time parsed from a certificate by TupParser.
 */
public class DateTime {
    private int year;

    private int month;

    private int day;

    private int hour;

    private int minute;

    private int second;

    private long utcSec;

    private long sec64;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setUtcSec(long utcSec) {
        this.utcSec = utcSec;
    }

    public void setSec64(long sec64) {
        this.sec64 = sec64;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second + " (utcSec=" + utcSec
                + ", sec64=" + sec64 + ")";
    }
}
