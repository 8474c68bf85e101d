/*
 * Holds a decoded JWT payload as a Gson model. Each property is bound to its JSON claim key
 * through SerializedName, imported as FieldKey, so snake_case keys such as auth_time map to
 * camelCase fields. Every property is nullable, so a claim missing from the token can stay null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common.jwt

import com.google.gson.annotations.SerializedName as FieldKey

data class JWTBody(
    @FieldKey("exp")
    var exp: Long?,
    @FieldKey("iat")
    var iat: Long?,
    @FieldKey("auth_time")
    var authTime: Long?,
    @FieldKey("jti")
    var jti: String?,
    @FieldKey("iss")
    var iss: String?,
    @FieldKey("sub")
    var sub: String?,
    @FieldKey("typ")
    var typ: String?,
    @FieldKey("azp")
    var azp: String?,
    @FieldKey("nonce")
    var nonce: String?,
    @FieldKey("session_state")
    var sessionState: String?,
    @FieldKey("acr")
    var acr: String?,
    @FieldKey("scope")
    var scope: String?,
    @FieldKey("sid")
    var sid: String?,
    @FieldKey("email_verified")
    var emailVerified: Boolean?,
    @FieldKey("name")
    var name: String?,
    @FieldKey("preferred_username")
    var preferredUsername: String?,
    @FieldKey("locale")
    var locale: String?,
    @FieldKey("given_name")
    var givenName: String?,
    @FieldKey("family_name")
    var familyName: String?,
    @FieldKey("email")
    var email: String?,
    @FieldKey("spo")
    var spo: Spo?
) {
    /**
     * Nested model for the spo claim, holding an operatorId and an auth object.
     */
    data class Spo(
        @FieldKey("auth")
        var auth: Auth?,
        @FieldKey("operatorId")
        var operatorId: String?
    ) {
        /**
         * Holds the api array from spo.auth as a string list, or null when it is absent.
         */
        data class Auth(
            @FieldKey("api")
            var api: List<String>?
        )
    }
}
