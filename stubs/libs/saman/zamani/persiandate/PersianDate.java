// Stand-in for PersianDate (saman.zamani:persiandate, not served by Maven Central): a moment in
// time read as a Jalali (Solar Hijri) date and a clock time in the default time zone. The calendar
// arithmetic is the app's own calendar.PersianCalendar.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.TimeZone;

import calendar.PersianCalendar;

public class PersianDate {

    /** Julian day number of 1970-01-01, the first day of epoch time. */
    private static final long EPOCH_JDN = 2440588;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final long time;
    private final int hour;
    private final int minute;
    private final int shYear;
    private final int shMonth;
    private final int shDay;

    /** Now. */
    public PersianDate() {
        this(System.currentTimeMillis());
    }

    /** The moment [timeInMillis] milliseconds after the epoch. */
    public PersianDate(Long timeInMillis) {
        time = timeInMillis;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // The local calendar day as a Julian day number, converted by the Jalali arithmetic.
        long localMillis = time + TimeZone.getDefault().getOffset(time);
        long jdn = Math.floorDiv(localMillis, DAY_MILLIS) + EPOCH_JDN;
        long packed = PersianCalendar.jdnToDate(jdn);
        shYear = (int) (packed >> 16);
        shMonth = (int) ((packed >> 8) & 0xff) + 1;
        shDay = (int) (packed & 0xff);
    }

    /** Milliseconds since the epoch. */
    public Long getTime() {
        return time;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getShYear() {
        return shYear;
    }

    /** Month of the Jalali year, 1 (Farvardin) to 12 (Esfand). */
    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }
}
