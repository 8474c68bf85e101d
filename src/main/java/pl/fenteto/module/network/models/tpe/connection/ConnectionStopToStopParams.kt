/*
 * Bundles a connection search between two stop ids at a date-time string.
 */
package pl.fenteto.module.network.models.tpe.connection

/**
 * Only the stops and time are required; departures defaults to true, every other limit to null.
 */
data class ConnectionStopToStopParams(
    val stopIdFrom: Int,
    val stopIdTo: Int,
    val dateTime: String,
    val departures: Boolean = true,
    val maxCount: Int? = null,
    val maxTransfers: Int? = null,
    val stopType: Int? = null,
    val maxWalkingMeters: Int? = null,
    val walkSpeed: Int? = null,
    val transferTimeReserve: Int? = null,
    val useRealWalkingDistance: Boolean? = null
)
