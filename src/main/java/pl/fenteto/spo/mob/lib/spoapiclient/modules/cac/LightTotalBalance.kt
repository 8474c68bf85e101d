package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac

import com.google.gson.annotations.SerializedName

/**
 * Balances are nullable Ints; the key "typOfPayMean" must keep its spelling.
 */
data class LightTotalBalance (
   @SerializedName("availableTotalBalance")
   var availableTotalBalance: Int?,
   @SerializedName("totalBalance")
   var totalBalance: Int?,
   @SerializedName("typOfPayMean")
   var typOfPayMean: String?
)
