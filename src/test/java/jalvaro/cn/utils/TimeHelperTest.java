/*
 * Checks TimeHelper's duration texts and its signed day differences.
 */
package jalvaro.cn.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The trip-duration texts that the order and trip screens show. */
public class TimeHelperTest {

    @Test
    public void durationRoundsSecondsUpToWholeMinutes() {
        // 3661 s is 1 h 1 min 1 s. The leftover second rounds up to 02分钟, just as 1 s alone gives
        // 01分钟.
        assertEquals("00天01小时02分钟", TimeHelper.dayHoursMinuse(3661));
        assertEquals("00天00小时01分钟", TimeHelper.dayHoursMinuse(1));
        assertEquals("01天00小时", TimeHelper.dayHours(86400));
        // A negative input returns this message text instead of throwing.
        assertEquals("times必须大于等于0", TimeHelper.dayHours(-1));
    }

    @Test
    public void daysBetweenIsSignedAndZeroOnBadInput() {
        assertEquals(30, TimeHelper.daysBetween("2020-01-01", "2020-01-31"));
        assertEquals(-30, TimeHelper.daysBetween("2020-01-31", "2020-01-01"));
        // An unparsable date gives 0 rather than an exception.
        assertEquals(0, TimeHelper.daysBetween("not a date", "2020-01-01"));
    }
}
