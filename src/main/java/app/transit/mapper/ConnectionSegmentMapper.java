/*
 * Converts a trip planner's list of MainStep legs into ConnectionSegment objects in one
 * synchronized convertSteps call. Each step's compact departure and arrival timestamps are parsed
 * with the shared dateFormat and rewritten in an ISO-8601-style pattern, and colon-separated stop
 * and trip ids are reduced to their trailing integers. Ride steps get a Trip and Line built from
 * the headsign, route name and vehicle flags, while walk steps carry no trip. Missing values
 * become -1, 0, 0.0 or empty strings. Steps without a departure object or date are dropped, and
 * any parse error aborts the whole call.
 */
package app.transit.mapper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.dates.DateUtils2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.fenteto.module.network.models.ztm.tp.FromObj;
import pl.fenteto.module.network.models.ztm.tp.MainStep;
import pl.fenteto.module.network.models.ztm.tp.ToObj;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Line;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Trip;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.enums.LineType;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType;

/**
 * Holds the one parse format that every convertSteps call shares, so one instance can serve many
 * searches.
 */
public final class ConnectionSegmentMapper {

    /**
     * Parses fourteen-digit timestamps in year, month, day, hour, minute, second order with no
     * separators. SimpleDateFormat keeps mutable state while parsing, so this single instance is
     * used only inside the synchronized convertSteps.
     */
    public final SimpleDateFormat dateFormat;

    public final DateUtils2 formatter;

    public ConnectionSegmentMapper() {
        dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        formatter = new DateUtils2();
    }

