/*
 * Holds the short and full description of a contract for one language, each nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

data class ContractDescription(
    val description: String?,
    val fullDescription: String?,
    val languageCode: String?
)
