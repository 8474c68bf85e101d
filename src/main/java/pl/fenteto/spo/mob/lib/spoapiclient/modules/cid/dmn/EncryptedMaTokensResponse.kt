/*
 * Response with one nullable encryptedQRCode string, null when its key is absent.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn

import com.google.gson.annotations.SerializedName

data class EncryptedMaTokensResponse(
    @SerializedName("encryptedQRCode")
    var encryptedQRCode: String?
)
