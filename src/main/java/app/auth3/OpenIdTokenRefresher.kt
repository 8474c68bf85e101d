package app.auth3

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log

import app.auth.token.AuthChangeState
import app.auth.token.TokenLogger
import app.auth2.AppAuthUtil
import app.client.ClientConfiguration
import app.prefs.KeyValueStore
import auth.token.TokenType
import ba.i_2
import be.c_2
import id.ErrorFormat
import net.openid.appauth.a_2
import network.tls.TrustAllTrustManager
import unnamed.TrustAllHostnameVerifier
import xd.d0_2
import xd.j_2
import xd.p_2
import xd.w_2
import xd.y_2

import com.facebook.stetho.okhttp3.StethoInterceptor

import java.net.HttpURLConnection
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import org.json.JSONException

import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.AuthorizationInterceptor
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response.AccessTokenErrorResponse

import java.io.IOException

class OpenIdTokenRefresher(
    val trustAllCerts: Boolean,
    logger: TokenLogger,
    val tokenStore: KeyValueStore?
) :
    BaseTokenRefresher2(logger) {

    @Synchronized
    override fun refreshToken(
        context: Context,
        configuration: ClientConfiguration,
        forceRefresh: Boolean?
    ): Int {
        Log.d(TAG, "Refreshing token openId... ;o")

        if (forceRefresh == false && AppAuthUtil(context, tokenStore).hasValidToken()) {
            Log.d(TAG, "stopping refresh, actual accessToken is valid")
            return HttpURLConnection.HTTP_OK
        }

        var responseCode: Int = 0
        try {
            val clientBuilder = w_2.a_2().apply {
                c(configuration.timeout, TimeUnit.SECONDS)
                b(StethoInterceptor())
                g(configuration.timeout, TimeUnit.SECONDS)
                i(configuration.timeout, TimeUnit.SECONDS)
                configuration.retryPolicy?.let {
                    s = it
                }
            }

            // The stored auth state comes from the token store when one is given
            val prefString = if (tokenStore == null) {
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("AuthState", null)
            } else {
                tokenStore.getValue("AuthState")
            }
            val authState = a_2.d(prefString)

            val formBuilder = p_2.a_2(0).apply {
                a("grant_type", "refresh_token")
                a(
                    "client_id",
                    authState.e?.a?.c ?: "empty"
                )
                a(
                    "client_secret",
                    configuration.sessionStore?.secret.orEmpty()
                )
                a(
                    "refresh_token",
                    authState.a ?: "empty"
                )
            }
            val body = p_2(formBuilder.a, formBuilder.b)

            // Accepts any server certificate and host name
            if (trustAllCerts) {
                val sslContext = SSLContext.getInstance("SSL")
                val trustAllCerts: Array<TrustManager> =
                    arrayOf<TrustManager>(TrustAllTrustManager())
                sslContext.init(null, trustAllCerts, SecureRandom())
                clientBuilder.h(
                    sslContext.socketFactory,
                    trustAllCerts[0] as X509TrustManager
                )
                clientBuilder.d(listOf(j_2.f))
                clientBuilder.e(TrustAllHostnameVerifier())
            }

            val requestInfo = y_2.a_2().apply {
                g(configuration.sessionStore?.url.orEmpty())
                e(body)
            }.b()

            val tokenResponse: d0_2 =
                c_2(w_2(clientBuilder), requestInfo, false)
                    .f()
            responseCode = tokenResponse.t
            Log.d(TAG, "token openId refresh responses code: $responseCode")

            if (responseCode == HttpURLConnection.HTTP_OK) {
                try {
                    tokenResponse.w?.let {
                        AuthorizationInterceptor.getTokenManager()
                            .saveTokens(it.string(), TokenType.OPEN_ID)
                    }
                    Log.d(TAG, "Decoding tokens openId finish.")
                } catch (error: IOException) {
                    Log.d(
                        TAG,
                        "Error 1: token openId, Responses code $responseCode but error getting response body." + error.message
                    )
                }
            } else {
                try {
                    val responseError = i_2().e(
                        AccessTokenErrorResponse::class.java,
                        tokenResponse.w?.string()
                    ) as AccessTokenErrorResponse
                    if (responseError.getError_description()
                            .equals("Token is not active") ||
                        responseError.getError_description()
                            .equals(other = "Session not active") ||
                        responseError.getError_description()
                            .equals(other = "Offline session not active") ||
                        responseError.getError_description().equals(other = "Offline user session not found")
                    ) {
                        AuthChangeState.instance.changed.i(true)
                    }

                    val errorDetails = "httpCode: " + tokenResponse.t +
                            ", url: " + tokenResponse.q.b +
                            ", body: " + tokenResponse.w?.string()
                } catch (error: JSONException) {
                    Log.d(
                        TAG,
                        "Error 2: token openId, Responses code $responseCode but error getting response body." + error.message
                    )
                    Log.e(TAG, error.message ?: "token openId, Error null message")
                }

            }
            tokenResponse.w?.close()

        } catch (throwable: Throwable) {
            Log.d(
                TAG, ErrorFormat.format(
                    " token openId, Error while Sending Refresh Token Request" + throwable.message
                )
            )
            Log.e(TAG, throwable.message ?: "Error null message")
        }

        Log.d(TAG, "Refresh  token openId request responses code? = $responseCode")
        return responseCode
    }

    companion object {
        @JvmField
        var instance: OpenIdTokenRefresher? = null
    }
}
