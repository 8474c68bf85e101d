package pl.fenteto.spo.mob.lib.spoapiclient.common.jwt

import com.google.gson.annotations.SerializedName

data class JWTBody(
    @SerializedName("exp")
    var exp: Long?,
    @SerializedName("iat")
    var iat: Long?,
    @SerializedName("auth_time")
    var authTime: Long?,
    @SerializedName("jti")
    var jti: String?,
    @SerializedName("iss")
    var iss: String?,
    @SerializedName("sub")
    var sub: String?,
    @SerializedName("typ")
    var typ: String?,
    @SerializedName("azp")
    var azp: String?,
    @SerializedName("nonce")
    var nonce: String?,
    @SerializedName("session_state")
    var sessionState: String?,
    @SerializedName("acr")
    var acr: String?,
    @SerializedName("scope")
    var scope: String?,
    @SerializedName("sid")
    var sid: String?,
    @SerializedName("email_verified")
    var emailVerified: Boolean?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("preferred_username")
    var preferredUsername: String?,
    @SerializedName("locale")
    var locale: String?,
    @SerializedName("given_name")
    var givenName: String?,
    @SerializedName("family_name")
    var familyName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("spo")
    var spo: Spo?
) {
    /**
     * Nested object read from the custom "spo" claim.
     */
    data class Spo(
        @SerializedName("auth")
        var auth: Auth?,
        @SerializedName("operatorId")
        var operatorId: String?
    ) {
        data class Auth(
            @SerializedName("api")
            var api: List<String>?
        )
    }
}
