package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.auth.token.TokenLogger
import auth.token.TokenType
import app.auth3.BaseTokenRefresher2
import app.client.ClientConfiguration
import app.storage.LuggageRepository
import be.c_2
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import id.e_2
import network.tls.TrustAllTrustManager
import org.json.JSONException
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.AuthorizationInterceptor
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.GranTypeEnum
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.OAuthCredentials
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.response.AccessTokenResponse
import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import xd.j_2
import xd.p_2
import xd.w_2
import xd.y_2

class TokenRefresher(val trustAllCerts: Boolean, tokenLogger: TokenLogger) : BaseTokenRefresher2(tokenLogger) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: TokenRefresher? = null
    }

    @Synchronized
    override fun refreshToken(context: Context, configuration: ClientConfiguration, forced: Boolean?): Int {
        Log.d(tag, "Refreshing  token...")
        val tokenType = TokenType.CLIENT_SECRET
        if (forced == false) {
            val accessToken = AuthorizationInterceptor.tokenManager.getToken(tokenType)
            val tokenRegistry = LuggageRepository(25)
            if (!tokenRegistry.isExpired(accessToken)) {
                Log.d(tag, "stopping refresh, actual accessToken is valid")
                return 200
            }
        }
        var responseCode = 0

        try {
            val builder = w_2.a_2()

            //add timeout
            builder.c(
                configuration.getTimeout(),
                TimeUnit.SECONDS
            )
                .b(StethoInterceptor())
                .g(
                    configuration.getTimeout(),
                    TimeUnit.SECONDS
                )
                .i(
                    configuration.getTimeout(),
                    TimeUnit.SECONDS
                )

            val retryPolicy = configuration.retryPolicy
            if (retryPolicy != null) {
                builder.s = retryPolicy
            }

            // When enabled, every certificate and host name is accepted
            if (trustAllCerts) {
                @SuppressLint("CustomX509TrustManager") val trustAllCerts = arrayOf<TrustManager>(
                    TrustAllTrustManager()
                )

                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustAllCerts, SecureRandom())
                val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

                builder.h(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
                builder.d(listOf(j_2.f))
                builder.e(TrustAllHostnameVerifier(0))
            }

            val keyValue = getOAuthCredentials(configuration)
            var url = keyValue.getAuthUrl()
            if (url == null) {
                url = ""
            }
            var grant_type = keyValue.getGrantType()
            if (grant_type == null) {
                grant_type = ""
            }
            var client_id = keyValue.getClientId()
            if (client_id == null) {
                client_id = ""
            }
            var client_secret = keyValue.getClientSecret()
            if (client_secret == null) {
                client_secret = ""
            }

            val formBodyBuilder = p_2.a_2(0)
                .a("grant_type", grant_type)
                .a("client_id", client_id)
                .a("client_secret", client_secret)
            val formBody = p_2(formBodyBuilder.a, formBodyBuilder.b)

            val request = y_2.a_2()
                .g(url)
                .e(formBody)
                .b()
            val oks = builder
            val client = w_2(oks)
            val call = c_2(client, request, false)
            val response = call.f()
            responseCode = response.t //ResponsesCode code
            Log.d(tag, "Token Refresh responses code: $responseCode")
            if (responseCode == 200) {
                try {
                    val content = response.w
                    val jsonData = content?.string()
                    val gson = Gson()
                    val at: AccessTokenResponse = gson.fromJson(jsonData, AccessTokenResponse::class.java)

                    val token = at.access_token
                    if (token != null) {
                        AuthorizationInterceptor.tokenManager.saveToken(token, tokenType)
                    }
                    Log.d(tag, "Decoding tokens finish.")
                } catch (e: IOException) {
                    Log.d(tag, "Error 1: Responses code $responseCode but error getting response body.${e.message}")
                }

            } else {
                try {
                    var details = "httpCode: ${response.t}, url: ${response.q.b}"
                    val content = response.w
                    val body = content?.string()
                    details += ", body: $body"
                } catch (e: JSONException) {
                    Log.d(tag, "Error 2: Responses code $responseCode but error getting response body.${e.message}")

                    val errorMessage = e.message
                    Log.e(tag, errorMessage ?: "Error null message")
                }

            }
            response.w?.close()
        } catch (e: Throwable) {
            Log.d(tag, e_2.P("Error while Sending Refresh Token Request" + e.message))
            val errorMessage = e.message
            Log.e(tag, errorMessage ?: "Error $e.message message")
        }

        Log.d(tag, "Refresh Token request responses code? = $responseCode")
        return responseCode
    }

    internal fun getOAuthCredentials(clientConfiguration: ClientConfiguration): OAuthCredentials {
        Log.d(tag, "Method: getOAuthCredentials")
        val gran = GranTypeEnum.ClientCredentials
        val clientCredentials = clientConfiguration.credentials
        return OAuthCredentials(
            gran.getGrantType(),
            clientCredentials.organization, clientCredentials.clientId, clientCredentials.clientSecret,
            clientConfiguration.tokenStore.first + clientConfiguration.tokenStore
                .second + clientConfiguration.tokenStore.third + clientConfiguration.tokenStore.fourth
        )
    }

}
