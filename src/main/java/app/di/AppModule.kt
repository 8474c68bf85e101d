/*
 * Supplies the app-wide Hilt singletons: an encrypted DataStore for the user account, time and
 * logging services, two service interfaces created by ApiClient for separate backends, a Room
 * database with its DAOs, Firebase wrappers, several view models, coroutine dispatchers and
 * connectivity services. Dependencies flow between providers. The Tink Aead feeds the DataStore
 * serializer, which feeds UserAccountProtoStore. LogManager feeds TimeRepository and the network
 * loggers, and NetworkRoom backs every DAO. Both service providers read endpoint settings through
 * ServiceHolder and cache the built ClientConfiguration back into it, so the first build fixes the
 * values that later readers see.
 */
package app.di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import api.client.setup.ApiConfigurator
import reminder.alarm.AlarmScheduler
import app.auth.AuthEndpoint
import app.ixmenix.AppAnalytics
import app.client.ApiClient
import app.client.ApiEndpoint
import app.client.ClientConfiguration
import app.client.ClientCredentials
import app.config2.RequestInterceptor
import app.config2.ServiceHolder
import app.dates.DateUtils2
import app.db.AdditionalAttrDao
import app.db.LobAttrDao
import app.db.NetworkDataDao
import app.discount.DiscountBadgeController
import app.discount.DiscountDownloader
import app.discount2.DiscountRepository
import app.domain.AppSettingsRepository
import app.domain.PassengerRepository
import app.domain.UserRepository
import app.di.ViewModelFactoryModule
import app.feature.FeatureFlags
import app.instance.UserManager
import app.location.BiometricController
import app.location.EncryptedPrefsStore
import app.logarchive.LogCollector
import app.logarchive.LogManager
import app.logarchive.TimeRepository
import util.log.FileLogger
import app.luggage.LuggageRepository
import app.paging.findApplication
import app.repository.ApiClientConfig
import app.subscription.data.SubscriptionRepository
import service.SubscriptionService
import app.events.AppContextHolder
import app.userstore.AeadSerializer
import app.userstore.DataStoreFileProvider
import app.checkout.PaymentRequest as UserAccount
import app.userstore.UserAccountProtoStore
import auth.token.TokenType
import availability.NetworkObserverImpl as NetworkStateObserver
import com.google.crypto.tink.Aead
import com.google.crypto.tink.Registry
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import truetime.TrueTimeClient as TrueTime
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.security.GeneralSecurityException
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import menu.MenuNavigator
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.registration.RegistrationViewModel
import pl.fenteto.innompa.module.core.ui.splash.SplashViewModel
import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoViewModel
import pl.fenteto.innompa.module.core.ui.subscription.add.AddSubscriptionViewModel
import pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel
import pl.fenteto.innompa.module.core.ui.subscription.main.MainSubscriptionViewModel
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel
import pl.fenteto.innompa.module.travel_profile.ui.discount.fragments.DiscountConsentsViewModel
import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel
import pl.fenteto.module.db_network.NetworkRoom
import pl.fenteto.module.network.models.ApiTPEModel
import pl.fenteto.module.network.models.ApiTSMModel
import pl.fenteto.module.network.repository.ConsentsRepository
import pl.fenteto.module.network.repository.DictionaryRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.TSDRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceDao

@Module
@InstallIn(SingletonComponent::class)
@Suppress("NOTHING_TO_INLINE")
object AppModule : ViewModelFactoryModule {
    /**
     * Creates the DataStore whose file contents pass through AeadSerializer, so records are
     * encrypted with the Aead from provideAead before reaching disk and decrypted on read. The
     * singleton scope keeps one DataStore for the file, which DataStore requires: two active
     * instances on the same file fail.
     */
    @Provides
    @Singleton
    fun provideDataStore(
        @ApplicationContext context: Context,
        aead: Aead
    ): DataStore<UserAccount> {
        return DataStoreFactory.create(
            serializer = AeadSerializer(aead),
            produceFile = DataStoreFileProvider(context)
        )
    }

    /**
     * Wraps the shared DataStore, so injecting UserAccountProtoStore reuses the singleton
     * DataStore rather than opening the file again.
     */
    @Provides
    @Singleton
    fun provideEncryptedDataStore(dataStore: DataStore<UserAccount>
    ): UserAccountProtoStore {
        return UserAccountProtoStore(dataStore)
    }

