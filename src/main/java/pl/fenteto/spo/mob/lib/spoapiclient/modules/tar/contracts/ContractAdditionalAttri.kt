/*
 * Holds one typed code and value attribute of a contract; every field is nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

data class ContractAdditionalAttri(
    val attriType: String?,
    val code: String?,
    val value: String?
)
