/*
 * Wraps a nullable list of service restrictions, so null and an empty list stay distinct.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount

data class SetOfServiceRestriction(
       val serviceRestrictions: List<ServiceRestriction>?
)
