package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response

/**
 * Non-null counterpart of AccessTokenResponse. Its Customer and Card are nested types, distinct
 * from the package-level classes of the same names.
 */
data class ApiAccessTokenResponse(
    @field:ca.b_2("access_token")
    val accessToken: String,
    val customer: Customer,
    @field:ca.b_2("expires_in")
    val expiresIn: Int,
    val jti: String,
    val org: String,
    @field:ca.b_2("refresh_token")
    val refreshToken: String,
    val scope: String,
    @field:ca.b_2("token_type")
    val tokenType: String
) {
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
