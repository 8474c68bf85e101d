/*
 * Holds a ride record decoded from JSON by Gson, which maps each key named in a FieldKey
 * annotation onto the matching property; FieldKey is an import alias for Gson's SerializedName.
 * The top-level RidesResponse carries ride, route, service and configuration fields. It also holds
 * three lists whose elements are the nested classes below. There are no methods, no shared state
 * and no required call order. The types are plain data holders with the equals, hashCode and copy
 * members Kotlin generates for data classes.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every property is nullable and has no default. A key that is absent from the JSON, or sent as
 * null, leaves its property null. Callers must therefore null-check each field, including
 * externalIds, melreRixResources and transportProviders, which can be null rather than empty.
 * Dates such as startDate, endDate and lastModification stay raw strings, so any parsing is up to
 * the caller.
 */
data class RidesResponse(
    @FieldKey("rideId")
    val rideId: Long?,
    @FieldKey("routeId")
    val routeId: Long?,
    @FieldKey("rideCode")
    val rideCode: String?,
    @FieldKey("enabled")
    val enabled: Boolean?,
    @FieldKey("lineId")
    val lineId: Int?,
    @FieldKey("lastModification")
    val lastModification: String?,
    @FieldKey("kindOfRide")
    val kindOfRide: String?,
    @FieldKey("wheelchairAccessible")
    val wheelchairAccessible: String?,
    @FieldKey("bikesAllowed")
    val bikesAllowed: Boolean?,
    @FieldKey("rideHeadsign")
    val rideHeadsign: String?,
    @FieldKey("executingTeam")
    val executingTeam: String?,
    @FieldKey("sequenceForTeam")
    val sequenceForTeam: Int?,
    @FieldKey("requiredVehConf")
    val requiredVehConf: Int?,
    @FieldKey("confCode")
    val confCode: String?,
    @FieldKey("confDescription")
    val confDescription: String?,
    @FieldKey("routeCode")
    val routeCode: String?,
    @FieldKey("routeDescription")
    val routeDescription: String?,
    @FieldKey("direction")
    val direction: String?,
    @FieldKey("externalIds")
    val externalIds: List<ExternalIds>?,
    @FieldKey("melreRixResources")
    val melreRixResources: List<MelreRixResources>?,
    @FieldKey("serviceId")
    val serviceId: Int?,
    @FieldKey("serviceCode")
    val serviceCode: String?,
    @FieldKey("serviceName")
    val serviceName: String?,
    @FieldKey("startDate")
    val startDate: String?,
    @FieldKey("endDate")
    val endDate: String?,
    @FieldKey("serviceDescription")
    val serviceDescription: String?,
    @FieldKey("transportProviders")
    val transportProviders: List<TransportProviders>?,
    @FieldKey("nmax")
    val nmax: Int?
) {
    // One element of externalIds, pairing an idCode with its value, both kept as strings.
    data class ExternalIds(
        @FieldKey("idCode")
        val idCode: String?,
        @FieldKey("value")
        val value: String?
    )

    // One element of melreRixResources. Times are split into separate hour and minute integers, so
    // a caller must read both fields of a pair (for example hoursOfArrival and minutesOfArrival)
    // to form one time. The list keeps the order of the JSON; nothing here sorts it by
    // stopSequence. rideId repeats the parent's key so an element can be matched back to its ride.
    data class MelreRixResources(
        @FieldKey("melreRixId")
        val melreRixId: Long?,
        @FieldKey("stopSequence")
        val stopSequence: Int?,
        @FieldKey("melreRixAreaId")
        val melreRixAreaId: Int?,
        @FieldKey("stopId")
        val stopId: Int?,
        @FieldKey("stopServiceType")
        val stopServiceType: String?,
        @FieldKey("mainStopIdOnRoute")
        val mainStopIdOnRoute: String?,
        @FieldKey("distance")
        val distance: Double?,
        @FieldKey("fullHoursOffset")
        val fullHoursOffset: Int?,
        @FieldKey("fullMinutesOffset")
        val fullMinutesOffset: Int?,
        @FieldKey("fullDistance")
        val fullDistance: Int?,
        @FieldKey("hoursOffset")
        val hoursOffset: Int?,
        @FieldKey("minutesOffset")
        val minutesOffset: Int?,
        @FieldKey("stopHeadsign")
        val stopHeadsign: Int?,
        @FieldKey("enabled")
        val enabled: Boolean?,
        @FieldKey("stopServiceTypeDescription")
        val stopServiceTypeDescription: String?,
        @FieldKey("stopCode")
        val stopCode: String?,
        @FieldKey("stopDescription")
        val stopDescription: String?,
        @FieldKey("hoursOfArrival")
        val hoursOfArrival: Int?,
        @FieldKey("minutesOfArrival")
        val minutesOfArrival: Int?,
        @FieldKey("hoursOfTransit")
        val hoursOfTransit: Int?,
        @FieldKey("minutesOfTransit")
        val minutesOfTransit: Int?,
        @FieldKey("hoursOfDeparture")
        val hoursOfDeparture: Int?,
        @FieldKey("minutesOfDeparture")
        val minutesOfDeparture: Int?,
        @FieldKey("dropOfType")
        val dropOfType: String?,
        @FieldKey("pickUpType")
        val pickUpType: String?,
        @FieldKey("rideId")
        val rideId: Long?
    )

    // One element of transportProviders. isOperator is a nullable Boolean, so a missing key yields
    // null rather than false, and callers must decide how to treat that case.
    data class TransportProviders(
        @FieldKey("providerId")
        val providerId: Int?,
        @FieldKey("companyId")
        val companyId: Int?,
        @FieldKey("operatorId")
        val operatorId: Int?,
        @FieldKey("isOperator")
        val isOperator: Boolean?,
        @FieldKey("providerCode")
        val providerCode: String?,
        @FieldKey("lastModification")
        val lastModification: String?,
        @FieldKey("providerDescription")
        val providerDescription: String?,
        @FieldKey("taxCode")
        val taxCode: String?
    )
}
