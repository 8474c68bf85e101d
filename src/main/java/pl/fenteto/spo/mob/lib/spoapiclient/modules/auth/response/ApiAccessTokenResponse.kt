/*
 * Non-null form of the token response, with its own nested customer and card types; Gson maps the
 * snake_case JSON keys to camelCase properties through @SerializedName.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response

import com.google.gson.annotations.SerializedName

data class ApiAccessTokenResponse(
    @field:SerializedName("access_token")
    val accessToken: String,
    val customer: Customer,
    @field:SerializedName("expires_in")
    val expiresIn: Int,
    val jti: String,
    val org: String,
    @field:SerializedName("refresh_token")
    val refreshToken: String,
    val scope: String,
    @field:SerializedName("token_type")
    val tokenType: String
) {
    /**
     * Unlike the package-level Customer, it has no uid or number.
     */
    data class Customer(
        val alias: String,
        val cardList: List<Card>
    ) {
        data class Card(
            val number: String,
            val uid: String
        )
    }
}
