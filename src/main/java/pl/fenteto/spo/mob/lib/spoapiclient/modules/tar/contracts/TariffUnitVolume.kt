/*
 * Holds a volume for a measurement unit, with nullable start and end values.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

data class TariffUnitVolume(
    val endValue: Int?,
    val measurUnitType: String?,
    val startValue: Int?,
    val volume: Int?
)
