/*
 * Gson serializes both required values, fid and clientAccountId, under their annotated JSON keys.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn

import com.google.gson.annotations.SerializedName

data class EncryptedMaTokensRequest(
    @SerializedName("fid")
    var fid: String,
    @SerializedName("clientAccountId")
    var clientAccountId: Int
)
