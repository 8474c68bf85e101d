package pl.fenteto.module.network.models.old_skup

import com.google.gson.annotations.SerializedName

/**
 * Unlike ClientData.clientID, customerId here is non-null.
 */
data class ClientStatusData(
    @field:SerializedName("customerId")
    val customerId: String
)
