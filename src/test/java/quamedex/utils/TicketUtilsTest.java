/*
 * Checks how TicketUtils.Companion.tripState turns a passenger trip into a TicketStatus. Trips are
 * built with trip and cost, and state reads the result. A null trip, a trip without a start, or a
 * "Canceled" trip is UNKNOWN. "InProgre" trips are ACTIVE or AVAILABLE depending on their costs.
 * The other tested statuses ("Finished", "InProgress" and null) are EXPIRED.
 */
package quamedex.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET;
import ticket.TicketStatus;

@RunWith(RobolectricTestRunner.class)
public class TicketUtilsTest {
    /**
     * Only the start time, status and costs vary. With no costs a null list is passed rather than
     * an empty one, so those cases cover a trip without a cost list.
     */
    private static SPOTripOfPassengerGET trip(String start, String status, SPOTripOfPassengerGET.CostOfTrip... costs) {
        List<SPOTripOfPassengerGET.CostOfTrip> list = costs.length == 0 ? null : Arrays.asList(costs);
        return new SPOTripOfPassengerGET(1, null, list, null, null, null, null, null, null, null, null, start, null,
                7, status, null, null, null, null, null, null);
    }

    /**
     * Only the order and the end validation id vary between cases; the other slots stay fixed.
     */
    private static SPOTripOfPassengerGET.CostOfTrip cost(Integer order, Integer endValidationId) {
        return new SPOTripOfPassengerGET.CostOfTrip(100, order, null, null, null, endValidationId, null, null, 1,
                null, null);
    }

    private static TicketStatus state(SPOTripOfPassengerGET trip) {
        return TicketUtils.Companion.tripState(trip);
    }

    @Test
    public void missingTripStartOrCancelledTripIsUnknown() {
        assertEquals(TicketStatus.UNKNOWN, state(null));
        assertEquals(TicketStatus.UNKNOWN, state(trip(null, "InProgre")));
        assertEquals(TicketStatus.UNKNOWN, state(trip("2024-01-01T10:00:00+01:00", "Canceled")));
    }

    @Test
    public void finishedAndUnrecognisedStatusesAreExpired() {
        assertEquals(TicketStatus.EXPIRED, state(trip("2024-01-01T10:00:00+01:00", "Finished")));
        assertEquals(TicketStatus.EXPIRED, state(trip("2024-01-01T10:00:00+01:00", "InProgress")));
        assertEquals(TicketStatus.EXPIRED, state(trip("2024-01-01T10:00:00+01:00", null)));
    }

    @Test
    public void tripInProgressIsAvailableOnceItsLatestCostHasAnEndValidation() {
        String start = "2024-01-01T10:00:00+01:00";
        // With no costs at all, an in-progress trip is ACTIVE.
        assertEquals(TicketStatus.ACTIVE, state(trip(start, "InProgre")));
        // List position does not decide, the order does: the highest order, 2, has no end
        // validation, so the trip stays ACTIVE. The next case swaps them and becomes AVAILABLE.
        assertEquals(TicketStatus.ACTIVE, state(trip(start, "InProgre", cost(1, 55), cost(2, null))));
        assertEquals(TicketStatus.AVAILABLE, state(trip(start, "InProgre", cost(2, 55), cost(1, null))));
        // The cost with a null order does not count as later than order 1, and order 1's end
        // validation 8 makes the trip AVAILABLE.
        assertEquals(TicketStatus.AVAILABLE, state(trip(start, "InProgre", cost(null, null), cost(1, 8))));
    }
}
