/*
 * Fetches the customer's API access token with a password grant and stores it in
 * AuthorizationInterceptor's token store, returning the HTTP code of the request. refreshToken
 * builds OAuthCredentials from the configuration and posts a form through
 * TokenRefresherBase.postForm. The token is saved only from a 200 reply, and a held token skips
 * the call when forceRefresh is false.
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
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response.ApiAccessTokenResponse

/**
 * Gets the API access token of the customer: the password grant with the customer id and
 * password of the configuration, as the client of its organisation. The token is saved as
 * API_ACCESS_TOKEN.
 */
class ApiAccessTokenRefresher(logger: TokenLogger?) : TokenRefresherBase(logger) {

    /**
     * Serialises refreshes on this instance, so two callers never post for it at once.
     */
    @Synchronized
    override fun refreshToken(context: Context, configuration: ClientConfiguration, forceRefresh: Boolean?): Int {
        Log.d(tag, "Refreshing API access token...")
        val tokenType = TokenType.API_ACCESS_TOKEN
        // This early 200 reports a token already held; no request is made.
        if (forceRefresh == false && AuthorizationInterceptor.tokenManager.getToken(tokenType).isNotEmpty()) {
            Log.d(tag, "stopping refresh, a token is held")
            return 200
        }
        val credentials = configuration.credentials
        val oauth = OAuthCredentials(
            GranTypeEnum.Password.grantType,
            credentials.organization,
            credentials.clientId,
            credentials.clientSecret,
            configuration.tokenEndpointUrl(),
            credentials.customerUid,
            credentials.password,
            credentials.roleUsername,
            credentials.rolePassword
        )
        // Null credential fields are sent as empty strings, so building the form does not fail on
        // them.
        val form = FormBody.Builder()
            .add("grant_type", oauth.grantType ?: "")
            .add("username", oauth.customerUid ?: "")
            .add("password", oauth.password ?: "")
            .build()
        // The client authenticates itself with its id and secret as HTTP Basic.
        return postForm(configuration, oauth.authUrl ?: "", form, "Basic " + oauth.auth) { response ->
            val token = Gson().fromJson(response.body?.string(), ApiAccessTokenResponse::class.java)?.accessToken
            // A 200 whose body has no access token, or an empty one, saves nothing but still
            // returns 200. A body Gson cannot parse throws inside postForm, which logs it and also
            // returns the 200 it had already read.
            if (!token.isNullOrEmpty()) {
                AuthorizationInterceptor.tokenManager.saveToken(token, tokenType)
            }
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: ApiAccessTokenRefresher? = null
    }
}
