/*
 * Immutable value naming one service, its type and its order.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount

data class ServiceRestriction(
       val service: String?,
       val serviceOrder: Int?,
       val serviceType: String?
)
