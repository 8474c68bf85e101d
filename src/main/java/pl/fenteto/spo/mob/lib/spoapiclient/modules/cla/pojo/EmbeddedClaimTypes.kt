/*
 * Wraps the nullable SpoClaimType list that ClaimTypesResponse exposes through its _embedded
 * property.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cla.pojo

data class EmbeddedClaimTypes(
    val spoClaimTypeList: List<SpoClaimType>?
)
