/*
 * Wraps the nullable list of contracts nested inside a contracts response.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

data class Embedded(
    val sPOContractV2List: List<SPOContractV2>?
)
