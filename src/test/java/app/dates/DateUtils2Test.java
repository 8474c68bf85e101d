/*
 * Checks DateUtils2's parsing helpers. durationBetween gives the first time minus the second in
 * milliseconds, or null when either side fails to parse. parseWithAnyPattern takes the first
 * pattern that parses, and the past and future checks reject text that does not parse.
 */
package app.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtils2Test {
    private final DateUtils2 dateUtils = new DateUtils2();

    @Test
    public void durationIsSignedAndNullWhenEitherSideFailsToParse() {
        // 10:01:30 minus 10:00:00 is 90 seconds, or 90000 ms; swapping the arguments on the next
        // line flips the sign.
        assertEquals(Long.valueOf(90000L), dateUtils.durationBetween("10:01:30", "10:00:00", "HH:mm:ss"));
        assertEquals(Long.valueOf(-90000L), dateUtils.durationBetween("10:00:00", "10:01:30", "HH:mm:ss"));
        assertNull(dateUtils.durationBetween("not a time", "10:00:00", "HH:mm:ss"));
    }

    @Test
    public void firstPatternThatParsesDecides() {
        // HH:mm is tried first, yet the expected value is the full-pattern parse, so the HH:mm
        // attempt must yield no date for this text.
        Date parsed = DateUtils2.parseWithAnyPattern(dateUtils, "2024-05-06 07:08",
                Arrays.asList("HH:mm", "yyyy-MM-dd HH:mm"));
        assertEquals(DateUtils2.parseDateWithPattern("2024-05-06 07:08", "yyyy-MM-dd HH:mm", null), parsed);
        assertNull(DateUtils2.parseWithAnyPattern(dateUtils, "garbage", Arrays.asList("HH:mm")));
    }

    @Test
    public void pastAndFutureUseTheDefaultPatternAndRejectUnparsableText() {
        assertTrue(DateUtils2.isInPast(dateUtils, "2000-01-01T00:00:00+0000"));
        assertFalse(DateUtils2.isInPast(dateUtils, "yesterday"));
        assertTrue(DateUtils2.isInFuture(dateUtils, "2999-01-01T00:00:00+0000", null, 2));
        assertFalse(DateUtils2.isAfterWithPatterns("2000-01-01", Arrays.asList("yyyy-MM-dd"), new Date()));
    }
}