    /**
     * Builds the time client and sets its NTP host; no sync call is made in this provider.
     */
    @Provides
    @Singleton
    fun provideTrueTime(): TrueTime {
        val trueTime = TrueTime.build()
        trueTime.withNtpHost("time.google.com")
        return trueTime
    }

    @Provides
    @Singleton
    fun provideLogTimeManager(logRepository: LogManager, trueTime: TrueTime, @IoDispatcher ioDispatcher: CoroutineDispatcher): TimeRepository {
        return TimeRepository(logRepository, trueTime, ioDispatcher)
    }

    /**
     * Returns LogManager after one-time setup inside apply. The isPrepared flag is checked and set
     * on the instance itself, so a second pass over the same LogManager leaves the first settings
     * untouched.
     */
    @Provides
    @Singleton
    fun provideLogRepository(
        firebaseManager: AppAnalytics,
        @ApplicationContext context: Context,
        featureManager: FeatureFlags
    ) = LogManager(firebaseManager).apply {
        val externalCacheDir = context.applicationContext.externalCacheDir
        // Logging is prepared only once and only when an external cache directory is available
        if (externalCacheDir != null) {
            val prefixTag = context.getString(R.string.app_name)
            val isLogesEnabled = featureManager.logEnabled
            if (!isPrepared) {
                isPrepared = true
                logsEnabled = isLogesEnabled
                logDir = File(externalCacheDir, logDirName)
                // logDir is assigned whether or not logging is enabled, but FileLogger, which is
                // global state, is configured only when the feature flag turns logs on. With
                // logEnabled false, FileLogger keeps its earlier settings. With true, it writes
                // under the same directory as logDir, uses the app name as tag prefix and takes
                // retentionDays from logFileLimit.
                if (logsEnabled) {
                    FileLogger.logDirectory = File(externalCacheDir, logDirName)
                    FileLogger.tagPrefix = prefixTag
                    FileLogger.retentionDays = logFileLimit
                    FileLogger.pendingHeader = ""
                }
            }
        }
    }

    /**
     * LogCollector has no dependencies, and the singleton scope shares one collector.
     */
    @Provides
    @Singleton
    fun provideLogCollector() = LogCollector()

    /**
     * Builds the TPE service interface with TokenType.BASIC and one logging interceptor tagged
     * NetworkTPE.
     */
    @Provides
    @Singleton
    fun provideTpeApiModel(
        @ApplicationContext context: Context,
        logRepository: LogManager,
        apiConfig: ServiceHolder,
        encryptStoreManager: EncryptedPrefsStore
    ): ApiTPEModel {
        // The interceptor is created through the LogManager instance, and the list of strings is
        // passed to it as given.
        val serviceLoggers =
            listOf(
                logRepository.LoggingInterceptor(
                    "NetworkTPE",
                    listOf(
                        "Stops",
                        "Vehicles",
                        "Pois",
                        "Nearest",
                        "Connections",
                        "Trips",
                        "Routes",
                        "timetable",
                        "stops",
                        "lines"
                    )
                )
            )

        // When ServiceHolder already holds gzmConfig, it is reused as is and none of the values
        // below are read again. Otherwise the configuration is built and written back via also, so
        // later readers of gzmConfig share it.
        val clientConf =
            apiConfig.gzmConfig ?: run {
                // Only the last two credential fields are filled, from the tpe.api.login and
                // tpe.api.password entries. A missing entry becomes an empty string rather than
                // null.
                val clientCredentials = ClientCredentials(
                    "",
                    "",
                    "",
                    apiConfig.bluetoothManager.getData("tpe.api.login") ?: "",
                    apiConfig.bluetoothManager.getData("tpe.api.password") ?: ""
                )
                val authEndpoint =
                    AuthEndpoint(host = "", port = "", version = "", scheme = "")
                // Protocol and port come from getData, while host and version come from
                // settingsStore with empty defaults. With nothing stored yet, the endpoint gets an
                // empty host and version.
                val apiEndpoint = ApiEndpoint(
                    apiConfig.bluetoothManager.getData("tpe.api.protocol") ?: "",
                    apiConfig.settingsStore.getString("TpeApiHost", ""),
                    apiConfig.bluetoothManager.getData("tpe.api.port") ?: "",
                    apiConfig.settingsStore.getString("TpeApiVersion", "")
                )

                val acceptAllCertificates =
                    apiConfig.bluetoothManager.getData("tpe.api.accept_all_certificates")?.toBoolean() ?: false

                ClientConfiguration.Builder().apply {
                    this.acceptAllCertificates = acceptAllCertificates
                    isCacheEnabled = false
                    // This is an exact, case-sensitive compare: "true" enables logging, while
                    // "TRUE" or a missing entry leaves it off.
                    isLoggingEnabled = apiConfig.bluetoothManager.getData("show.feature.log") == "true"
                }.build(clientCredentials, authEndpoint, apiEndpoint)
                    .also { conf -> apiConfig.gzmConfig = conf }
            }

        // The provider is a singleton, so this one ApiClient backs the TPE service for the whole
        // process.
        val apiClient = ApiClient(
            context,
            clientConf,
            serviceLoggers,
            null,
            false,
            encryptStoreManager,
        )
        return apiClient.createService(ApiTPEModel::class.java, TokenType.BASIC)
    }

