/*
 * Refreshes the OPEN_ID access token with the refresh_token grant, using the AppAuth state saved
 * on the device. refreshToken returns 200 early when no refresh is forced and AppAuthUtil reports
 * a valid token. Otherwise it reads the serialized AuthState from tokenStore or from the default
 * shared preferences. It posts client id, client secret and refresh token to the session store
 * URL, and a 200 body is saved through AuthorizationInterceptor.tokenManager. For any other code
 * it parses the error body, and four session-ended descriptions post true to AuthChangeState. The
 * return value is the HTTP code, or 0 when no response arrives.
 */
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
import com.google.gson.Gson
import com.google.gson.JsonParseException
import app.auth3.ErrorFormat
import net.openid.appauth.AuthState
import network.tls.TrustAllTrustManager
import unnamed.TrustAllHostnameVerifier
import okhttp3.ConnectionSpec
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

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

/**
 * tokenStore, when given, is both the source of AuthState and what AppAuthUtil checks; when it is
 * null, the default shared preferences are read instead.
 */
class OpenIdTokenRefresher(
    val trustAllCerts: Boolean,
    logger: TokenLogger?,
    val tokenStore: KeyValueStore?
) :
    TokenRefresherBase(logger) {

    /**
     * Synchronized on this instance, so overlapping refreshes on one refresher run in turn rather
     * than sending parallel refresh requests.
     */
    @Synchronized
    override fun refreshToken(
        context: Context,
        configuration: ClientConfiguration,
        forceRefresh: Boolean?
    ): Int {
        Log.d(TAG, "Refreshing token openId... ;o")

        // As in the cert refresher, a null forceRefresh counts as forced; only false together with
        // a valid token skips the network.
        if (forceRefresh == false && AppAuthUtil(context, tokenStore).hasValidToken()) {
            Log.d(TAG, "stopping refresh, actual accessToken is valid")
            return HttpURLConnection.HTTP_OK
        }

        // Stays 0 unless a response arrives, so a throw while building or executing the request
        // makes the method return 0.
        var responseCode: Int = 0
        try {
            val clientBuilder = OkHttpClient.Builder().apply {
                connectTimeout(configuration.timeout, TimeUnit.SECONDS)
                addNetworkInterceptor(StethoInterceptor())
                readTimeout(configuration.timeout, TimeUnit.SECONDS)
                writeTimeout(configuration.timeout, TimeUnit.SECONDS)
                configuration.retryPolicy?.let {
                    certificatePinner(it)
                }
            }

            // The stored auth state comes from the token store when one is given
            val prefString = if (tokenStore == null) {
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("AuthState", null)
            } else {
                tokenStore.getValue("AuthState")
            }
            // AuthState.jsonDeserialize throws on text it cannot parse, and the outer catch then
            // leaves the result at 0.
            val authState = AuthState.jsonDeserialize(prefString)

            // A missing client id or refresh token is sent as the literal "empty", and a missing
            // secret as an empty string, so all four fields are always in the form.
            val formBuilder = FormBody.Builder().apply {
                add("grant_type", "refresh_token")
                add(
                    "client_id",
                    authState.lastTokenResponse?.request?.clientId ?: "empty"
                )
                add(
                    "client_secret",
                    configuration.sessionStore?.secret.orEmpty()
                )
                add(
                    "refresh_token",
                    authState.refreshToken ?: "empty"
                )
            }
            val body = formBuilder.build()

            // Accepts any server certificate and host name
            if (trustAllCerts) {
                val sslContext = SSLContext.getInstance("SSL")
                val trustAllCerts: Array<TrustManager> =
                    arrayOf<TrustManager>(TrustAllTrustManager())
                sslContext.init(null, trustAllCerts, SecureRandom())
                clientBuilder.sslSocketFactory(
                    sslContext.socketFactory,
                    trustAllCerts[0] as X509TrustManager
                )
                clientBuilder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
                clientBuilder.hostnameVerifier(TrustAllHostnameVerifier(0))
            }

            // A null session store gives an empty URL string, which OkHttp rejects when the URL is
            // set; the outer catch then returns 0.
            val requestInfo = Request.Builder().apply {
                url(configuration.sessionStore?.url.orEmpty())
                post(body)
            }.build()

            // execute() blocks until a response arrives or a timeout ends the call, so this method
            // has to run off the main thread.
            val tokenResponse: Response =
                clientBuilder.build().newCall(requestInfo)
                    .execute()
            responseCode = tokenResponse.code
            Log.d(TAG, "token openId refresh responses code: $responseCode")

            if (responseCode == HttpURLConnection.HTTP_OK) {
                try {
                    // string() reads the whole body and closes it; that JSON is stored as the
                    // OPEN_ID token, and a read failure is only logged, so the method still
                    // returns 200.
                    tokenResponse.body?.let {
                        AuthorizationInterceptor.tokenManager
                            .saveToken(it.string(), TokenType.OPEN_ID)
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
                    // Only JsonParseException is caught here; any other failure while reading or
                    // casting reaches the outer catch, which still returns the responseCode
                    // already set.
                    val errorBody = tokenResponse.body?.string()
                    val responseError = Gson().fromJson(
                        errorBody,
                        AccessTokenErrorResponse::class.java
                    ) as AccessTokenErrorResponse
                    // These four exact error_description texts mark the session as ended, and
                    // postValue delivers true to AuthChangeState's observers on the main thread;
                    // other descriptions leave only the code to be returned.
                    if (responseError.error_description
                            .equals("Token is not active") ||
                        responseError.error_description
                            .equals(other = "Session not active") ||
                        responseError.error_description
                            .equals(other = "Offline session not active") ||
                        responseError.error_description.equals(other = "Offline user session not found")
                    ) {
                        AuthChangeState.instance.changed.postValue(true)
                    }

                    val errorDetails = "httpCode: " + tokenResponse.code +
                            ", url: " + tokenResponse.request.url +
                            ", body: " + errorBody
                } catch (error: JsonParseException) {
                    Log.d(
                        TAG,
                        "Error 2: token openId, Responses code $responseCode but error getting response body." + error.message
                    )
                    Log.e(TAG, error.message ?: "token openId, Error null message")
                }

            }
            // Closes the body whatever the code was, so the connection is released on the error
            // path too.
            tokenResponse.body?.close()

        } catch (throwable: Throwable) {
            Log.d(
                TAG, ErrorFormat.format(
                    " token openId, Error while Sending Refresh Token Request" + throwable.message
                )
            )
            Log.e(TAG, throwable.message ?: "Error null message")
        }

        // A server status such as 400 is passed through unchanged; 0 means no response was
        // received.
        Log.d(TAG, "Refresh  token openId request responses code? = $responseCode")
        return responseCode
    }

    /**
     * Nothing in this class assigns instance, so it is null until some caller sets it.
     */
    companion object {
        @JvmField
        var instance: OpenIdTokenRefresher? = null
    }
}
