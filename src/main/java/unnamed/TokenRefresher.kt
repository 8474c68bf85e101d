/*
 * Refreshes an OAuth client-credentials access token by posting grant_type, client_id and
 * client_secret as a form to the configured token endpoint over a freshly built OkHttp client,
 * then stores the returned access_token in AuthorizationInterceptor's token manager. refreshToken
 * first skips the call when a non-forced refresh finds the stored token unexpired. Otherwise it
 * sets timeouts, an optional certificate pinner and optional trust-all TLS, sends the request
 * synchronously and returns the HTTP status. getOAuthCredentials supplies the values for the form
 * and the URL.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.auth.token.TokenLogger
import auth.token.TokenType
import app.auth3.TokenRefresherBase
import app.auth3.tokenEndpointUrl
import app.client.ClientConfiguration
import app.storage.TokenExpiryChecker
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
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
import okhttp3.ConnectionSpec
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class TokenRefresher(val trustAllCerts: Boolean, tokenLogger: TokenLogger?) : TokenRefresherBase(tokenLogger) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: TokenRefresher? = null
    }

    /**
     * Synchronized so concurrent refreshes on one instance run one at a time; a caller that waited
     * and passes forced false rechecks the token, which the previous caller may have just saved.
     */
    @Synchronized
    override fun refreshToken(context: Context, configuration: ClientConfiguration, forced: Boolean?): Int {
        Log.d(tag, "Refreshing  token...")
        val tokenType = TokenType.CLIENT_SECRET
        // Only an explicit false allows the skip; true and null both go straight to the network
        // request.
        if (forced == false) {
            val accessToken = AuthorizationInterceptor.tokenManager.getToken(tokenType)
            val tokenRegistry = TokenExpiryChecker(25)
            if (!tokenRegistry.isExpired(accessToken)) {
                Log.d(tag, "stopping refresh, actual accessToken is valid")
                // Returns 200 without a request, so callers see the same code as after a
                // successful refresh.
                return 200
            }
        }
        // Stays 0 when anything below throws before a response arrives, and 0 is then returned.
        var responseCode = 0

        try {
            val builder = OkHttpClient.Builder()

            //add timeout
            builder.connectTimeout(
                configuration.getTimeout(),
                TimeUnit.SECONDS
            )
                .addNetworkInterceptor(StethoInterceptor())
                .readTimeout(
                    configuration.getTimeout(),
                    TimeUnit.SECONDS
                )
                .writeTimeout(
                    configuration.getTimeout(),
                    TimeUnit.SECONDS
                )

            val retryPolicy = configuration.retryPolicy
            if (retryPolicy != null) {
                // When present, the configuration's retryPolicy value is installed as the client's
                // certificate pinner.
                builder.certificatePinner(retryPolicy)
            }

            // When enabled, every certificate and host name is accepted
            if (trustAllCerts) {
                @SuppressLint("CustomX509TrustManager") val trustAllCerts = arrayOf<TrustManager>(
                    TrustAllTrustManager()
                )

                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustAllCerts, SecureRandom())
                val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

                // OkHttp takes the trust manager alongside the socket factory; the cast relies on
                // element 0 being the TrustAllTrustManager built above.
                builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
                // With only MODERN_TLS allowed, the client refuses a cleartext http token URL in
                // this mode.
                builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
                builder.hostnameVerifier(TrustAllHostnameVerifier(0))
            }

            val keyValue = getOAuthCredentials(configuration)
            var url = keyValue.getAuthUrl()
            // Null credential values become empty strings so that the form and request builders,
            // which take non-null strings, can be called; an empty URL makes Request.Builder.url
            // throw, and the outer catch turns that into a return of 0.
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

            val formBodyBuilder = FormBody.Builder()
                .add("grant_type", grant_type)
                .add("client_id", client_id)
                .add("client_secret", client_secret)
            val formBody = formBodyBuilder.build()

            val request = Request.Builder()
                .url(url)
                .post(formBody)
                .build()
            val oks = builder
            val client = oks.build()
            val call = client.newCall(request)
            // execute blocks the calling thread until the exchange ends, and this object's lock is
            // held the whole time.
            val response = call.execute()
            responseCode = response.code //ResponsesCode code
            Log.d(tag, "Token Refresh responses code: $responseCode")
            // A 200 is returned even when the body has no access_token; the token is saved only
            // when it is present.
            if (responseCode == 200) {
                try {
                    val content = response.body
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
                    var details = "httpCode: ${response.code}, url: ${response.request.url}"
                    val content = response.body
                    val body = content?.string()
                    details += ", body: $body"
                } catch (e: JSONException) {
                    Log.d(tag, "Error 2: Responses code $responseCode but error getting response body.${e.message}")

                    val errorMessage = e.message
                    Log.e(tag, errorMessage ?: "Error null message")
                }

            }
            // Releases the response body and its connection.
            response.body?.close()
        } catch (e: Throwable) {
            Log.d(tag, "Error while Sending Refresh Token Request" + e.message)
            val errorMessage = e.message
            Log.e(tag, errorMessage ?: "Error $e.message message")
        }

        Log.d(tag, "Refresh Token request responses code? = $responseCode")
        return responseCode
    }

    internal fun getOAuthCredentials(clientConfiguration: ClientConfiguration): OAuthCredentials {
        Log.d(tag, "Method: getOAuthCredentials")
        // The grant type here is always client credentials; organization is passed through, but
        // the request form above sends only grant_type, client_id and client_secret.
        val gran = GranTypeEnum.ClientCredentials
        val clientCredentials = clientConfiguration.credentials
        return OAuthCredentials(
            gran.getGrantType(),
            clientCredentials.organization, clientCredentials.clientId, clientCredentials.clientSecret,
            clientConfiguration.tokenEndpointUrl()
        )
    }

}
