/*
 * Describes a stop as a plain value type, with its zones, state flags and platforms.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

/**
 * Every property except isActive is non-null, so all of them must be given when building a Stop.
 */
data class Stop(
    val companyID: Int,
    val stopID: Int,
    val stopExternalKey: String,
    val stopName: String,
    val stopShortName: String,
    val stopType: Int,
    val stopCode: Int,
    val stopZone: Zone,
    val stopTariffZone: TariffZone,
    val stopDisabled: Boolean,
    val stopBorder: Boolean,
    val stopDepot: Boolean,
    val stopTunnel: Boolean,
    val platforms: List<Platform>,
    val isActive: Boolean?
)
