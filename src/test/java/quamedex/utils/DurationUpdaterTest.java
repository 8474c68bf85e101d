/*
 * Checks how DurationUpdater sets a product's end time from a validity unit code and a count. It
 * reads and writes the cursor, end, original start and three mode flags through Kotlin reference
 * boxes. Each apply call resets the unit, the cursor and the daily-disabled flag, runs the updater
 * from FROM, and returns the end. The assertions pin the behaviour per code: minute and hour
 * codes, day codes where a missing or unknown unit also means days, calendar months, and code 80
 * with its expiry special case.
 */
package quamedex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.logarchive.LogManager;
import app.logarchive.TimeRepository;
import app.sale.ContractWithDepends;

import java.time.OffsetDateTime;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.ExecutorsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import truetime.TrueTimeClient;

@RunWith(RobolectricTestRunner.class)
public class DurationUpdaterTest {
    /**
     * A leap-year January 31st, so adding one month must clamp to February 29th.
     */
    private static final OffsetDateTime CURSOR = OffsetDateTime.parse("2024-01-31T10:15:30+01:00");
    private static final OffsetDateTime FROM = OffsetDateTime.parse("2024-01-01T00:00:00+01:00");

    private final ContractWithDepends product = new ContractWithDepends();
    /**
     * Ref boxes are shared with the updater, which writes its results into them, so the test reads
     * them back after invoke.
     */
    private final Ref.ObjectRef<OffsetDateTime> start = new Ref.ObjectRef<>();
    private final Ref.ObjectRef<OffsetDateTime> cursor = new Ref.ObjectRef<>();
    private final Ref.ObjectRef<OffsetDateTime> end = new Ref.ObjectRef<>();
    private final Ref.ObjectRef<OffsetDateTime> originalStart = new Ref.ObjectRef<>();
    private final Ref.BooleanRef dailyDisabled = new Ref.BooleanRef();
    private final Ref.BooleanRef dailyEnabled = new Ref.BooleanRef();
    private final Ref.BooleanRef monthly = new Ref.BooleanRef();

    /**
     * The daily-disabled flag is set to true before each run, while the other two flags keep
     * whatever earlier calls in the same test left in them.
     */
    private OffsetDateTime apply(String unit, int bound) {
        product.validityUnitOfMeasurement = unit;
        cursor.element = CURSOR;
        dailyDisabled.element = true;
        // The time repository's dispatcher wraps an executor that discards every task, so nothing
        // it schedules ever runs.
        ProductDurations helper = new ProductDurations(
                new TimeRepository(new LogManager(null), TrueTimeClient.build(),
                        ExecutorsKt.from(task -> { })));
        new DurationUpdater(start, product, cursor, end, dailyDisabled, dailyEnabled, monthly, helper,
                originalStart).invoke(bound, FROM);
        // Every run must store FROM as the start unchanged.
        assertSame(FROM, start.element);
        return end.element;
    }

    @Test
    public void minutesAndHoursAdvanceTheCursorWithoutChangingModes() {
        // "78" adds 90 minutes to the cursor, and the cursor box itself moves by the same amount.
        assertEquals(CURSOR.plusMinutes(90), apply("78", 90));
        assertEquals(CURSOR.plusMinutes(90), cursor.element);
        assertEquals(CURSOR.plusHours(3), apply("72", 3));
        assertTrue(dailyDisabled.element);
        assertFalse(dailyEnabled.element || monthly.element);
    }

    @Test
    public void daysCountInclusivelyAndMissingOrBadUnitMeansDays() {
        // Days count the cursor's own day: one day ends on the cursor itself, and five days end
        // four days later.
        assertEquals(CURSOR, apply("71", 1));
        assertEquals(CURSOR.plusDays(4), apply(null, 5));
        assertEquals(CURSOR.plusDays(6), apply("days", 7));
        assertTrue(dailyEnabled.element);
        // Counting in days sets the daily-enabled flag and clears the daily-disabled flag that
        // apply had set.
        assertFalse(dailyDisabled.element || monthly.element);
    }

    @Test
    public void monthsFollowTheCalendarAndEnableMonthlyMode() {
        // 2024-01-31 plus one month lands on 2024-02-29, and the daily-disabled flag is cleared.
        assertEquals(OffsetDateTime.parse("2024-02-29T10:15:30+01:00"), apply("77", 1));
        assertTrue(monthly.element);
        assertFalse(dailyDisabled.element);
    }

    @Test
    public void code80ZeroesTheOriginalStartOnlyForExpiry601() {
        // Without an expiry code, code 80 leaves the original start untouched.
        originalStart.element = CURSOR;
        assertEquals(CURSOR.plusMonths(2), apply("80", 2));
        assertTrue(monthly.element);
        assertEquals(CURSOR, originalStart.element);

        // The flag is cleared by hand because apply does not reset it between runs.
        monthly.element = false;
        product.expiryCode = "601";
        assertEquals(CURSOR.plusMonths(1), apply("80", 1));
        assertFalse(monthly.element);
        // With expiry "601" the original start becomes midnight of the cursor's day, and the
        // monthly flag stays false.
        assertEquals(OffsetDateTime.parse("2024-01-31T00:00:00+01:00"), originalStart.element);
    }

    @Test
    public void unhandledUnitOrMissingCursorLeavesTheEndAlone() {
        end.element = FROM;
        // Unit "99" leaves the earlier end, FROM, in place, and the cursor does not move.
        assertEquals(FROM, apply("99", 4));
        assertEquals(CURSOR, cursor.element);
        product.validityUnitOfMeasurement = "72";
        cursor.element = null;
        // With no cursor the updater runs even with a null helper, and the end comes out null.
        new DurationUpdater(start, product, cursor, end, dailyDisabled, dailyEnabled, monthly, null,
                originalStart).invoke(2, FROM);
        assertNull(end.element);
    }
}
