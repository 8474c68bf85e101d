package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable vars, so either may stay null or change after construction.
 */
data class AdminPinsRequest(
        @b_2("actionOnPIN")
        var actionOnPIN: String?,
        @b_2("clientAccountNewPIN")
        var clientAccountNewPIN: String?) {
}
