/*
 * Refreshes the BASIC token with an HTTP Basic client-credentials request to the configuration's
 * token endpoint and keeps the result in AuthorizationInterceptor's token store. The return value
 * is 200 with no request when forceRefresh is false and a BASIC token is held, 0 when the request
 * throws, and otherwise the server's HTTP code from postForm.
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
 * Refreshes the token of BASIC clients: the client-credentials grant, authenticated with the
 * role user and password of the configuration as HTTP Basic. The token is saved as BASIC.
 */
class BaseTokenRefresher(logger: TokenLogger?) : TokenRefresherBase(logger) {

    @Synchronized
    override fun refreshToken(context: Context, configuration: ClientConfiguration, forceRefresh: Boolean?): Int {
        Log.d(tag, "Refreshing basic token...")
        val tokenType = TokenType.BASIC
        if (forceRefresh == false && AuthorizationInterceptor.tokenManager.getToken(tokenType).isNotEmpty()) {
            Log.d(tag, "stopping refresh, a token is held")
            return 200
        }
        // The Authorization header value is taken whole from baseCredentials; the form itself
        // carries only the grant type.
        val basic = OAuthCredentials.getBasicCredentials(configuration)
        val form = FormBody.Builder()
            .add("grant_type", GranTypeEnum.ClientCredentials.grantType)
            .build()
        return postForm(configuration, configuration.tokenEndpointUrl(), form, basic.baseCredentials) { response ->
            val token = Gson().fromJson(response.body?.string(), AccessTokenResponse::class.java)?.access_token
            // Any non-null access_token is saved, an empty one included; a reply without the field
            // leaves the stored token as it was.
            if (token != null) {
                AuthorizationInterceptor.tokenManager.saveToken(token, tokenType)
            }
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: BaseTokenRefresher? = null
    }
}
