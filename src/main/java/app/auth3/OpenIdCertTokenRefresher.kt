package app.auth3

import android.content.Context
import android.util.Log

import app.auth.token.TokenLogger
import app.client.ClientConfiguration
import auth.token.TokenType
import e3.LuggageRepository
import id.ErrorFormat
import network.tls.TrustAllTrustManager
import unnamed.TrustAllHostnameVerifier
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

import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.AuthorizationInterceptor
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.GranTypeEnum
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.OAuthCredentials

class OpenIdCertTokenRefresher(val trustAllCerts: Boolean, logger: TokenLogger) :
    BaseTokenRefresher2(logger) {

    @Synchronized
    override fun refreshToken(
        context: Context,
        configuration: ClientConfiguration,
        forceRefresh: Boolean?
    ): Int {
        Log.d(TAG, "Refreshing openIdcert token...")

        // Without a forced refresh, a still valid token is kept
        if (forceRefresh == false) {
            val token = AuthorizationInterceptor.getTokenManager()
                .getToken(TokenType.OPEN_ID_CERT)
            if (!LuggageRepository(25).isTokenExpired(token)) {
                Log.d(TAG, "stopping refresh, actual accessToken is valid")
                return HttpURLConnection.HTTP_OK
            }
        }

        try {
            val clientBuilder = w_2.a_2().apply {
                c(configuration.timeout, TimeUnit.SECONDS)
                b(StethoInterceptor())
                g(configuration.timeout, TimeUnit.SECONDS)
                i(configuration.timeout, TimeUnit.SECONDS)
                configuration.retryPolicy?.let {
                    s = it
                }
                // Accepts any server certificate and host name
                if (trustAllCerts) {
                    val sslContext = SSLContext.getInstance("SSL")
                    val trustAllCerts: Array<TrustManager> =
                        arrayOf<TrustManager>(TrustAllTrustManager())
                    sslContext.init(null, trustAllCerts, SecureRandom())
                    h(
                        sslContext.socketFactory,
                        trustAllCerts[0] as X509TrustManager
                    )
                    d(listOf(j_2.f))
                    e(TrustAllHostnameVerifier())
                }
            }

            val credentials = getOAuthCredentials(configuration)
            val url = credentials.getAuthUrl()
            val formBuilder = p_2.a_2(0).apply {
                a("grant_type", credentials.getGrantType() ?: "")
                a("client_id", credentials.getClientId() ?: "")
            }
            val body = p_2(formBuilder.a, formBuilder.b)
            val req = y_2.a_2().apply {
                g(url ?: "")
                e(body)
            }.b()
            throw RuntimeException("$TAG certs are null")

        } catch (throwable: Throwable) {
            Log.d(
                TAG, ErrorFormat.format(
                    "Throwable: Error while Sending Refresh Token Request" + throwable.message
                )
            )
            Log.e(TAG, throwable.message ?: "Error null message")
        }

        Log.d(TAG, "Refresh Token request responses code? = 0")
        return 0
    }

    fun getOAuthCredentials(configuration: ClientConfiguration): OAuthCredentials {
        Log.d(TAG, "Method: getOAuthCredentials")
        val grantTypeEnum = GranTypeEnum.ClientCredentials
        return OAuthCredentials(
            grantTypeEnum.grantType,
            configuration.credentials.organization,
            configuration.credentials.clientId,
            configuration.credentials.clientSecret,
            configuration.tokenStore.first.let { it as String } + configuration.tokenStore.second.let { it as String } +
                    configuration.tokenStore.third.let { it as String } + configuration.tokenStore.fourth.let { it as String }
        )
    }

    companion object {
        @JvmField
        var instance: OpenIdCertTokenRefresher? = null
    }
}
