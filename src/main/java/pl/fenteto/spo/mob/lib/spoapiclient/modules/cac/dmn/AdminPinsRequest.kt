/*
 * Pairs a PIN action with an optional new PIN; both fields are nullable and mutable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

data class AdminPinsRequest(
        @SerializedName("actionOnPIN")
        var actionOnPIN: String?,
        @SerializedName("clientAccountNewPIN")
        var clientAccountNewPIN: String?) {
}
