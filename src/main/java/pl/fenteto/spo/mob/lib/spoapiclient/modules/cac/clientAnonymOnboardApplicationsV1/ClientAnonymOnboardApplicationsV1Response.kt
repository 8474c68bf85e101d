/*
 * Holds an onboarding response as three nullable strings, with no parcel or serialization hooks.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.clientAnonymOnboardApplicationsV1

data class ClientAnonymOnboardApplicationsV1Response(
    val error: String?,
    val id: String?,
    val state: String?
)
