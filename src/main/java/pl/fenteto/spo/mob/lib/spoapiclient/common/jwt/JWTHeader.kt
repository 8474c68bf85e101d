/*
 * Gson model for the alg, typ and kid keys of a JWT header, each nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.common.jwt

import com.google.gson.annotations.SerializedName as FieldKey

data class JWTHeader(
    @FieldKey("alg")
    var alg: String?,
    @FieldKey("typ")
    var typ: String?,
    @FieldKey("kid")
    var kid: String?
)
