/*
 * Implements Timestamped by forwarding each getter to the DateTimeDelegate held in delegate.
 * setTimeMillis and setDate replace the delegate with a new one built from their argument.
 * setYearMonthDay changes the existing delegate field by field. describe composes its text from
 * four of these forwarded getters.
 */
package datetime;

import clock.Timestamped;

import java.util.Date;

public class TimestampHolder implements Timestamped {

    public DateTimeDelegate delegate = new DateTimeDelegate();

    /**
     * Builds a fresh delegate for the check, so the result never depends on any holder's current
     * delegate.
     */
    public static boolean validate(int min) {
        return new DateTimeDelegate().validate(min);
    }

    @Override
    public long getTimeMillis() {
        return delegate.getTimeMillis();
    }

    @Override
    public int getHour() {
        return delegate.getHour();
    }

    @Override
    public void setTimeMillis(Long millis) {
        // A new delegate is created, so any fields set earlier on the old one are dropped.
        delegate = new DateTimeDelegate(millis);
    }

    @Override
    public int getYear() {
        return delegate.getYear();
    }

    @Override
    public String getZoneName() {
        return delegate.getZoneName();
    }

    @Override
    public boolean isDst() {
        return delegate.isDst();
    }

    @Override
    public int getMonth() {
        return delegate.getMonth();
    }

    @Override
    public int getDay() {
        return delegate.getDay();
    }

    @Override
    public int getMinute() {
        return delegate.getMinute();
    }

    @Override
    public void setDate(Date value) {
        delegate = new DateTimeDelegate(value);
    }

    @Override
    public void setYearMonthDay(int year, int month, int day) {
        // Year, month and day are applied in that order to the same delegate. An exception from a
        // later setter is only printed, so fields set before it stay changed and the caller is not
        // told.
        try {
            delegate.setYear(year);
            delegate.setMonth(month);
            delegate.setDay(day);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Date getDate() {
        return delegate.getDate();
    }

    @Override
    public String describe() {
        // Each of the four parts is separated by two spaces. The parts are the zone name, minute,
        // week name and millisecond part.
        return getZoneName() + "  " + getMinute() + "  " + getWeekName() + "  " + getMillisPart();
    }

    @Override
    public int getSecond() {
        return delegate.getSecond();
    }

    @Override
    public String getWeekName() {
        return delegate.getWeekName();
    }

    @Override
    public int getMillisPart() {
        return delegate.getMillisPart();
    }
}