    // Synchronized: the planner's one repository maps the answers of searches that run at once
    // on the IO threads (a new search starts before the one it cancels has mapped its steps).
    public final synchronized List<ConnectionSegment> convertSteps(final List<MainStep> steps) {
        // Any Throwable from the body, including the checked ParseException from dateFormat.parse,
        // is rethrown unchanged. One malformed timestamp therefore fails the whole list instead of
        // skipping that step.
        try {
            final List<ConnectionSegment> convertedSteps = new ArrayList<>();
            int index = 0;
            for (final MainStep step : steps) {
                // This follows an indexed loop's overflow check: after Integer.MAX_VALUE steps the
                // counter wraps negative, and throwIndexOverflow raises an ArithmeticException.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                index++;
                final FromObj departureObj = step.getFromObj();
                // A step with no departure object yields no segment. Later code calls
                // step.getFromObj() again without a null check and relies on it returning this
                // same non-null object.
                if (departureObj == null) {
                    continue;
                }
                final String fromObjDepartureDate = departureObj.getDepartureDateObj();
                // Steps with no departure timestamp are dropped too, because everything below sits
                // inside this check.
                if (fromObjDepartureDate != null) {
                    final Date fromObjDate = dateFormat.parse(fromObjDepartureDate);
                    if (fromObjDate != null) {


                        String departureDate = DateUtils2.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", fromObjDate);

                        String arrivalDate;
                        ToObj arrivalObj = step.getToObj();
                        String arrivalObjDate = arrivalObj != null ? arrivalObj.getArrivalDateObj() : null;
                        // A missing arrival timestamp leaves arrivalDate empty and keeps the step.
                        // A present but malformed one throws from parse instead.
                        if (arrivalObjDate != null) {
                            final Date toObjDate = dateFormat.parse(arrivalObjDate);
                            if (toObjDate != null) {

                                arrivalDate = DateUtils2.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ", toObjDate);
                            } else {
                                // A null arrival parse drops the step even though its departure
                                // side was valid.
                                continue;
                            }
                        } else {
                            arrivalDate = "";
                        }

                        String fromGlobalIdStop = step.getFromObj().getStopId();
                        int fromGlobalIdStopValue;
                        if (fromGlobalIdStop != null) {

                            // The numeric id is the last part of the colon-separated stop id.
                            String globalIdPart = (String) CollectionsKt.lastOrNull(StringsKt.split(fromGlobalIdStop, new String[]{":", ":ks"}, false, 0));
                            Integer globalIdInt = globalIdPart != null ? StringsKt.toIntOrNull(globalIdPart) : null;
                            // Example: "zone:12:345" splits to [zone, 12, 345], so the value is
                            // 345. A non-numeric last part such as "345a", or a null id, gives -1.
                            fromGlobalIdStopValue = globalIdInt != null ? globalIdInt : -1;
                        } else {
                            fromGlobalIdStopValue = -1;
                        }

                        String toGlobalStopId = null;
                        ToObj toObj = step.getToObj();
                        if (toObj != null) toGlobalStopId = toObj.getStopId();
                        int toGlobalStopIdValue;
                        if (toGlobalStopId != null) {

                            // The arrival stop id is reduced the same way. With no arrival object
                            // or no id, the value is -1.
                            String globalIdPart = (String) CollectionsKt.lastOrNull(StringsKt.split(toGlobalStopId, new String[]{":", ":ks"}, false, 0));
                            Integer globalIdInt = globalIdPart != null ? StringsKt.toIntOrNull(globalIdPart) : null;
                            toGlobalStopIdValue = globalIdInt != null ? globalIdInt : -1;
                        } else {
                            toGlobalStopIdValue = -1;
                        }

                        Boolean isWalkStep = step.isWalkStep();
                        // A null walk flag counts as a ride step.
                        boolean isWalkStepBool = isWalkStep != null ? isWalkStep : false;

                        // Exactly one of the two distances carries the step's distance, truncated
                        // toward zero by the int cast, so 152.9 becomes 152. The other is 0, and
                        // both are 0 when the distance is missing.
                        int distanceWalk = (isWalkStepBool && step.getDistance() != null) ? (int) step.getDistance().doubleValue() : 0;

                        int distanceNonWalk = (!isWalkStepBool && step.getDistance() != null) ? (int) step.getDistance().doubleValue() : 0;

                        List<ConnectionSegment.Point> points = new ArrayList<>();
                        Iterable<List<Double>> stepPoints = step.getPoints();
                        if (stepPoints != null) {
                            // Each point is a [latitude, longitude] list. A null entry or a
                            // missing coordinate becomes 0.0, so [52.2] maps to (52.2, 0.0).
                            for (List<Double> p : stepPoints) {
                                Double latValue = p != null ? (Double) CollectionsKt.getOrNull(p, 0) : null;
                                double lat = latValue != null ? latValue : 0.0;
                                Double lonValue = p != null ? (Double) CollectionsKt.getOrNull(p, 1) : null;
                                double lon = lonValue != null ? lonValue : 0.0;
                                points.add(new ConnectionSegment.Point(lat, lon));
                            }
                        }

                        Trip trip;
                        // Only ride steps get a Trip; walk steps pass a null trip.
                        if (!isWalkStepBool) {

                            String stepTripId = step.getTripId();
                            int stepTripIdValue;
                            if (stepTripId != null) {

                                // Only ":" splits the trip id here, so "a:b:77" gives 77. A null
                                // id or a non-numeric last part gives -1.
                                String tripIdPart = (String) CollectionsKt.lastOrNull(StringsKt.split(stepTripId, new String[]{":"}, false, 0));
                                Integer tripIdInt = tripIdPart != null ? StringsKt.toIntOrNull(tripIdPart) : null;
                                stepTripIdValue = tripIdInt != null ? tripIdInt : -1;
                            } else {
                                stepTripIdValue = -1;
                            }

                            String headsign = step.getHeadsign();
                            int headsignValue;
                            // The whole headsign must parse as an integer. A non-numeric headsign
                            // gives -1 here and again for the direction below.
                            if (headsign != null) {
                                Integer headsignInt = StringsKt.toIntOrNull(headsign);
                                headsignValue = headsignInt != null ? headsignInt : -1;
                            } else {
                                headsignValue = -1;
                            }

                            // Every ride step is typed as urban transport, whatever its vehicle.
                            int lineType = LineType.URBAN_TRANSPORT.getValue();

                            // Vehicle flags are checked in the order bus, tram, trolleybus, and
                            // the first one equal to TRUE wins. areEqual treats null as not TRUE,
                            // so a step with no flag set is typed as TRAIN.
                            Boolean bus = step.isBusStep();
                            VehicleType v;
                            if (Intrinsics.areEqual(bus, Boolean.TRUE))
                                v = VehicleType.BUS;
                            else {

                                Boolean tram = step.isTramStep();
                                if (Intrinsics.areEqual(tram, Boolean.TRUE))
                                    v = VehicleType.TRAM;
                                else {

                                    Boolean trolleybus = step.isTrolleybusStep();
                                    if (Intrinsics.areEqual(trolleybus, Boolean.TRUE))
                                        v = VehicleType.TROLLEY_BUS;
                                    else
                                        v = VehicleType.TRAIN;
                                }
                            }
                            int vehicleType = v.getValue();

                            // The route's long name fills both the route number and the direction
                            // name, and is empty when absent.
                            String routeNumber = step.getRouteLongName();
                            String routeNumberValue = routeNumber != null ? routeNumber : "";

                            int direction;
                            String headsignInner = step.getHeadsign();
                            if (headsignInner != null) {
                                Integer headsignInnerInt = StringsKt.toIntOrNull(headsignInner);
                                direction = headsignInnerInt != null ? headsignInnerInt : -1;
                            } else {
                                direction = -1;
                            }

                            String nameForDirection = step.getRouteLongName();
                            String nameForDirectionValue = nameForDirection != null ? nameForDirection : "";

                            // The trailing -1, -1 and empty string are constants; no step data
                            // feeds them.
                            Line line = new Line(
                                    headsignValue,
                                    lineType,
                                    vehicleType,
                                    routeNumberValue,
                                    direction,
                                    nameForDirectionValue,
                                    (short) -1,
                                    -1,
                                    ""
                            );

                            // The trip is labelled with the departure and arrival stop names,
                            // which are empty strings when absent.
                            FromObj fromObj = step.getFromObj();
                            String tripName = fromObj != null ? fromObj.getName() : null;
                            String tripNameValue = tripName != null ? tripName : "";

                            ToObj toObjInner = step.getToObj();
                            String toName = toObjInner != null ? toObjInner.getName() : null;
                            String toNameValue = toName != null ? toName : "";

                            trip = new Trip(
                                    line,
                                    stepTripIdValue,
                                    -1,
                                    -1,
                                    "",
                                    tripNameValue,
                                    null,
                                    toNameValue,
                                    true,
                                    false,
                                    false,
                                    false,
                                    EmptyList.INSTANCE,
                                    null,
                                    null,
                                    null
                            );
                        } else {
                            trip = null;
                        }

                        // This argument gets the departure stop's name, not an id.
                        String fromGlobalStopId = step.getFromObj().getName();
                        // The stop index doubles as the platform id and is -1 when missing.
                        // Coordinates default to 0.0.
                        int fromGlobalStopIdValue = step.getFromObj().getStopIndex() != null ? step.getFromObj().getStopIndex() : -1;
                        String fromPlatformName1 = step.getFromObj().getName();
                        String fromPlatformNameValue = fromPlatformName1 != null ? fromPlatformName1 : "";
                        double fromPlatformLat = step.getFromObj().getLat() != null ? step.getFromObj().getLat() : 0.0;
                        double fromPlatformLon = step.getFromObj().getLon() != null ? step.getFromObj().getLon() : 0.0;
                        EmptyList fromPlatformLines = EmptyList.INSTANCE;
                        Platform fromPlatform = new Platform(
                                fromGlobalStopIdValue,
                                fromPlatformNameValue,
                                fromPlatformLat,
                                fromPlatformLon,
                                fromPlatformLines,
                                null
                        );

                        // The short form uses 0 for a missing index, unlike the -1 used for the
                        // platform. The cast keeps only the low 16 bits, so an index of 40000
                        // becomes -25536.
                        short fromGlobalStopIdShort = (short) (step.getFromObj().getStopIndex() != null ? step.getFromObj().getStopIndex() : 0);

                        ToObj toObjForPlatform1 = step.getToObj();
                        String toPlatformName1 = toObjForPlatform1 != null ? toObjForPlatform1.getName() : null;
                        String toPlatformNameValue = toPlatformName1 != null ? toPlatformName1 : "";
                        // Arrival platform fields fall back to -1, empty strings and 0.0 when
                        // there is no arrival object or value.
                        int toPlatformGlobalStopIdValue = step.getToObj() != null && step.getToObj().getStopIndex() != null ? step.getToObj().getStopIndex() : -1;
                        String toPlatformName2 = step.getToObj() != null ? step.getToObj().getName() : null;
                        String toPlatformNameValue2 = toPlatformName2 != null ? toPlatformName2 : "";
                        double toPlatformLat = step.getToObj() != null && step.getToObj().getLat() != null ? step.getToObj().getLat() : 0.0;
                        double toPlatformLon = step.getToObj() != null && step.getToObj().getLon() != null ? step.getToObj().getLon() : 0.0;
                        EmptyList toPlatformLines = fromPlatformLines;
                        Platform platform = new Platform(
                                toPlatformGlobalStopIdValue,
                                toPlatformNameValue2,
                                toPlatformLat,
                                toPlatformLon,
                                toPlatformLines,
                                null
                        );
                        // On the arrival side a missing index gives -1 rather than 0.
                        short toPlatformGlobalStopIdShort = (short) (step.getToObj() != null && step.getToObj().getStopIndex() != null ? (int) step.getToObj().getStopIndex() : -1);

                        // The delay is passed through as is and may be null.
                        Integer departureDelay = step.getDepartureDelay();
                        int toStopIndex = step.getToObj() != null && step.getToObj().getStopIndex() != null ? (int) step.getToObj().getStopIndex() : 0;
                        int fromStopIndex = step.getFromObj().getStopIndex() != null ? (int) step.getFromObj().getStopIndex() : 0;
                        // Counts hops between the two stop indexes, so going from 3 to 8 gives 5.
                        // A missing index counts as 0, so a missing arrival index makes the result
                        // negative: 3 to missing gives -3.
                        int stopCount = toStopIndex - fromStopIndex;
                        // trainZones and routeStops are passed as null, their default values.
                        ConnectionSegment segment = new ConnectionSegment(
                                trip,
                                null,
                                distanceWalk,
                                departureDate,
                                arrivalDate,
                                fromGlobalIdStopValue,
                                fromGlobalStopId,
                                fromPlatform,
                                fromGlobalStopIdShort,
                                toGlobalStopIdValue,
                                toPlatformNameValue,
                                platform,
                                toPlatformGlobalStopIdShort,
                                distanceNonWalk,
                                null,
                                departureDelay,
                                null,
                                null,
                                stopCount,
                                null,
                                points,
                                null,
                                null,
                                null,
                                null
                        );
                        convertedSteps.add(segment);
                    }
                }
            }
            // Empty input, or input where every step was dropped, returns an empty list.
            return CollectionsKt.toList(convertedSteps);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse errors without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original Throwable is thrown
        // unwrapped. The RuntimeException return type lets callers write throw, which satisfies
        // the compiler's flow analysis.
        throw (T) thrown;
    }
}
