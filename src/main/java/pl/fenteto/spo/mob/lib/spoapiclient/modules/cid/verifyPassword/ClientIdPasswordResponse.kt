/*
 * Nullable error code, overall flag and message, each null when its key is missing.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the key businesErrorCode exactly as spelled here.
 */
data class ClientIdPasswordResponse(
    @SerializedName("businesErrorCode")
    val businesErrorCode: Int? = null,
    @SerializedName("overallResult")
    val overallResult: Boolean? = null,
    @SerializedName("responseMessage")
    val responseMessage: String? = null
)
