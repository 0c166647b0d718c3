/*
 * Converts Persian dates to and from Julian day numbers with floor arithmetic and tests leap
 * years; jdnToDate finds the year, then gets the month and day by subtracting dateToJdn values.
 */
package calendar;

@Deprecated
public class PersianCalendar {
    /**
     * Floor modulo: the result takes the sign of b, so mod(-1, 2820) gives 2819 where Java's %
     * would give -1.
     */
    public static long mod(double a, double b) {
        return (long) (a - b * Math.floor(a / b));
    }

    // month is zero-based
    public static long dateToJdn(long year, int month, int day) {
        double epochYear = year - 474;
        // Months 0 to 5 get 31 days and later months get 30: month 6 adds 186, and month 7 adds
        // 30*7+6 = 216.
        return (mod(epochYear, 2820) + 473) * 365 +
				 (long) Math.floor(((mod(epochYear, 2820) + 474) * 682 - 110) / 2816.0) +
				 1948320 +
				 (long) Math.floor(epochYear / 2820) * 1029983 +
				 (month < 7 ? 31 * month : 30 * month + 6) + day;
    }

    public static boolean isLeapYear(int year) {
		return mod((mod(year - 474L, 2820) + 474 + 38) * 682, 2816) < 682;
    }

    // Converts a Julian day number to a packed date: year << 16 | month << 8 | day (month zero-based).
    public static long jdnToDate(long jdn){
   
        double days = jdn - dateToJdn(475, 0, 1);
        long cycle = (long) Math.floor(days / 1029983);
        
        long mod = mod(days,1029983);

        long yearOfCycle;
        // 1029982 is the largest remainder mod can give here, and it is handled apart from the
        // formula below.
        if (mod == 1029982) yearOfCycle = 2820; 
        else {
            long yearInCycle = (long) Math.floor((2816 * mod + 1031337) / 1028522);
            yearOfCycle = yearInCycle;
        }
        long year = 474 + 2820 * cycle + yearOfCycle;
        long dayOfYear = jdn + 1 - dateToJdn(year, 0, 1);
        int month;
        // Day of year 186 gives month ceil(186/31)-1 = 5; day 187 gives ceil(181/30)-1 = 6.
        if (dayOfYear <= 186) month = (int) (Math.ceil((double) dayOfYear / 31) - 1);
        else month = (int) (Math.ceil((double) (dayOfYear - 6) / 30) - 1);
        long day = jdn - (dateToJdn(year, month, 1)) + 1;
        int date = (int) day;
        return date | (month << 8) | (year << 16);
        
    }
}
