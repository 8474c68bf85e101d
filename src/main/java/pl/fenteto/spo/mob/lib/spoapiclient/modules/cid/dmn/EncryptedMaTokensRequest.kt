package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null with no defaults, so every caller must supply them.
 */
data class EncryptedMaTokensRequest(
    @b_2("fid")
    var fid: String,
    @b_2("clientAccountId")
    var clientAccountId: Int
)
