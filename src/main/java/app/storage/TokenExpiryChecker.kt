package app.storage

import android.util.Base64
import org.json.JSONException
import org.json.JSONObject

/**
 * Tells whether a stored access token (a JWT) has run out, so that the token refreshers can skip
 * a refresh while the token is still valid. leewaySeconds is the clock skew allowed on both the
 * expiry ("exp") and the issue time ("iat") of the token.
 *
 * An empty or unreadable token counts as expired, so that a fresh one is fetched. A token without
 * "exp" does not expire.
 */
class TokenExpiryChecker(private val leewaySeconds: Long) {

    fun isExpired(token: String?): Boolean {
        val claims = readClaims(token) ?: return true
        val nowMillis = System.currentTimeMillis()
        val leewayMillis = leewaySeconds * 1000L
        if (claims.has("exp")) {
            val expiresAtMillis = claims.optLong("exp") * 1000L
            if (nowMillis - leewayMillis > expiresAtMillis) {
                return true
            }
        }
        if (claims.has("iat")) {
            val issuedAtMillis = claims.optLong("iat") * 1000L
            if (nowMillis + leewayMillis < issuedAtMillis) {
                return true
            }
        }
        return false
    }

    fun isTokenExpired(token: String?): Boolean = isExpired(token)

    private fun readClaims(token: String?): JSONObject? {
        if (token.isNullOrEmpty()) {
            return null
        }
        val parts = token.split('.')
        if (parts.size < 2) {
            return null
        }
        return try {
            val payload = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            JSONObject(String(payload, Charsets.UTF_8))
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: JSONException) {
            null
        }
    }
}
