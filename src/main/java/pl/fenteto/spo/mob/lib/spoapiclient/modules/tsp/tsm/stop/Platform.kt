/*
 * Describes one platform with its coordinates and tariff zones; unlike the other types here, no
 * field is nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tsm.stop

data class Platform(
    val platformNumber: Int,
    val platformName: String,
    val latitude: Double,
    val longitude: Double,
    val platformType: Int,
    val tariffZones: List<TariffZone>
)
