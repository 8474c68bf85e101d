/*
 * Pairs an operation identifier with the identifier of its previous operation.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.inv.dmn

data class OperationResourceGID(
  val operationSpoGid: String,
  val prevOperationSpoGid: String
)
