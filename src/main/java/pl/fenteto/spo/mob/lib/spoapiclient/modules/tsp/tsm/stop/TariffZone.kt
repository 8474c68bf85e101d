/*
 * Carries a tariff zone's company and zone IDs with its code and name.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

data class TariffZone(
    val companyID: Int,
    val tariffZoneID: Int,
    val tariffZoneCode: String,
    val tariffZoneName: String
)
