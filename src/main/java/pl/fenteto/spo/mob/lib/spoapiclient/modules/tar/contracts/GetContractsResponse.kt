/*
 * Top-level contracts response whose nullable _embedded field holds the contract list.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tar.contracts

data class GetContractsResponse(
    val _embedded: Embedded?
)
