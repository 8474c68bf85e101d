package pl.fenteto.spo.mob.lib.spoapiclient.common.jwt

import com.google.gson.annotations.SerializedName

/**
 * Standard JOSE header fields; kid names the key that signed the token.
 */
data class JWTHeader(
    @SerializedName("alg")
    var alg: String?,
    @SerializedName("typ")
    var typ: String?,
    @SerializedName("kid")
    var kid: String?
)
