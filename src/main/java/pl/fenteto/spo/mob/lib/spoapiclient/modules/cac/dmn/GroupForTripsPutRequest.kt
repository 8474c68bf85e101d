/*
 * Request body with a required group name and active and default flags.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

data class GroupForTripsPutRequest(
    val groupName: String,
    val isActive: Boolean,
    val isDefault: Boolean
)
