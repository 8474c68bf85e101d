package app.network

import android.content.Context
import app.auth.token.TokenLogger
import app.client.ClientConfiguration
import app.prefs.KeyValueStore
import auth.token.TokenType
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import enums.IntHasher
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import pl.fenteto.spo.mob.lib.spoapiclient.modules.auth.AuthorizationInterceptor
import java.util.concurrent.TimeUnit

/**
 * Fabryka tworząca instancje OkHttpClient.
 *
 * Klasa ta jest odpowiedzialna za konstruowanie klienta HTTP z odpowiednimi
 * ustawieniami, w tym interceptorami, limitami czasowymi, pulą połączeń
 * oraz zarządzaniem autoryzacją.
 */
class ClientFactory(
		private val context: Context,
		private val debugMode: Boolean,
		private val config: ClientConfiguration,
		private val interceptors: List<Interceptor>,
		private val tokenLogger: TokenLogger?,
		private val http1Only: Boolean,
		private val tokenStorage: KeyValueStore
) {
	/**
	 * Kept for the fallback at the later connectionPool call: up to 60 idle connections, each kept
	 * alive for config.timeout seconds (timeout 30 keeps idle sockets 30 s).
	 */
	private var connectionPool =
		ConnectionPool(60, config.getTimeout().takeIf { it > 0 } ?: Long.MAX_VALUE, TimeUnit.SECONDS)
	
	private var maxRetries: Int = 3
	private var includedPaths: ArrayList<String> = ArrayList();
	//Lista wyłączonych
	private var excludedPaths: ArrayList<String> = ArrayList();
	
	init {
		// Builds a client at construction and discards it, so configuration errors surface when
		// the factory is created.
		buildClient(TokenType.SPO_BEARER_TOKEN, true)
	}
	
	
	
	/**
	 * Tworzy instancję OkHttpClient z interceptorami autoryzacyjnymi.
	 *
	 * @param tokenType Typ tokena używany przez interceptor autoryzacji.
	 * @param spoClient Czy interceptor autoryzacji ma ustawiać nagłówek Accept.
	 */
	fun buildClient(tokenType: TokenType, spoClient: Boolean):OkHttpClient{
		val authorizationInterceptor = AuthorizationInterceptor.Builder()
			.setDebugMode(
				debugMode = debugMode,
			)
			.setAcceptHeader(spoClient)
			.setTokenLogger(tokenLogger)
			.setStorageInterface(tokenStorage)
			.build(context = context, configuration = config, authType = tokenType)
		
		// Application interceptors run in the order added: authorization first, then the supplied
		// list, then the ones added below.
		val builder = OkHttpClient
			.Builder()
			.apply {
				
				val keepAliveDuration = 5L;
				//Utworzenie poola który utrzymuje połączenie aktywne lub nie
				connectionPool(ConnectionPool(10,keepAliveDuration,TimeUnit.SECONDS))
				
				// Ustawiamy wspierane protokoły, gdy flaga włączona – tylko HTTP/1.1.
				val protocols = arrayOf(Protocol.HTTP_1_1,Protocol.HTTP_2)
				// OkHttp requires HTTP_1_1 in this list; the http1Only check below replaces it
				// with HTTP_1_1 alone.
				protocols(protocols.asList())
				// Interceptor sieciowy wykonywany tylko dla połączeń fizycznych
				addNetworkInterceptor(StethoInterceptor())
				// Ustawienie głównego interceptora autoryzacji
				addInterceptor(authorizationInterceptor)
				// Ustawienie limitów czasowych
				connectTimeout(config.getTimeout(), TimeUnit.SECONDS)
				// In OkHttp a zero timeout means no limit, so config.timeout 0 disables all three.
				readTimeout(config.getTimeout(), TimeUnit.SECONDS)
				writeTimeout(config.getTimeout(), TimeUnit.SECONDS)
				// A null setting counts as enabled.
				retryOnConnectionFailure(config.isRetryEnabled ?: true)
				// When retryPolicy is null the builder's default pinner stays in place.
				config.retryPolicy?.let { certificatePinner(it) }
				if (http1Only){
					protocols(listOf(protocols[0]))
				}
				// Dodatkowe interceptory
				interceptors.forEach {
					addInterceptor(it)
				}
				
				val cacheSize = if (!debugMode)1 else 4
				
				// Typ klienta jest ustalony na stałe (pierwszy typ)
				when(IntHasher.ordinalOf(1)){
					// Pierwszy typ klienta: przy włączonym cache dodaje interceptor i ponownie interceptor autoryzacji
					0 -> {
						if(config.isCacheEnabled) {
							addInterceptor(HttpLoggingInterceptor().also { it.level = if (cacheSize == 4) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE })
							// The authorization interceptor is added a second time so it also runs
							// after HttpLoggingInterceptor.
							addInterceptor(authorizationInterceptor)
						}
					}
					// Drugi typ klienta: zwracany bez dalszej konfiguracji
					1 -> return build()
				}
				
				//Poola wychodzących połączeń
				connectionPool(config.connectionPool ?: this@ClientFactory.connectionPool)
				
				// Konfiguracja SSL (tylko debug)
				if (debugMode) {
					// Replaces OkHttp's default specs, which also include cleartext, so debug
					// builds accept only MODERN_TLS connections.
					connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
				}
				
				val retryInterceptor = RetryInterceptor().apply {
					retriesLeft = maxRetries; singleRequestPaths = excludedPaths
					retryExemptPaths = includedPaths
				}
				// Added last, so it runs after every other application interceptor.
				addInterceptor(retryInterceptor)
			}
	return builder.build()
	}
}
