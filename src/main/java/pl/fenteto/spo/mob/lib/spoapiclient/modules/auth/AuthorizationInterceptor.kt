/*
 * Adds authentication to outgoing OkHttp requests and retries once after a 401 or 403. The
 * constructor sets the shared companion store tokenManager and creates one process-wide instance
 * of each refresher using double-checked locking. intercept reads the current token for the
 * configured TokenType through getToken, writes the Authorization header with setAuthHeader, and
 * sends the request. On a 401 or 403 it asks the matching refresher for a new token, holding a
 * lock on this interceptor, and then resends once with the stored token. Instances are created
 * through Builder, and all of them read and write the same tokenManager.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.auth

import android.content.Context
import android.util.Log

import app.auth2.AppAuthUtil

import app.client.ClientConfiguration

import app.auth.token.AuthTokenStore
import app.auth.token.TokenLogger

import app.auth3.ApiAccessTokenRefresher
import app.auth3.BaseTokenRefresher
import app.auth3.TokenRefresherBase
import app.auth3.OpenIdCertTokenRefresher
import app.auth3.OpenIdTokenRefresher
import app.auth3.SpoBearerTokenRefresher
import app.auth3.ZtmTokenRefresher

import app.prefs.KeyValueStore
import unnamed.TokenRefresher

import auth.token.TokenType
import auth.token.TokenType.API_ACCESS_TOKEN
import auth.token.TokenType.BASIC
import auth.token.TokenType.CLIENT_SECRET
import auth.token.TokenType.OPEN_ID as OPEN_ID_AUTH
import auth.token.TokenType.OPEN_ID_CERT as OPEN_ID_CLIENT_CREDENTIALS
import auth.token.TokenType.SPO_BEARER_TOKEN
import auth.token.TokenType.ZTM_BEARER_TOKEN

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * acceptHeader adds an Accept: application/json header to each request. authType chooses both the
 * header format sent up front and the refresher used after a rejection.
 */
