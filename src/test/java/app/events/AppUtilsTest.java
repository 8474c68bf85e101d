/*
 * Checks AppUtils' static helpers: the ten-digit code format, left zero-padding to 16 characters,
 * showing and parsing server timestamps, and an incremental UTF-8 check. The UTF-8 check returns 0
 * when input is complete, -1 when it is malformed, and another value as state to resume a cut
 * sequence. The default time zone is set to UTC before each test and restored after it.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /**
     * Holds the default zone from before the test; restore() puts it back so other tests keep
     * their own zone.
     */
    private TimeZone saved;

    @Before
    public void utc() {
        saved = TimeZone.getDefault();
        // Times are shown in the default zone, so 23:30 at +0200 appears as 21:30 here.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void codeIsTenDigitsPlainOrGrouped3322() {
        assertTrue(AppUtils.isValidCode("1234567890"));
        // The grouped form is 3-3-2-2 digits; a 3-3-4 grouping fails.
        assertTrue(AppUtils.isValidCode("123-456-78-90"));
        assertFalse(AppUtils.isValidCode("123456789"));
        assertFalse(AppUtils.isValidCode("123-456-7890"));
        assertFalse(AppUtils.isValidCode("12345678901"));
    }

    @Test
    public void shortTextIsZeroPaddedTo16AndLongTextKept() {
        assertEquals("0000000000000042", AppUtils.padStartTo16("42"));
        // This 17-character text is already longer than 16, so it comes back unchanged.
        assertEquals("12345678901234567", AppUtils.padStartTo16("12345678901234567"));
    }

    @Test
    public void serverTimestampsWithOrWithoutMillisAreShownAsDateAndTime() {
        assertEquals("2024.05.06", AppUtils.toDottedDate("2024-05-06T23:30:00+0200"));
        assertEquals("21:30", AppUtils.toTimeOfDay("2024-05-06T23:30:00.250+0200"));
        // Day-first dotted text matches no server pattern and gives null, as empty text does.
        assertNull(AppUtils.toDottedDate("06.05.2024"));
        assertNull(AppUtils.toTimeOfDay(""));
    }

    @Test
    public void parseFallsBackToIsoAndSwallowsFailures() {
        // With an empty pattern list, parsing falls back to ISO; 21:30Z and 23:30+0200 are the
        // same instant.
        assertEquals(new Date(1715031000000L), AppUtils.parseDate("2024-05-06T21:30:00Z", Collections.emptyList()));
        assertEquals(new Date(1715031000000L), AppUtils.parseIsoDate("2024-05-06T23:30:00+0200"));
        assertNull(AppUtils.parseDate("not a date", Collections.emptyList()));
    }

    @Test
    public void utf8CheckAcceptsTextRejectsMalformedAndResumesCutSequences() {
        byte[] text = "za\u017c\u00f3\u0142\u0107 \u20ac \uD83D\uDE8C".getBytes(StandardCharsets.UTF_8);
        assertEquals(0, AppUtils.checkUtf8Partial(0, 0, text.length, text));
        byte[] bad = {(byte) 0xC0, (byte) 0x80};
        assertEquals(-1, AppUtils.checkUtf8Partial(0, 0, 2, bad));
        byte[] surrogate = {(byte) 0xED, (byte) 0xA0, (byte) 0x80};
        assertEquals(-1, AppUtils.checkUtf8Partial(0, 0, 3, surrogate));
        byte[] euro = {(byte) 0xE2, (byte) 0x82, (byte) 0xAC};
        // Stopping after two of the three bytes returns a state other than 0 and -1; passing that
        // state back with start 2 and end 3 completes the character.
        int state = AppUtils.checkUtf8Partial(0, 0, 2, euro);
        assertTrue(state != 0 && state != -1);
        assertEquals(0, AppUtils.checkUtf8Partial(state, 2, 3, euro));
        byte[] bus = "\uD83D\uDE8C".getBytes(StandardCharsets.UTF_8);
        state = AppUtils.checkUtf8Partial(0, 0, 1, bus);
        assertEquals(0, AppUtils.checkUtf8Partial(state, 1, 4, bus));
        byte[] o = "\u00f3".getBytes(StandardCharsets.UTF_8);
        state = AppUtils.checkUtf8Partial(0, 0, 1, o);
        assertEquals(-1, AppUtils.checkUtf8Partial(state, 0, 1, new byte[] {'x'}));
    }
}
