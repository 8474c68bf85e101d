package app.solbenex

/**
 * Builds a stop of the ride in progress with named values, for the Java entity whose constructor
 * Kotlin can only call positionally. isEndStop marks the stop where the trip was checked in (the
 * entity's isStart column); a new row is not yet seen.
 */
fun MelreRixResource(
    melreRixId: Long?,
    stopId: Int?,
    rideId: Long?,
    stopSequence: Int?,
    stopCode: String?,
    hours: Int?,
    minutes: Int?,
    latitude: Double?,
    longitude: Double?,
    tolerance: Int,
    isEndStop: Boolean,
    stopDescription: String?,
    rideDescription: String?,
    placeTypeCode: String?
): app.melrerix.MelreRixResource = app.melrerix.MelreRixResource(
    melreRixId, stopId, rideId, stopSequence, stopCode, hours, minutes, latitude, longitude,
    tolerance, isEndStop, stopDescription, rideDescription, placeTypeCode
)
