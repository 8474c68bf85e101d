package app.auth3

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.auth.token.TokenLogger
import app.client.ClientConfiguration
import auth.token.TokenType
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.AuthorizationInterceptor

/**
 * The ZTM bearer token is not issued by a token endpoint: it is the one the configuration carries
 * (its userAgent). A refresh stores that token again; with none configured there is nothing to
 * refresh and the result is 0.
 */
class ZtmTokenRefresher(logger: TokenLogger?) : TokenRefresherBase(logger) {

    @Synchronized
    override fun refreshToken(context: Context, configuration: ClientConfiguration, forceRefresh: Boolean?): Int {
        val configured = configuration.userAgent
        if (configured.isNullOrEmpty()) {
            Log.d(tag, "no ZTM token configured")
            return 0
        }
        if (AuthorizationInterceptor.tokenManager.getToken(TokenType.ZTM_BEARER_TOKEN) != configured) {
            AuthorizationInterceptor.tokenManager.saveToken(configured, TokenType.ZTM_BEARER_TOKEN)
        }
        return 200
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: ZtmTokenRefresher? = null
    }
}
