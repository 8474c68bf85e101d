package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsd.pojo

import com.google.gson.annotations.SerializedName

data class RidesResponse(
    @SerializedName("rideId")
    val rideId: Long?,
    @SerializedName("routeId")
    val routeId: Long?,
    @SerializedName("rideCode")
    val rideCode: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("lineId")
    val lineId: Int?,
    @SerializedName("lastModification")
    val lastModification: String?,
    @SerializedName("kindOfRide")
    val kindOfRide: String?,
    @SerializedName("wheelchairAccessible")
    val wheelchairAccessible: String?,
    @SerializedName("bikesAllowed")
    val bikesAllowed: Boolean?,
    @SerializedName("rideHeadsign")
    val rideHeadsign: String?,
    @SerializedName("executingTeam")
    val executingTeam: String?,
    @SerializedName("sequenceForTeam")
    val sequenceForTeam: Int?,
    @SerializedName("requiredVehConf")
    val requiredVehConf: Int?,
    @SerializedName("confCode")
    val confCode: String?,
    @SerializedName("confDescription")
    val confDescription: String?,
    @SerializedName("routeCode")
    val routeCode: String?,
    @SerializedName("routeDescription")
    val routeDescription: String?,
    @SerializedName("direction")
    val direction: String?,
    @SerializedName("externalIds")
    val externalIds: List<ExternalIds>?,
    @SerializedName("melreRixResources")
    val melreRixResources: List<MelreRixResources>?,
    @SerializedName("serviceId")
    val serviceId: Int?,
    @SerializedName("serviceCode")
    val serviceCode: String?,
    @SerializedName("serviceName")
    val serviceName: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("serviceDescription")
    val serviceDescription: String?,
    @SerializedName("transportProviders")
    val transportProviders: List<TransportProviders>?,
    @SerializedName("nmax")
    val nmax: Int?
) {
    // One entry of externalIds. Both parts are nullable, so an entry may hold a code without a
    // value, or a value without a code.
    data class ExternalIds(
        @SerializedName("idCode")
        val idCode: String?,
        @SerializedName("value")
        val value: String?
    )

    // One stop on the ride's route. Hours and minutes come as separate integers, so a time such as
    // 7:05 arrives as 7 and 5, and the caller must combine them. This class does not sort stops by
    // stopSequence.
    data class MelreRixResources(
        @SerializedName("melreRixId")
        val melreRixId: Long?,
        @SerializedName("stopSequence")
        val stopSequence: Int?,
        @SerializedName("melreRixAreaId")
        val melreRixAreaId: Int?,
        @SerializedName("stopId")
        val stopId: Int?,
        @SerializedName("stopServiceType")
        val stopServiceType: String?,
        @SerializedName("mainStopIdOnRoute")
        val mainStopIdOnRoute: String?,
        @SerializedName("distance")
        val distance: Double?,
        @SerializedName("fullHoursOffset")
        val fullHoursOffset: Int?,
        @SerializedName("fullMinutesOffset")
        val fullMinutesOffset: Int?,
        @SerializedName("fullDistance")
        val fullDistance: Int?,
        @SerializedName("hoursOffset")
        val hoursOffset: Int?,
        @SerializedName("minutesOffset")
        val minutesOffset: Int?,
        @SerializedName("stopHeadsign")
        val stopHeadsign: Int?,
        @SerializedName("enabled")
        val enabled: Boolean?,
        @SerializedName("stopServiceTypeDescription")
        val stopServiceTypeDescription: String?,
        @SerializedName("stopCode")
        val stopCode: String?,
        @SerializedName("stopDescription")
        val stopDescription: String?,
        @SerializedName("hoursOfArrival")
        val hoursOfArrival: Int?,
        @SerializedName("minutesOfArrival")
        val minutesOfArrival: Int?,
        @SerializedName("hoursOfTransit")
        val hoursOfTransit: Int?,
        @SerializedName("minutesOfTransit")
        val minutesOfTransit: Int?,
        @SerializedName("hoursOfDeparture")
        val hoursOfDeparture: Int?,
        @SerializedName("minutesOfDeparture")
        val minutesOfDeparture: Int?,
        @SerializedName("dropOfType")
        val dropOfType: String?,
        @SerializedName("pickUpType")
        val pickUpType: String?,
        @SerializedName("rideId")
        val rideId: Long?
    )

    // One entry of transportProviders. The parent list can be null as well as empty, and callers
    // need to handle both cases.
    data class TransportProviders(
        @SerializedName("providerId")
        val providerId: Int?,
        @SerializedName("companyId")
        val companyId: Int?,
        @SerializedName("operatorId")
        val operatorId: Int?,
        @SerializedName("isOperator")
        val isOperator: Boolean?,
        @SerializedName("providerCode")
        val providerCode: String?,
        @SerializedName("lastModification")
        val lastModification: String?,
        @SerializedName("providerDescription")
        val providerDescription: String?,
        @SerializedName("taxCode")
        val taxCode: String?
    )
}
