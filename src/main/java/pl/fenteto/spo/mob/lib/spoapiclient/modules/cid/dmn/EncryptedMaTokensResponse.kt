package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * encryptedQRCode is nullable with no default, so readers must handle null.
 */
data class EncryptedMaTokensResponse(
    @b_2("encryptedQRCode")
    var encryptedQRCode: String?
)
