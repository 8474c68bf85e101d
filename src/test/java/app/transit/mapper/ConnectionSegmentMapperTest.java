/*
 * Feeds MainStep objects to ConnectionSegmentMapper.convertSteps and checks the fields of the
 * ConnectionSegment objects it returns. Departure and arrival times come in as yyyyMMddHHmmss
 * strings and leave in ISO form. Stop ids like "1:4521" become numbers, and -1 when missing or not
 * numeric. A single mapper instance serves every test, and in the last test it is shared by four
 * threads at once.
 */
package app.transit.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.fenteto.module.network.models.ztm.tp.FromObj;
import pl.fenteto.module.network.models.ztm.tp.MainStep;
import pl.fenteto.module.network.models.ztm.tp.ToObj;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType;

@RunWith(RobolectricTestRunner.class)
public class ConnectionSegmentMapperTest {
    private final ConnectionSegmentMapper mapper = new ConnectionSegmentMapper();

    private static FromObj from(String departure, String stopId, Integer stopIndex) {
        // Coordinates and the stop name are fixed; only the departure time, stop id and stop index
        // vary.
        return new FromObj(null, departure, null, null, 52.1, 21.1, "Centrum", null, null, stopId, stopIndex, null);
    }

    private static ToObj to(String arrival, String stopId, Integer stopIndex) {
        return new ToObj(arrival, null, null, null, 52.2, 21.2, "Dworzec", null, null, stopId, stopIndex, null);
    }

    private static MainStep step(FromObj from, ToObj to, Boolean walk, Boolean bus, Boolean tram,
                                 String headsign, String tripId, List<List<Double>> points) {
        // Every step has a distance of 149.9, which ends up as tariff distance 149 for a ride and
        // as 149 walking metres for a walk; the fraction is dropped, not rounded.
        return new MainStep(null, null, 2, 149.9, null, from, null, headsign, bus, tram, null, walk,
                null, points, null, "Route 15", null, null, null, to, null, tripId, null);
    }

    @Test
    public void rideStepCarriesItsTripLineVehicleIdsAndStopCount() {
        // Only the tram flag is set; the walk and bus flags are null.
        ConnectionSegment segment = mapper.convertSteps(Collections.singletonList(step(
                from("20240506070809", "1:4521", 7), to("20240506073000", "1:abc", 12),
                null, null, true, "15", "trip:77", null))).get(0);

        assertTrue(segment.getDepartureTimeFrom().startsWith("2024-05-06T07:08:09"));
        assertTrue(segment.getArrivalTimeTo().startsWith("2024-05-06T07:30:00"));
        // The digits after the colon become the stop id, so "1:4521" gives 4521 and "1:abc" gives
        // -1.
        assertEquals(4521, segment.getStopIdFrom());
        assertEquals(-1, segment.getStopIdTo());
        assertEquals(77, segment.getTrip().getTripId());
        assertEquals(15, segment.getTrip().getLine().getLineNumber());
        assertEquals(VehicleType.TRAM.getValue(), segment.getTrip().getLine().getVehicleType());
        assertEquals(149, segment.getTariffDistance());
        assertEquals(Integer.valueOf(0), segment.getWalkingDistanceMeters());
        // The stop count is the difference of the stop indexes: 12 - 7 = 5.
        assertEquals(Integer.valueOf(5), segment.getStopsCount());
    }

    @Test
    public void walkStepHasNoTripAndKeepsIncompletePointsAsZero() {
        // This is a walk with no arrival time and no stop ids; its second shape point has only one
        // coordinate.
        ConnectionSegment segment = mapper.convertSteps(Collections.singletonList(step(
                from("20240506070809", null, null), to(null, null, null), true, null, null, null, null,
                Arrays.asList(Arrays.asList(52.0, 21.0), Collections.singletonList(52.5))))).get(0);

        assertNull(segment.getTrip());
        // For a walk the 149.9 distance goes to walking metres, and the tariff distance is 0.
        assertEquals(Integer.valueOf(149), segment.getWalkingDistanceMeters());
        assertEquals(0, segment.getTariffDistance());
        // A null arrival time comes out as an empty string.
        assertEquals("", segment.getArrivalTimeTo());
        assertEquals(-1, segment.getStopIdFrom());
        // The missing longitude in the second point is filled with 0.0, so the point is kept, not
        // dropped.
        assertEquals(Arrays.asList(new ConnectionSegment.Point(52.0, 21.0), new ConnectionSegment.Point(52.5, 0.0)),
                segment.getSegments());
    }

    @Test
    public void stepsWithoutADepartureAreSkippedAndTheRestKeepTheirOrder() {
        // The second step has no origin at all, and the third has an origin with a null departure
        // time.
        List<ConnectionSegment> segments = mapper.convertSteps(Arrays.asList(
                step(from("20240506070000", "1:1", 1), null, true, null, null, null, null, null),
                step(null, null, true, null, null, null, null, null),
                step(from(null, "1:2", 2), null, true, null, null, null, null, null),
                step(from("20240506080000", "1:3", 3), null, true, null, null, null, null, null)));

        // Both steps without a departure are dropped, and the two that remain keep their input
        // order (stops 1 and 3).
        assertEquals(2, segments.size());
        assertEquals(1, segments.get(0).getStopIdFrom());
        assertEquals(3, segments.get(1).getStopIdFrom());
    }

    @Test
    public void unreadableDepartureDateFailsTheWholeConversion() {
        // A departure in another format throws ParseException out of convertSteps, with no partial
        // list returned.
        assertThrows(ParseException.class, () -> mapper.convertSteps(Collections.singletonList(
                step(from("06.05.2024", "1:1", 1), null, true, null, null, null, null, null))));
    }

    /** The planner's searches map their answers with one mapper on several IO threads at once. */
    @Test
    public void stepsMappedOnSeveralThreadsAtOnceKeepTheirTimes() throws Exception {
        // One ride step with 2026 times is reused for every conversion.
        List<MainStep> steps = Collections.singletonList(step(from("20260504064000", "1:1", 1),
                to("20260504070500", "1:2", 6), null, true, null, "15", "trip:77", null));
        java.util.concurrent.ExecutorService threads = java.util.concurrent.Executors.newFixedThreadPool(4);
        List<java.util.concurrent.Future<Integer>> wrong = new java.util.ArrayList<>();
        for (int t = 0; t < 4; t++) {
            // Each of the four tasks runs 2000 conversions on the shared mapper and counts results
            // whose times differ from the input's.
            wrong.add(threads.submit(() -> {
                int count = 0;
                for (int i = 0; i < 2000; i++) {
                    ConnectionSegment segment = mapper.convertSteps(steps).get(0);
                    if (!segment.getDepartureTimeFrom().startsWith("2026-05-04T06:40:00")
                            || !segment.getArrivalTimeTo().startsWith("2026-05-04T07:05:00")) count++;
                }
                return count;
            }));
        }
        for (java.util.concurrent.Future<Integer> f : wrong) {
            // get waits for each task and rethrows any exception it raised; every task's count
            // must be 0.
            assertEquals(Integer.valueOf(0), f.get());
        }
        threads.shutdown();
    }
}
