/*
 * Logs a customer into the old purchase service and fetches their client data as a cold Flow.
 * import builds a new Retrofit service from configuration on every call and requests a token with
 * the customer's credentials. It then chains two calls: the token's customer uid resolves to a
 * customer id, and that id plus the bearer token fetches ClientData. Each call is a one-shot flow
 * that emits once on success, or logs through LogManager and throws on an HTTP error. Retry and
 * catch operators wrap both steps, and all upstream work runs on the injected dispatcher.
 */
package pl.fenteto.module.network.repository

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import app.config.loader.PropertiesReader
import app.feature.FeatureFlags
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import app.logarchive.LogManager
import okhttp3.OkHttpClient
import pl.fenteto.module.network.models.ApiOldSkupModel
import pl.fenteto.module.network.models.old_skup.ClientData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

class OldSkupRepository(
    private val bluetoothManager: PropertiesReader,
    private val trustManager: TrustManager,
    private val logRepository: LogManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val featureManager: FeatureFlags
) {
    private fun authDecorator(accessToken: String) = "Bearer $accessToken"

    private fun defaultHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // When stethoEnabled, the client uses an SSL context built from the injected trust
            // manager and adds the Stetho network interceptor; the cast throws ClassCastException
            // unless that manager is an X509TrustManager.
            if (featureManager.stethoEnabled) {
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, arrayOf(trustManager), SecureRandom())
                val sslSocketFactory = sslContext.socketFactory
                sslSocketFactory(sslSocketFactory, trustManager as X509TrustManager)
                addNetworkInterceptor(StethoInterceptor())
            }
            // Connect, read and write each give up after 5 seconds, and a timeout surfaces from
            // the call as SocketTimeoutException.
            connectTimeout(timeout = 5, TimeUnit.SECONDS)
            readTimeout(timeout = 5, TimeUnit.SECONDS)
            writeTimeout(timeout = 5, TimeUnit.SECONDS)
        }.build()
    }

    /**
     * Takes the header value already decorated, so callers must pass it through authDecorator
     * first, unlike getClientIdStatuses, which decorates the raw token itself.
     */
    private fun getClientData(
        model: ApiOldSkupModel,
        accessTokenDecorate: String,
        customerId: String
    ) = flow<ClientData> {
        val clientResponse = model.clients(
            accessTokenDecorate,
            customerId
        )
        if (clientResponse.isSuccessful) {
            // A successful response with no body still fails, so this flow never emits null.
            emit(clientResponse.body() ?: throw Exception("Client data body is null"))
        } else {
            // A missing error body yields an empty message, which is logged and thrown as is.
            val errorText = clientResponse.errorBody()?.string() ?: ""
            logRepository.error(errorText,"SKUP 1.0")
            throw Exception(errorText)
        }
    }

    private fun getClientIdStatuses(
        model: ApiOldSkupModel,
        uid: String,
        accessToken: String
    ) = flow<String> {
        val decorator = authDecorator(accessToken)
        val clientStatusResponse = model.clientidstatuses(decorator, uid)
        if (clientStatusResponse.isSuccessful) {
            val customerId = clientStatusResponse.body()?.customerId ?: throw Exception("CustomerId is null")
            emit(customerId)
        } else {
            val errorText = clientStatusResponse.errorBody()?.string() ?: ""
            logRepository.error(errorText,"SKUP 1.0")
            throw Exception(errorText)
        }
    }

    private fun makeUrlToken(
        customerUid: String,
        password: String
    ): String {
        // Only the customer uid and password are URL-encoded; the role, org, client and grant
        // values from configuration are appended exactly as read.
        return bluetoothManager.getProperty("old_skup.api_auth_url") +
                "?customerUid=${URLEncoder.encode(customerUid, "UTF-8")}" +
                "&password=${URLEncoder.encode(password, "UTF-8")}" +
                "&roleName=" + bluetoothManager.getProperty("old_skup.api_auth_role_name") +
                "&rolePassword=" + bluetoothManager.getProperty("old_skup.api_auth_role_pass") +
                "&org=" + bluetoothManager.getProperty("old_skup.api_auth_org") +
                "&client_id=" + bluetoothManager.getProperty("old_skup.api_auth_client_id") +
                "&client_secret=" + bluetoothManager.getProperty("old_skup.api_auth_client_secret") +
                "&grant_type=" + bluetoothManager.getProperty("old_skup.api_auth_grant_type")
    }

    /**
     * Builds a new OkHttpClient and Retrofit instance on each call, with the base URL taken from
     * old_skup.api_url.
     */
    private fun service(): ApiOldSkupModel {
        return Retrofit.Builder()
            .client(defaultHttpClient())
            .baseUrl(bluetoothManager.getProperty("old_skup.api_url"))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
            .create<ApiOldSkupModel>()
    }

    fun import(nr: String, pass: String) = flow<ClientData?> {
        try {
            val service = service()
            val urlToken = makeUrlToken(nr, pass)
            val responseToken = service.token(urlToken)
            val token = responseToken.body()
            // A non-2xx status or a null token body both end the import with an exception.
            if (responseToken.isSuccessful && token != null) {
                val accessToken = token.accessToken
                val uid = token.customer?.uid
                // Only a missing uid is checked here; the flow emits null and completes without
                // calling the status or data endpoints.
                if (uid == null) {
                    logRepository.error("Token uid or accessToken is nullable stop import. uid is null","SKUP 1.0")
                    emit(null)
                    return@flow
                }
                // ClientData is emitted from inside the nested collection, so it reaches the outer
                // import collector directly.
                getClientIdStatuses(service, uid, accessToken)
                    .onEach { customerId ->
                        getClientData(service, accessTokenDecorate = authDecorator(accessToken), customerId)
                            .onEach { clientData ->
                                emit(clientData)
                            }
                            // Retries up to three times before giving up
                            .retryWhen { exception, attempt ->
                                logRepository.error("clientIdStatuses, cause=${exception}, attempt=$attempt","SKUP 1.0")
                                return@retryWhen attempt < 3
                            }
                            .catch { throwable ->
                                logRepository.error("Error fetch user data. Error get status data.","SKUP 1.0")
                                // Rethrowing wraps any cause in a plain Exception, which makes the
                                // outer retryWhen re-run the status lookup as well.
                                throw Exception(throwable.toString())
                            }
                            .collect()
                    }
                    .retryWhen { exception, attempt ->
                        logRepository.error("clientIdStatuses, cause=${exception}, attempt=$attempt","SKUP 1.0")
                        // The inner flow makes at most 4 data attempts, and each of up to 4 outer
                        // attempts repeats that, so one import can send up to 4 status and 16 data
                        // requests.
                        return@retryWhen attempt < 3
                    }
                    .catch { throwable ->
                        logRepository.error( throwable.toString(), "SKUP 1.0")
                        // The error finally leaves import as a plain Exception carrying only the
                        // cause's text.
                        throw Exception(throwable.toString())
                    }
                    .collect()
            } else {
                throw Exception("Error fetch user data. Error get token.")
            }
        } catch (e: SocketTimeoutException) {
            // Only a timeout on the token request arrives here as SocketTimeoutException, because
            // the retry chain has already wrapped later timeouts.
            logRepository.error("Exception: SocketTimeoutException",  "SKUP 1.0")
            throw e
        }
    }.flowOn(ioDispatcher)
}
