/*
 * Obtains the SPO bearer token with a client-credentials grant whose id and secret travel in the
 * form body, and keeps it in AuthorizationInterceptor's token store. refreshToken returns the HTTP
 * code from TokenRefresherBase.postForm. That is 200 early when forceRefresh is false and a token
 * is held, 0 when the request throws, and otherwise the server's code.
 */
package app.auth3

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.auth.token.TokenLogger
import app.client.ClientConfiguration
import auth.token.TokenType
import com.google.gson.Gson
import okhttp3.FormBody
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.AuthorizationInterceptor
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.GranTypeEnum
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.OAuthCredentials
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response.AccessTokenResponse

/**
 * Refreshes the SPO bearer token: the client-credentials grant with the client id, secret and
 * organisation of the configuration. The token is saved as SPO_BEARER_TOKEN.
 */
class SpoBearerTokenRefresher(logger: TokenLogger?) : TokenRefresherBase(logger) {

    @Synchronized
    override fun refreshToken(context: Context, configuration: ClientConfiguration, forceRefresh: Boolean?): Int {
        Log.d(tag, "Refreshing SPO bearer token...")
        val tokenType = TokenType.SPO_BEARER_TOKEN
        if (forceRefresh == false && AuthorizationInterceptor.tokenManager.getToken(tokenType).isNotEmpty()) {
            Log.d(tag, "stopping refresh, a token is held")
            return 200
        }
        val credentials = configuration.credentials
        val oauth = OAuthCredentials(
            GranTypeEnum.ClientCredentials.grantType,
            credentials.organization,
            credentials.clientId,
            credentials.clientSecret,
            configuration.tokenEndpointUrl()
        )
        val form = FormBody.Builder()
            .add("grant_type", oauth.grantType ?: "")
            .add("client_id", oauth.clientId ?: "")
            .add("client_secret", oauth.clientSecret ?: "")
            .build()
        // No Authorization header is sent here. A null authUrl becomes an empty URL, which
        // OkHttp's Request.Builder rejects with an exception; postForm catches it and the refresh
        // returns 0.
        return postForm(configuration, oauth.authUrl ?: "", form) { response ->
            val token = Gson().fromJson(response.body?.string(), AccessTokenResponse::class.java)?.access_token
            if (token != null) {
                AuthorizationInterceptor.tokenManager.saveToken(token, tokenType)
            }
        }
    }

    /**
     * A static slot for one shared refresher, exposed to Java as a plain field by JvmField; it
     * stays null until something assigns it.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: SpoBearerTokenRefresher? = null
    }
}