    /**
     * Built the same way as the TPE provider, but with its own cached tsdConfig, a NetworkTSM tag
     * with two names and all-empty credentials.
     */
    @Provides
    @Singleton
    fun provideTsmApiModel(
        @ApplicationContext context: Context,
        logRepository: LogManager,
        apiConfig: ServiceHolder,
        encryptStoreManager: EncryptedPrefsStore
    ): ApiTSMModel {
        val serviceLoggers = listOf(
            logRepository.LoggingInterceptor(
                "NetworkTSM",
                listOf(
                    "timetable",
                    "stops"
                )
            )
        )

        // TSM has its own cache slot on ServiceHolder, so the TPE and TSM configurations never
        // overwrite each other.
        val clientConf =
            apiConfig.tsdConfig ?: run {
                val clientCredentials = ClientCredentials(
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                val authEndpoint =
                    AuthEndpoint(host = "", port = "", version = "", scheme = "")
                // Uses the same source split as TPE: protocol and port come from the tsm.api
                // getData keys, and host and version come from TsmApiHost and TsmApiVersion in
                // settingsStore.
                val apiEndpoint = ApiEndpoint(
                    apiConfig.bluetoothManager.getData("tsm.api.protocol") ?: "",
                    apiConfig.settingsStore.getString("TsmApiHost", ""),
                    apiConfig.bluetoothManager.getData("tsm.api.port") ?: "",
                    apiConfig.settingsStore.getString("TsmApiVersion", "")
                )

                val acceptAllCertificates = false
                ClientConfiguration.Builder().apply {
                    this.acceptAllCertificates = acceptAllCertificates
                    isCacheEnabled = false
                    isLoggingEnabled = apiConfig.bluetoothManager.getData("show.feature.log") == "true"
                }.build(clientCredentials, authEndpoint, apiEndpoint)
                    .also { conf -> apiConfig.tsdConfig = conf }
            }

        val apiClient = ApiClient(
            context,
            clientConf,
            serviceLoggers,
            null,
            false,
            encryptStoreManager,
        )
        return apiClient.createService(ApiTSMModel::class.java, TokenType.BASIC)
    }

    /**
     * Wraps the request interceptor in ApiConfigurator, and one configurator is shared app-wide.
     */
    @Provides
    @Singleton
    fun provideMockInterceptor(mockInterceptor: RequestInterceptor): ApiConfigurator {
        return ApiConfigurator(mockInterceptor)
    }

    /**
     * AeadConfig.register must run first. It registers the AEAD key managers and their templates,
     * and without it the AES128_GCM lookup below finds nothing and throws
     * GeneralSecurityException.
     */
    @Provides
    @Singleton
    fun provideAead(application: Application): Aead {
        AeadConfig.register()
        // Maps each registered template name to its KeyTemplate, of which only the AES128_GCM
        // entry is used.
        val keyTemplateMap = Registry.keyTemplates().associateWith { KeyTemplates.get(it) }
        val keyTemplate = keyTemplateMap["AES128_GCM"]
            ?: throw GeneralSecurityException("cannot find key template: AES128_GCM")

        // Keyset kept in shared preferences, wrapped by a master key in the Android Keystore
        val keysetManager =
            AndroidKeysetManager.Builder()
                .withSharedPref(application, "master_keyset", "master_key_preference")
                .withKeyTemplate(keyTemplate)
                .withMasterKeyUri("android-keystore://B&E)H@McQfTjWmZq")
                .build()
        // AndroidKeysetManager reads the keyset named master_keyset from the master_key_preference
        // file, or generates one from the template when none exists. This primitive is the one the
        // DataStore serializer uses, so changing the keyset name or file produces a new key and
        // leaves previously stored account data undecryptable.
        return keysetManager.keysetHandle.getPrimitive(Aead::class.java)
    }

    /**
     * Arguments reach SplashViewModel by position, and the main dispatcher is taken straight from
     * Dispatchers.Main, so it cannot be swapped through Hilt bindings. As a singleton, the same
     * view model instance goes to every injection site for the life of the process.
     */
    @Provides
    @Singleton
    fun provideSplashViewModel(
        userRepository: UserRepository,
        userManager: UserManager,
        mmmRepository: MMMRepository,
        biometricController: BiometricController,
        appSettingsRepository: AppSettingsRepository,
        userAccountRepository: UserAccountRepository,
        encryptedPrefsStore: EncryptedPrefsStore,
        userDataRepository: UserDataRepository,
        discountDownloader: DiscountDownloader,
        alarmScheduler: AlarmScheduler,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
        @ApplicationScope appScope: CoroutineScope,
        apiClientConfig: ApiClientConfig,
        firebaseAnalytics: AppAnalytics,
        tsdRepository: TSDRepository
    ) = SplashViewModel(
        userRepository,
        userManager,
        mmmRepository,
        biometricController,
        appSettingsRepository,
        userAccountRepository,
        encryptedPrefsStore,
        userDataRepository,
        discountDownloader,
        alarmScheduler,
        Dispatchers.Main,
        ioDispatcher,
        appScope,
        apiClientConfig,
        firebaseAnalytics,
        tsdRepository
    )

    /**
     * One EditSubscriptionViewModel per process, backed by the SubscriptionRepository binding.
     */
    @Provides
    @Singleton
    fun provideEditSubscriptionViewModel(subscriptionRepository: SubscriptionRepository) = EditSubscriptionViewModel(subscriptionRepository)



    /**
     * Opens network.db once per process. With fallbackToDestructiveMigration, Room drops and
     * recreates all tables when the schema version changes without a matching migration, so stored
     * rows are lost instead of an exception being thrown. With allowMainThreadQueries, DAO calls
     * on the main thread do not trip Room's thread check.
     */
    @Provides
    @Singleton
    fun provideNetworkRoom(@ApplicationContext context: Context): NetworkRoom {
        return Room.databaseBuilder(
            context,
            NetworkRoom::class.java,
            "network.db",
        ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Unscoped, so Hilt calls this on each injection, but every DAO comes from the single
     * NetworkRoom and therefore all users share one database.
     */
    @Provides
    fun provideAdditionalDao(
        usefulSubscriptionDb: NetworkRoom
    ): AdditionalAttrDao {
        return usefulSubscriptionDb.additionalAttriDao()
    }




    /**
     * The NetworkDataDao binding is served by the lobAttrisDao accessor, so the requested type,
     * not the accessor name, decides what a consumer receives.
     */
    @Provides
    fun provideSyncDao(
        eventSubscriptionDb: NetworkRoom
    ): NetworkDataDao {
        return eventSubscriptionDb.lobAttrisDao()
    }


    /**
     * LobAttrDao is served by transDataDao and, like the other DAO providers, has no scope.
     */
    @Provides
    fun provideOutboxDao(
        eventSubscriptionDb: NetworkRoom
    ): LobAttrDao {
        return eventSubscriptionDb.transDataDao()
    }


    /**
     * IdempotenceDao comes from the same NetworkRoom, so its table lives in network.db and follows
     * the same destructive-migration behaviour.
     */
    @Provides
    fun provideIdempotenceDao(
        eventSubscriptionDb: NetworkRoom
    ): IdempotenceDao {
        return eventSubscriptionDb.idempotenceDao()
    }

    /**
     * Returns the default Crashlytics instance from the Firebase KTX accessor.
     */
    @Provides
    @Singleton
    inline fun provideFirebaseCrashlytics(): FirebaseCrashlytics {
        return Firebase.crashlytics
    }

    @Provides
    @Singleton
    inline fun provideFirebaseAnalytics(): FirebaseAnalytics {
        return Firebase.analytics
    }

    /**
     * Combines Crashlytics and Analytics into AppAnalytics, which LogManager and the splash view
     * model take as their reporting dependency.
     */
    @Provides
    @Singleton
    inline fun provideFirebaseManager(
        firebaseCrashlytics: FirebaseCrashlytics,
        firebaseAnalytics: FirebaseAnalytics
    ): AppAnalytics {
        return AppAnalytics(firebaseCrashlytics, firebaseAnalytics)
    }

    @Provides
    @Singleton
    fun provideStoriesCicoViewModel(
        moduleNavigator: MenuNavigator,
        encryptedPrefsStore: EncryptedPrefsStore,
        userRepository: UserRepository,
        mmmRepository: MMMRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ) = StoriesCicoViewModel(moduleNavigator, encryptedPrefsStore, userRepository, mmmRepository, ioDispatcher)
    /**
     * TimeRepository comes from provideLogTimeManager, so this view model indirectly depends on
     * LogManager and the time client built above.
     */
    @Provides
    @Singleton
    fun provideDiscountViewModel(
        application: Application,
        discountBadgeController: DiscountBadgeController,
        discountRepository: DiscountRepository,
        dictionaryRepository: DictionaryRepository,
        accountRepository: UserAccountRepository,
        userDataRepository: UserDataRepository,
        discountDownloader: DiscountDownloader,
        inDateUtils: DateUtils2,
        menuNavigator: MenuNavigator,
        timeRepository: TimeRepository,
        userManager: UserManager
    ) = DiscountViewModel(
        application,
        discountBadgeController,
        discountRepository,
        dictionaryRepository,
        accountRepository,
        userDataRepository,
        discountDownloader,
        inDateUtils,
        menuNavigator,
        timeRepository,
        userManager
    )

    /**
     * Shares the same singleton TimeRepository and UserManager as DiscountViewModel, so both
     * screens read time and user state from one source.
     */
    @Provides
    @Singleton
    fun provideDiscountConsentsViewModel(
        consentsRepository: ConsentsRepository,
        timeRepository: TimeRepository,
        userDataRepository: UserDataRepository,
        inDateUtils: DateUtils2,
        userManager: UserManager
    ) = DiscountConsentsViewModel(consentsRepository, timeRepository, userDataRepository, inDateUtils, userManager)

    /**
     * Here accountRepository is a UserRepository, not the UserAccountRepository passed under the
     * same name to DiscountViewModel.
     */
    @Provides
    @Singleton
    fun providePassengerProfileViewModel(
        application: Application,
        passengerRepository: PassengerRepository,
        accountRepository: UserRepository,
        discountBadgeController: DiscountBadgeController,
        luggageRepository: LuggageRepository,
        userDataRepository: UserDataRepository,
        userManager: UserManager,
        menuNavigator: MenuNavigator,
        mmmRepo: MMMRepository,
        consentsRepository: ConsentsRepository,
        inDateUtils: DateUtils2,
        timeRepository: TimeRepository
    ) = PassengerProfileViewModel(
        application,
        passengerRepository,
        accountRepository,
        discountBadgeController,
        luggageRepository,
        userDataRepository,
        userManager,
        menuNavigator,
        mmmRepo,
        consentsRepository, inDateUtils, timeRepository
    )

    /**
     * MainSubscriptionViewModel reads the same SubscriptionRepository binding as
     * EditSubscriptionViewModel.
     */
    @Provides
    @Singleton
    fun provideMainSubscriptionViewModel(subscriptionRepository: SubscriptionRepository) = MainSubscriptionViewModel(subscriptionRepository)

    /**
     * AddSubscriptionViewModel depends on SubscriptionService instead of the repository used by
     * the main and edit screens.
     */
    @Provides
    @Singleton
    fun provideAddSubscriptionViewModel(subscriptionService: SubscriptionService) = AddSubscriptionViewModel(subscriptionService)

    /**
     * The ClientConfiguration requested here is a separate binding, because the TPE and TSM
     * configurations above are kept on ServiceHolder and are not bound as this type by this
     * module.
     */
    @Provides
    @Singleton
    fun provideRegistrationViewModel(configuration: ClientConfiguration) = RegistrationViewModel(configuration)

    @Provides
    @Singleton
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Singleton
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Singleton
    fun provideAppContext(contextHolder: AppContextHolder) = contextHolder.getAppContext()

    /**
     * Derives the Application from the held context via findApplication.
     */
    @Provides
    @Singleton
    fun provideApplication(contextHolder: AppContextHolder): Application = contextHolder.getAppContext().findApplication()

    /**
     * If getSystemService returns null, the as cast throws instead of yielding null.
     */
    @Provides
    @Singleton
    fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The observer wraps the singleton ConnectivityManager, and one observer is shared across the
     * app.
     */
    @Provides
    @Singleton
    fun provideConnectivityMonitor(connectivityManager: ConnectivityManager) = NetworkStateObserver(connectivityManager)
}
