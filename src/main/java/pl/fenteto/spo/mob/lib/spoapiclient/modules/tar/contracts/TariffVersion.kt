/*
 * Read-only record of one tariff version with its amount, unit volumes and validity.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

/**
 * Every property is nullable, and the validity dates stay unparsed strings.
 */
data class TariffVersion (

    val amount : Double?,
    val tariffUnitVolumes : List<TariffUnitVolume>?,
    val tariffVerStatus : String?,
    val tprofileCode : String?,
    val versionNumber : Int?,
    val versionReason : String?,
    val versionValidFrom : String?,
    val versionValidTo : String?
)
