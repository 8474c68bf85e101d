package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.dmn

import ca.b_2

/**
 * encryptedQRCode is nullable with no default, so readers must handle null.
 */
data class EncryptedMaTokensResponse(
    @b_2("encryptedQRCode")
    var encryptedQRCode: String?
)
