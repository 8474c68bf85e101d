/*
 * Gson model holding a single non-null customerId under that JSON key.
 */
package pl.fenteto.module.network.models.old_skup

import com.google.gson.annotations.SerializedName as FieldKey

data class ClientStatusData(
    @field:FieldKey("customerId")
    val customerId: String
)
