package app.auth3

import android.content.Context
import android.util.Log
import app.auth.token.TokenLogger
import app.client.ClientConfiguration
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Base of the token refreshers that AuthorizationInterceptor keeps one of per token type. A
 * subclass asks its token endpoint for a new token and saves it in the interceptor's token store;
 * refreshToken returns the HTTP code of that request, or 0 when no request could be made.
 */
abstract class TokenRefresherBase(protected val tokenLogger: TokenLogger?) {

    /** Log tag: the simple name of the refresher. */
    protected val tag: String = javaClass.simpleName

    /**
     * Asks for a new token. forceRefresh false lets a refresher keep a token it still holds;
     * true or null always asks the server.
     */
    abstract fun refreshToken(context: Context, configuration: ClientConfiguration, forceRefresh: Boolean?): Int

    /**
     * An HTTP client with the configuration's timeouts and certificate pins, as the refreshers
     * of the app build it.
     */
    protected fun buildClient(configuration: ClientConfiguration): OkHttpClient =
        OkHttpClient.Builder().apply {
            connectTimeout(configuration.timeout, TimeUnit.SECONDS)
            addNetworkInterceptor(StethoInterceptor())
            readTimeout(configuration.timeout, TimeUnit.SECONDS)
            writeTimeout(configuration.timeout, TimeUnit.SECONDS)
            configuration.retryPolicy?.let { certificatePinner(it) }
        }.build()

    /**
     * Posts form to url and hands the response to onSuccess when it is 200. Returns the HTTP
     * code, or 0 when the request failed before a response came.
     */
    protected fun postForm(
        configuration: ClientConfiguration,
        url: String,
        form: FormBody,
        authorization: String? = null,
        onSuccess: (Response) -> Unit
    ): Int {
        var responseCode = 0
        try {
            val request = Request.Builder().apply {
                url(url)
                post(form)
                authorization?.let { header("Authorization", it) }
            }.build()
            buildClient(configuration).newCall(request).execute().use { response ->
                responseCode = response.code
                Log.d(tag, "Token refresh responses code: $responseCode")
                if (responseCode == 200) {
                    onSuccess(response)
                }
            }
        } catch (throwable: Throwable) {
            Log.e(tag, "Error while Sending Refresh Token Request: " + (throwable.message ?: throwable.javaClass.simpleName))
        }
        return responseCode
    }

    companion object {
        const val TAG = "TokenRefresher"

        /**
         * Runs a refresh that the server asked for (a 401/403, or no token at all), so the
         * refresher may not keep the token it holds, and reports the outcome to its logger.
         */
        @JvmStatic
        fun refreshToken(refresher: TokenRefresherBase, context: Context, configuration: ClientConfiguration): Int {
            val code = refresher.refreshToken(context, configuration, true)
            refresher.tokenLogger?.log(refresher.tag, "token refresh finished with code $code")
            return code
        }
    }
}