class AuthorizationInterceptor(
    private val acceptHeader: Boolean,
    private val authType: TokenType,
    private val configuration: ClientConfiguration,
    private val context: Context,
    debugMode: Boolean,
    tokenLogger: TokenLogger? = null,
    storageInterface: KeyValueStore? = null
) : Interceptor {

    private val TAG = "AuthInterceptor"

    /**
     * Reads the stored auth state. For OPEN_ID_AUTH, an empty result means intercept sends the
     * first request with no Authorization header.
     */
    private val appAuthUtil: AppAuthUtil
    private val openIdTokenRefresher: OpenIdTokenRefresher
    private val openIdCertTokenRefresher: OpenIdCertTokenRefresher
    private val baseTokenRefresher: BaseTokenRefresher
    /**
     * Used only for CLIENT_SECRET, after a 401 or 403.
     */
    private val clientSecretTokenRefresher: TokenRefresher
    private val ztmTokenRefresher: ZtmTokenRefresher
    private val apiAccessTokenRefresher: ApiAccessTokenRefresher
    private val spoBearerTokenRefresher: SpoBearerTokenRefresher


    init {
        // Assigning the companion store here replaces the one every other instance reads. The most
        // recently constructed interceptor therefore decides which storageInterface all of them
        // use.
        tokenManager = AuthTokenStore(context, storageInterface)
        appAuthUtil = AppAuthUtil(context, storageInterface)

        // Refreshers are shared process-wide and created only once
        // In debug mode too, the refreshers check the server's certificate and host name.
        if (OpenIdTokenRefresher.instance == null) {
            // The outer null check skips the lock once the instance exists. The inner check stops
            // two threads that both saw null from creating two refreshers. Once an instance
            // exists, later interceptors' constructor arguments, such as a different tokenLogger,
            // have no effect on it.
            synchronized(OpenIdTokenRefresher::class.java) {
                if (OpenIdTokenRefresher.instance == null) {
                    OpenIdTokenRefresher.instance = OpenIdTokenRefresher(false, tokenLogger, storageInterface)
                }
            }
        }
        openIdTokenRefresher = OpenIdTokenRefresher.instance!!

        if (OpenIdCertTokenRefresher.instance == null) {
            synchronized(OpenIdCertTokenRefresher::class.java) {
                if (OpenIdCertTokenRefresher.instance == null) {
                    OpenIdCertTokenRefresher.instance = OpenIdCertTokenRefresher(false, tokenLogger)
                }
            }
        }
        openIdCertTokenRefresher = OpenIdCertTokenRefresher.instance!!

        if (BaseTokenRefresher.instance == null) {
            synchronized(BaseTokenRefresher::class.java) {
                if (BaseTokenRefresher.instance == null) {
                    BaseTokenRefresher.instance = BaseTokenRefresher(tokenLogger)
                }
            }
        }
        baseTokenRefresher = BaseTokenRefresher.instance!!

        if (TokenRefresher.instance == null) {
            synchronized(TokenRefresher::class.java) {
                if (TokenRefresher.instance == null) {
                    TokenRefresher.instance = TokenRefresher(false, tokenLogger)
                }
            }
        }
        clientSecretTokenRefresher = TokenRefresher.instance!!

        // The configured userAgent value is treated as the ZTM token. getToken compares the stored
        // token against it on every read.
        val ztmToken = configuration.userAgent
        if (ZtmTokenRefresher.instance == null) {
            synchronized(ZtmTokenRefresher::class.java) {
                if (ZtmTokenRefresher.instance == null) {
                    // Seed the store with the configured ZTM token on first creation
                    if (ztmToken != null) {
                        // Runs only while the ZTM refresher is first being created. A later
                        // interceptor with a different userAgent does not reseed the store here;
                        // getToken covers that case on each read instead.
                        tokenManager.saveToken(ztmToken, ZTM_BEARER_TOKEN)
                    }
                    ZtmTokenRefresher.instance = ZtmTokenRefresher(tokenLogger)
                }
            }
        }
        ztmTokenRefresher = ZtmTokenRefresher.instance!!

        if (ApiAccessTokenRefresher.instance == null) {
            synchronized(ApiAccessTokenRefresher::class.java) {
                if (ApiAccessTokenRefresher.instance == null) {
                    ApiAccessTokenRefresher.instance = ApiAccessTokenRefresher(tokenLogger)
                }
            }
        }
        apiAccessTokenRefresher = ApiAccessTokenRefresher.instance!!

        if (SpoBearerTokenRefresher.instance == null) {
            synchronized(SpoBearerTokenRefresher::class.java) {
                if (SpoBearerTokenRefresher.instance == null) {
                    SpoBearerTokenRefresher.instance = SpoBearerTokenRefresher(tokenLogger)
                }
            }
        }
        spoBearerTokenRefresher = SpoBearerTokenRefresher.instance!!
    }

    /**
     * Returns the stored token for tokenType. For ZTM_BEARER_TOKEN, a non-null userAgent wins over
     * the stored value and is written back to the store. Example: stored "a" and userAgent "b"
     * save and return "b"; with userAgent null the stored value, possibly empty, is returned. For
     * every other type the store's value passes through unchanged, including an empty string.
     */
    private fun getToken(tokenType: TokenType): String {
        val spoToken = tokenManager.getToken(tokenType)

        if ((spoToken != configuration.userAgent && tokenType == ZTM_BEARER_TOKEN) ||
            (spoToken.isEmpty() && tokenType == ZTM_BEARER_TOKEN)
        ) {
            configuration.userAgent?.let {
                tokenManager.saveToken(it, ZTM_BEARER_TOKEN)
                return it
            }
        }
        return spoToken
    }

    /**
     * At most two network calls per invocation: the first request, plus one retry after a 401 or
     * 403 if a non-empty token is then available.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        if (acceptHeader) {
            requestBuilder.addHeader("Accept", "application/json")
        }
        // Connection: close asks the server not to keep the connection open for reuse after this
        // exchange.
        requestBuilder.addHeader("Connection", "close")

        // Read once, before sending. After a rejection it is compared with the store to tell
        // whether another thread already refreshed the token while this request was in flight.
        val token = getToken(authType)

        // CLIENT_SECRET and OPEN_ID_CLIENT_CREDENTIALS tokens are also sent as bearer headers,
        // because setAuthHeader only distinguishes bearer types from raw values.
        when (authType) {
            SPO_BEARER_TOKEN,
            OPEN_ID_CLIENT_CREDENTIALS, CLIENT_SECRET -> setAuthHeader(requestBuilder, token, SPO_BEARER_TOKEN)

            BASIC -> {
                // setAuthHeader writes this value unchanged through its else branch, so it goes
                // into the header exactly as OAuthCredentials returns it.
                val base64Token = OAuthCredentials.getBasicCredentials(configuration).baseCredentials
                setAuthHeader(requestBuilder, base64Token, BASIC)
            }

            OPEN_ID_AUTH -> {
                val authState = appAuthUtil.readAuthState()
                // Without a stored auth state, the request goes out with no Authorization header.
                // Any 401 or 403 it gets is then handled by the OPEN_ID_AUTH branch below.
                if (authState.isNullOrEmpty()) {
                    Log.d(TAG, "AAU is null or empty")
                } else {
                    setAuthHeader(requestBuilder, token, SPO_BEARER_TOKEN)
                }
            }

            ZTM_BEARER_TOKEN -> {
                setAuthHeader(requestBuilder, token, ZTM_BEARER_TOKEN)
            }

            API_ACCESS_TOKEN -> {
                // The header is written first even when token is empty. In that case the refresher
                // runs synchronously before the request is sent, and any non-empty token read
                // afterwards replaces the header, because setAuthHeader removes the old one.
                setAuthHeader(requestBuilder, token, SPO_BEARER_TOKEN)
                if (token == "") {
                    val response: Int = TokenRefresherBase.refreshToken(apiAccessTokenRefresher, context, configuration)
                    // Integer division keeps the hundreds digit: 204 / 100 = 2, so any 2xx code
                    // counts as success.
                    if (response / 100 == RESPONSE_HTTP_RANK_2XX) {
                        val newToken = tokenManager.getToken(authType)
                        setAuthHeader(requestBuilder, newToken, SPO_BEARER_TOKEN)
                    }
                    // Read again whatever the refresh returned, so a token stored by any other
                    // path is still picked up.
                    val apiAuthToken = tokenManager.getToken(authType)
                    if (apiAuthToken.isNotEmpty()) {
                        setAuthHeader(requestBuilder, apiAuthToken, SPO_BEARER_TOKEN)
                    }
                }
                // Logs only whether a token was present, never its value.
                Log.d(TAG, "API_ACCESS_TOKEN: token=${if (token.isEmpty()) "" else "***"}")
            }

            else -> {}
        }

        val request: Request = requestBuilder.build()
        val response = chain.proceed(request)

        Log.d(TAG, "Request responses code: ${response.code}")

        val httpCode: Int = response.code

        val unauthorized = listOf(
            RESPONSE_UNAUTHORIZED_401,
            RESPONSE_FORBIDDEN_403,
        )

        // Only 401 and 403 lead to a refresh. Any other code, including 5xx, is returned as is.
        if (httpCode in unauthorized) {
            // Locking on this interceptor makes concurrent rejected calls on the same instance
            // refresh one at a time. Separate instances do not share this lock.
            synchronized(this) {
                when (authType) {
                    SPO_BEARER_TOKEN -> {
                        // If the store still holds the token this request sent, no other thread
                        // has refreshed it yet, so this thread refreshes. Otherwise it reuses the
                        // newer stored token. A refresh code of 4xx or 5xx returns the original
                        // response; any other code, such as 2xx or 3xx, continues to the retry.
                        if (tokenManager.getToken(authType) == token) {
                            val code = TokenRefresherBase.refreshToken(spoBearerTokenRefresher, context, configuration)
                            if (code / 100 == RESPONSE_HTTP_CLIENT_ERROR ||
                                code / 100 == RESPONSE_HTTP_SERVER_ERROR
                            ) {
                                return response
                            }
                        }
                        if (tokenManager.getToken(authType).isNotEmpty()) {
                            setAuthHeader(requestBuilder, tokenManager.getToken(authType), SPO_BEARER_TOKEN)
                            val newRequest = requestBuilder.build()
                            // Releases the first response's body and connection before the chain
                            // is called a second time.
                            response.close()
                            // Only one retry: the retried response is returned whatever its code.
                            return chain.proceed(newRequest)
                        } else {
                            // With an empty stored token, control leaves the lock and the original
                            // rejected response is returned.
                            Log.d(TAG, "${authType.name} RETRYING ORIGINAL REQUEST token is empty")
                        }
                    }

                    BASIC -> {
                        if (tokenManager.getToken(authType) == token) {
                            val code = TokenRefresherBase.refreshToken(baseTokenRefresher, context, configuration)
                            if (code / 100 == RESPONSE_HTTP_CLIENT_ERROR ||
                                code / 100 == RESPONSE_HTTP_SERVER_ERROR
                            ) {
                                return response
                            }
                        }
                        if (tokenManager.getToken(authType).isNotEmpty()) {
                            // After a BASIC refresh, the stored token is sent as a bearer header,
                            // not as Basic credentials.
                            setAuthHeader(requestBuilder, tokenManager.getToken(authType), SPO_BEARER_TOKEN)
                            val newRequest = requestBuilder.build()
                            response.close()
                            return chain.proceed(newRequest)
                        } else {
                            Log.d(TAG, "${authType.name} RETRYING ORIGINAL REQUEST token is empty")
                        }
                    }

                    OPEN_ID_AUTH -> {
                        appAuthUtil.readAuthState()
                        // Compared against the serialized auth state rather than the value from
                        // getToken. When no state is stored, or it differs from the sent token, no
                        // refresh happens and the stored token is reused for the retry.
                        val lastToken: String? = tokenManager.getSerializedAuthState()
                        if (lastToken != null) {
                            if (lastToken == token) {
                                val code = TokenRefresherBase.refreshToken(openIdTokenRefresher, context, configuration)
                                if (code / 100 == RESPONSE_HTTP_CLIENT_ERROR ||
                                    code / 100 == RESPONSE_HTTP_SERVER_ERROR
                                ) {
                                    return response
                                }
                            }
                        }
                        val newToken: String = tokenManager.getToken(authType)
                        if (newToken.isNotEmpty()) {
                            setAuthHeader(requestBuilder, newToken, SPO_BEARER_TOKEN)
                            val newRequest = requestBuilder.build()
                            response.close()
                            return chain.proceed(newRequest)
                        } else {
                            Log.d(TAG, "${authType.name} RETRYING ORIGINAL REQUEST token is empty")
                        }
                    }
                    OPEN_ID_CLIENT_CREDENTIALS -> {
                        if (tokenManager.getToken(authType) == token) {
                            val code = TokenRefresherBase.refreshToken(openIdCertTokenRefresher, context, configuration)
                            if (code / 100 == RESPONSE_HTTP_CLIENT_ERROR ||
                                code / 100 == RESPONSE_HTTP_SERVER_ERROR
                            ) {
                                return response
                            }
                        }
                        if (tokenManager.getToken(authType).isNotEmpty()) {
                            setAuthHeader(requestBuilder, tokenManager.getToken(authType), SPO_BEARER_TOKEN)
                            val newRequest = requestBuilder.build()
                            response.close()
                            return chain.proceed(newRequest)
                        } else {
                            Log.d(TAG, "${authType.name} RETRYING ORIGINAL REQUEST token is empty")
                        }
                    }
                    CLIENT_SECRET -> {
                        if (tokenManager.getToken(authType) == token) {
                            val code = TokenRefresherBase.refreshToken(clientSecretTokenRefresher, context, configuration)
                            if (code / 100 == RESPONSE_HTTP_CLIENT_ERROR ||
                                code / 100 == RESPONSE_HTTP_SERVER_ERROR
                            ) {
                                return response
                            }
                        }
                        if (tokenManager.getToken(authType).isNotEmpty()) {
                            setAuthHeader(requestBuilder, tokenManager.getToken(authType), SPO_BEARER_TOKEN)
                            val newRequest = requestBuilder.build()
                            response.close()
                            return chain.proceed(newRequest)
                        } else {
                            Log.d(TAG, "${authType.name} RETRYING ORIGINAL REQUEST token is empty")
                        }
                    }
                    ZTM_BEARER_TOKEN -> {
                        // No refresh is attempted for ZTM, so a rejection is returned unchanged.
                        return response
                    }
                    API_ACCESS_TOKEN -> {
                        // Unlike the other types, API_ACCESS_TOKEN refreshes without first
                        // checking whether another thread has already replaced the token.
                        val code = TokenRefresherBase.refreshToken(apiAccessTokenRefresher, context, configuration)
                        if (code / 100 == RESPONSE_HTTP_CLIENT_ERROR ||
                            code / 100 == RESPONSE_HTTP_SERVER_ERROR
                        ) {
                            return response
                        }
                        if (tokenManager.getToken(authType).isNotEmpty()) {
                            setAuthHeader(requestBuilder, tokenManager.getToken(authType), SPO_BEARER_TOKEN)
                            val newRequest = requestBuilder.build()
                            response.close()
                            return chain.proceed(newRequest)
                        } else {
                            Log.d(TAG, "${authType.name} RETRYING ORIGINAL REQUEST token is empty")
                        }
                    }
                }
            }
        } else {
            Log.d(TAG, "Request responses code: ${response.code}")
        }

        return response
    }

    /**
     * Bearer types replace any existing Authorization header with "Bearer " plus the token. Every
     * other type sets the raw value through header(), which also replaces an existing one. A null
     * token leaves the builder untouched.
     */
    private fun setAuthHeader(
        requestBuilder: Request.Builder,
        token: String?,
        tokenType: TokenType,
    ) {
        when (tokenType) {
            SPO_BEARER_TOKEN,
            ZTM_BEARER_TOKEN,
            -> {
                Log.d(TAG, "Setting authentication header...")
                token?.let {
                    requestBuilder.removeHeader(HEADER_AUTHORIZATION)
                    requestBuilder.addHeader(HEADER_AUTHORIZATION, BEARER_PREFIX + token)
                }

                // Logs the last 10 characters of the stored token, not of the token passed in. It
                // logs only when the passed token is non-empty and the stored one is longer than
                // 10 characters. Example: for a stored 25-character token, substring(15) logs
                // characters 15 to 24.
                tokenManager.getToken(tokenType)
                    .let {
                        if (!token.isNullOrEmpty()) {
                            if (it.length > 10)
                                Log.d(TAG, "Current Auth Token = last 10 sign'...${it.substring(it.length - 10)}")
                        }
                    }
            }

            else -> {
                Log.d(TAG, "Setting Basic authentication header...")
                token?.let {
                    requestBuilder.header(HEADER_AUTHORIZATION, token)
                }
            }
        }
    }

    /**
     * Collects options before build. context, configuration and authType are supplied only at
     * build time, so one Builder can produce interceptors for several token types.
     */
    data class Builder(
        private var debugMode: Boolean = false,
        private var acceptHeader: Boolean = false,
        private var tokenLogger: TokenLogger? = null,
        private var saveLogsInFile: Boolean = false,
        private var storageInterface: KeyValueStore? = null
    ) {
        fun setDebugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }
        fun setAcceptHeader(acceptHeader: Boolean) = apply { this.acceptHeader = acceptHeader }
        fun setStorageInterface(storageInterface: KeyValueStore?) = apply { this.storageInterface = storageInterface }
        fun setTokenLogger(tokenLogger: TokenLogger?) = apply { this.tokenLogger = tokenLogger }
        /**
         * Each call runs the constructor, which reassigns the shared tokenManager for every
         * existing interceptor.
         */
        fun build(context: Context, configuration: ClientConfiguration, authType: TokenType) = AuthorizationInterceptor(
            acceptHeader,
            authType,
            configuration,
            context,
            debugMode,
            tokenLogger,
            storageInterface
        )
    }

    companion object {
        private const val BEARER_PREFIX = "Bearer "
        const val BASIC_PREFIX = "Basic "
        const val HEADER_AUTHORIZATION = "Authorization"
        const val METHOD_POST = "POST"

        /**
         * These are hundreds digits, compared against code / 100 rather than against full status
         * codes.
         */
        private const val RESPONSE_HTTP_CLIENT_ERROR = 4
        private const val RESPONSE_HTTP_RANK_2XX = 2
        private const val RESPONSE_HTTP_SERVER_ERROR = 5
        private const val RESPONSE_FORBIDDEN_403 = 403
        private const val RESPONSE_UNAUTHORIZED_401 = 401

        /**
         * One store shared by all instances and set in each constructor. Reading it before any
         * interceptor is built throws UninitializedPropertyAccessException.
         */
        lateinit var tokenManager: AuthTokenStore
    }
}
