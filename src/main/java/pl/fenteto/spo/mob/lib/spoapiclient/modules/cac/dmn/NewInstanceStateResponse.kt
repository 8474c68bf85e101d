/*
 * Gson-mapped pair of an instance id and its state string.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

data class NewInstanceStateResponse(
    @field:SerializedName("id")
    var id: String,
    @field:SerializedName("state")
    var state: String,
)
