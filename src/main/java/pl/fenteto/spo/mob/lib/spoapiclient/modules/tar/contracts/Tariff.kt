/*
 * Describes one tariff through its identifiers, status, price code and versions.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

data class Tariff(
    val contractClass: String?,
    val contractType: String?,
    val contractUserProfile: String?,
    val priceCode: String?,
    val tariffCompanyId: Int?,
    val tariffId: Int?,
    val tariffStatus: String?,
    val tariffVersions: List<TariffVersion>?
)
