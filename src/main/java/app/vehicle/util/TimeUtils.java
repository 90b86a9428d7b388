package app.vehicle.util;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Time helpers for the car box, whose GPS dates are UTC.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Milliseconds since 1970 of a UTC date; month is 1-12. */
    public static long toMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis();
    }
}
