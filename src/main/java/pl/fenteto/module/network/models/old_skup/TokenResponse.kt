package pl.fenteto.module.network.models.old_skup

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the snake_case JSON keys onto camelCase properties; only customer is nullable.
 */
data class TokenResponse(
    @field:SerializedName("access_token")
    val accessToken: String,

    @field:SerializedName("token_type")
    val tokenType: String,

    @field:SerializedName("refresh_token")
    val refreshToken: String,

    @field:SerializedName("expires_in")
    val expiresIn: Long,
    @field:SerializedName("customer")
    val customer: Card?,

    @field:SerializedName("scope")
    val scope: String,

    @field:SerializedName("org")
    val org: String,

    @field:SerializedName("jti")
    val jti: String
){
    /**
     * Read from the "customer" key.
     */
    data class Card(
        @field:SerializedName("uid")
        val uid: String,

        @field:SerializedName("number")
        val number: String
    )
}
