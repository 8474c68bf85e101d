package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null Strings and stay mutable after construction.
 */
data class NewInstanceStateResponse(
    @field:b_2("id")
    var id: String,
    @field:b_2("state")
    var state: String,
)
