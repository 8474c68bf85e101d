/*
 * Holds one balance entry from the client account response.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Both balances are typed Int, so the JSON must give whole numbers.
 */
data class LightTotalBalance (
   @FieldKey("availableTotalBalance")
   var availableTotalBalance: Int?,
   @FieldKey("totalBalance")
   var totalBalance: Int?,
   @FieldKey("typOfPayMean")
   var typOfPayMean: String?
)
