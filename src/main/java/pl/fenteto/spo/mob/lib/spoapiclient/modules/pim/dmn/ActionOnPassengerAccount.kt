/*
 * Gson-mapped body pairing an action type string with the passenger account it targets.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.pim.dmn

import com.google.gson.annotations.SerializedName

data class ActionOnPassengerAccount(
    @SerializedName("paActionType") val paActionType: String,
    @SerializedName("passengerAccountId") val passengerAccountId: String
)
