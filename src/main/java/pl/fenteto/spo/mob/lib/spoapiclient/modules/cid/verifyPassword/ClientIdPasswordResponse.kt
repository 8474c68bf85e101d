package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.verifyPassword

import com.google.gson.annotations.SerializedName as b_2

data class ClientIdPasswordResponse(
    @b_2("businesErrorCode")
    val businesErrorCode: Int? = null,
    @b_2("overallResult")
    val overallResult: Boolean? = null,
    @b_2("responseMessage")
    val responseMessage: String? = null
)
