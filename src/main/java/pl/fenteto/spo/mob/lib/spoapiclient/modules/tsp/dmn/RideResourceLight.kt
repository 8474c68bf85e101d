/*
 * Holds one ride as read from JSON by Gson, and every property is nullable and defaults to null,
 * so a key absent from the payload leaves that property null. FieldKey is an alias for Gson's
 * SerializedName and maps JSON keys that differ from the Kotlin names.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Only _links, nmax and rideHeadsign are renamed through FieldKey, and every other JSON key must
 * match its property name exactly.
 */
public data class RideResourceLight(
    @FieldKey("_links")
    val links: Links? = null,
    val bikesAllowed: String? = null,
    val confCode: String? = null,
    val confDescription: String? = null,
    val direction: String? = null,
    val enabled: Boolean? = null,
    val executingTeam: String? = null,
    val externalIds: List<ExternalId>? = null,
    val kindOfRide: String? = null,
    val lastModification: String? = null,
    val lineId: Int? = null,
    @FieldKey("nmax")
    val nMax: String? = null,
    val requiredVehConf: Int? = null,
    val rideCode: String? = null,
    @FieldKey("rideHeadsign")
    val rideHeadSign: String? = null,
    val rideId: Int? = null,
    val routeCode: String? = null,
    val routeDescription: String? = null,
    val routeId: Int? = null,
    val sequenceForTeam: Int? = null,
    val serviceId: Int? = null,
    val transportProviders: List<TransportProvider>? = null,
    val wheelchairAccessible: String? = null,
)
