/*
 * Gson model of a token reply: FieldKey on each backing field maps snake_case keys such as
 * access_token and expires_in onto camelCase properties.
 */
package pl.fenteto.module.network.models.old_skup

import com.google.gson.annotations.SerializedName as FieldKey

data class TokenResponse(
    @field:FieldKey("access_token")
    val accessToken: String,

    @field:FieldKey("token_type")
    val tokenType: String,

    @field:FieldKey("refresh_token")
    val refreshToken: String,

    @field:FieldKey("expires_in")
    val expiresIn: Long,
    @field:FieldKey("customer")
    val customer: Card?,

    @field:FieldKey("scope")
    val scope: String,

    @field:FieldKey("org")
    val org: String,

    @field:FieldKey("jti")
    val jti: String
){
    /**
     * Card nested under the customer key; customer is the only nullable property, so it can be
     * null when that key is missing.
     */
    data class Card(
        @field:FieldKey("uid")
        val uid: String,

        @field:FieldKey("number")
        val number: String
    )
}
