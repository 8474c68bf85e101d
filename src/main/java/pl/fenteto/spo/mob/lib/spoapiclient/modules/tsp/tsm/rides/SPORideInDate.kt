/*
 * Holds one ride as decoded from JSON by Gson; every field is nullable, so absent keys leave null,
 * and nested lists carry its dates, external ids and stops.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.rides

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * The field annotation maps the JSON key "_links" onto the links property.
 */
data class SPORideInDate(
    @field:FieldKey("_links")
    val links: LinksX?,
    val bikesAllowed: Int?,
    val confCode: String?,
    val direction: String?,
    val executingTeam: String?,
    val externalIds: List<ExternalId>?,
    val kindOfRide: String?,
    val lastModification: String?,
    val lineCode: String?,
    val lineId: Int?,
    val nmax: Int?,
    val providerCode: String?,
    val rideCode: String?,
    val rideDates: List<RideDate>?,
    val rideId: Int?,
    val routeCode: String?,
    val routeId: Int?,
    val sequenceForTeam: Int?,
    val stopsOnRide: List<StopsOnRide>?
)
