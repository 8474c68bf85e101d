/*
 * Checks the request ids and operation gids produced by an IdempotenceManager built with caller
 * "7" and "SIM123". A request id is a leading 0 or 1, then a counter, then today's date as
 * yyyyMMdd. An operation gid ends with 7~SIM123, and the counter it advances is handed to a
 * callback.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.idempotence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class IdempotenceManagerTest {
    private final IdempotenceManager manager = new IdempotenceManager("7", "SIM123");
    /**
     * Today's date in the yyyyMMdd form the ids carry, taken from the default clock and time zone.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

    @Test
    public void requestIdCountsOnWithinTheDayAndRestartsFromTheClockOtherwise() {
        // The previous id 04+today has counter 4 and today's date, so the counter becomes 5 and
        // the id becomes 05+today.
        RequestId sameDay = manager.getRequestId("0" + 4 + today, 4);
        assertEquals("05" + today, sameDay.getValue());
        assertEquals(5, sameDay.getRequestCounter());

        // A previous id from another day restarts the counter from the clock, giving a value from
        // 0 to 86399, and the id then starts with 1.
        RequestId nextDay = manager.getRequestId("0419990101", 4);
        assertEquals("1" + nextDay.getRequestCounter() + today, nextDay.getValue());
        assertTrue(nextDay.getRequestCounter() >= 0 && nextDay.getRequestCounter() < 86400);

        // An empty previous id takes the same restart path and also starts with 1.
        assertTrue(manager.getRequestId("", 4).getValue().startsWith("1"));
    }

    @Test
    public void emptyPreviousRequestIdFallsBackToTheLastOneBuilt() {
        RequestId built = manager.getRequestId("", 0);
        // An empty argument returns the last request id built, while any other value comes back as
        // is.
        assertEquals(built.getValue(), manager.getPreviousRequestId(""));
        assertEquals("X", manager.getPreviousRequestId("X"));
    }

    @Test
    public void operationGidIsLaidOutWithATwoDigitCounterThatWrapsAfter99() {
        List<Integer> stored = new ArrayList<>();
        // The stored counter 5 is advanced to 6, which reaches the callback once and shows as 06
        // right after the 14-digit block.
        OperationResourceGid gid = manager.getOperationResourceGID("RC", "", 5, counter -> {
            stored.add(counter);
            return Unit.INSTANCE;
        });
        assertTrue(gid.getOperationSpoGid(), gid.getOperationSpoGid().matches("RC\\d{14}0600000" + "7~SIM123"));
        // with no previous operation the new one is its own predecessor
        assertEquals(gid.getOperationSpoGid(), gid.getPrevOperationSpoGid());
        assertEquals(Arrays.asList(6), stored);

        stored.clear();
        // Counter 99 wraps: the gid carries 00 at that place, and the callback is called twice,
        // both times with 0.
        OperationResourceGid wrapped = manager.getOperationResourceGID("RC", "PREV", 99, counter -> {
            stored.add(counter);
            return Unit.INSTANCE;
        });
        assertTrue(wrapped.getOperationSpoGid().matches("RC\\d{14}0000000" + "7~SIM123"));
        // A non-empty previous gid is passed through unchanged.
        assertEquals("PREV", wrapped.getPrevOperationSpoGid());
        assertEquals(Arrays.asList(0, 0), stored);
    }
}
