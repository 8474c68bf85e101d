/*
 * Starts the application process and refuses to run on a device that any of several root checks
 * flags: it disables its own package and throws before doing anything else. After that check
 * passes, onCreate does the startup work in order. It logs device details and sets up optional
 * network logging and Stetho. It fills the shared BiometricAuthenticator object with the current
 * biometric status, looks up an initial location or falls back, and syncs time. It moves legacy
 * auth data into the encrypted store once, installs logout and token-refresh callbacks, and
 * launches startup jobs. Jobs that run in applicationScope (a supervisor scope) stop when
 * onLowMemory cancels that scope.
 */
package pl.fenteto.innompa.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.util.QLog
import androidx.lifecycle.ProcessLifecycleOwner

import com.facebook.stetho.Stetho
import com.scottyab.rootbeer.RootBeerNative

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import app.luggage.LuggageRepository

import app.logarchive.CountDownManager
import app.logarchive.LogManager

import api.client.setup.ApiConfigurator

import app.di2.ActiveTicketsCheck
import app.di2.BaseApplication
import app.di2.ZalnoTixLauncher
import app.di2.CardsNavigationAction
import app.di2.CicoNavigationAction
import app.di2.CicoTypeCoroutine
import app.di2.DisableLoginAction
import app.di2.FlowValueProvider
import app.di2.FragmentFactory
import app.di2.FreeTransportDayNavigation
import app.di2.LockedAppLauncher
import app.di2.LogoutCoroutine
import app.di2.MainActivityClassMapper
import app.di2.PortalModeCheck
import app.di2.PostToggleEvent
import app.di2.ScreenDependencies
import app.di2.StartMainActivity
import app.di2.TicketDetailsCoroutine
import app.di2.TravelNavigationAction
import app.di2.joinApplicationActions

import app.dialog.DialogInteractor

import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.common.domain.AppBackgroundDetector
import pl.fenteto.innompa.module.core.ui.main.MainActivity
import pl.fenteto.innompa.module.core.ui.splash.SplashActivity
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository

import callbacks.LocationErrorListener

import app.location.BiometricController
import app.location.EncryptedPrefsStore
import app.location.ForwardingCallback
import app.location.LocationFinder
import app.location.LocationReceiver

import biometric.BiometricAuthenticator

import app.solbenex.TicketHandlerRepository

import app.ixmenix.AppAnalytics
import app.ixmenix.ViewCallbacks
import app.dates.DateUtils2
import app.discount.DiscountBadgeController
import app.domain.CarrierRepository
import app.domain.PassengerRepository
import app.domain.UserRepository
import app.feature.FeatureFlags
import app.data.ticket.TicketTimerDao
import app.instance.AppInstanceManager
import app.instance.UserManager
import app.login.LoginActivityArgs
import app.userstore.UserAccountProtoStore
import app.base2.ActivityIntentSource
import app.auth.token.AuthTokenStore
import auth.token.TokenType
import reminder.alarm.AlarmScheduler
import sale.repository.BannerSetupCoroutine
import sale.repository.ProductRepository
import sale.repository.BannerRepository
import repository.ProfileRepository
import transport.TransportDataManager
import app.logarchive.LogCollector
import data.DaoRepository
import app.zendavik.ZendaVikDao
import app.lorvezo.LorveZoDao
import app.stops.StopDao
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.Scanner

/**
 * Application class.
 *
 */
@SuppressLint("Registered")
class MainApplication : BaseApplication() {

    @Inject
    lateinit var sessionStore: LuggageRepository

    @Inject
    lateinit var settingsManager: DiscountBadgeController

    @Inject
    lateinit var connectivityMonitor: UserRepository

    @Inject
    lateinit var ciCoRepository: CiCoRepository

    /**
     * Target of the one-time token migration in onCreate; its preferences also hold the flag that
     * marks that migration as done.
     */
    @Inject
    lateinit var encryptStoreManager: EncryptedPrefsStore

    /**
     * onCreate gives this a session-based enabled check and a context callback that logs out and
     * opens the login screen.
     */
    @Inject
    lateinit var refreshTokenCallbacks: ViewCallbacks

    @Inject
    lateinit var analyticsTracker: DialogInteractor

    /**
     * Supplies the context and location client for the startup location lookup, plus the fallback
     * used whenever that lookup cannot run or throws.
     */
    @Inject
    lateinit var locationManager: LocationFinder

    @Inject
    lateinit var networkCallbacks: CountDownManager

    @Inject
    lateinit var sessionTracker: DialogInteractor

    /**
     * Receives the startup device summary and the migration and time-sync outcomes, and provides
     * the interceptor used for network logging.
     */
    @Inject
    lateinit var logRepository: LogManager

    @Inject
    lateinit var apiConfigurator: ApiConfigurator

    /**
     * Its emvEnabled and stethoEnabled flags decide whether onCreate adds network logging and
     * initialises Stetho.
     */
    @Inject
    lateinit var featureManager: FeatureFlags

    /**
     * onCreate hands this an intent that opens MainActivity, carrying a SplashActivity intent and
     * this process's id as extras.
     */
    @Inject
    lateinit var remindersManager: AlarmScheduler

    @Inject
    lateinit var userAccountRepository: UserAccountRepository

    @Inject
    lateinit var pushManager: TicketTimerDao

    @Inject
    lateinit var httpClientFactory: TicketHandlerRepository

    /**
     * Dispatcher that the active-tickets job is launched on.
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var crashReporter: DateUtils2

    @Inject
    lateinit var pinStore: AppAnalytics

    @Inject
    lateinit var tokenRefresher: AppInstanceManager

    @Inject
    lateinit var userAccountProtoStore: UserAccountProtoStore

    @Inject
    lateinit var userDataRepository: UserDataRepository

    @Inject
    lateinit var bannerRepository: BannerRepository

    /**
     * Dispatcher that the time sync and the portal-mode job are launched on.
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var trueTime: truetime.TrueTimeClient

    /**
     * Source of the context, listener and prompt info that onCreate copies into the shared
     * BiometricAuthenticator.
     */
    @Inject
    lateinit var appBiometricsManager: BiometricController

    @Inject
    lateinit var appBackgroundDetector: AppBackgroundDetector

    /**
     * Holds the logout callback set in onCreate; its isSessionActive is read each time the
     * token-refresh enabled check runs.
     */
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var navConfigurator: ScreenDependencies

    @Inject
    lateinit var routeResolver: CarrierRepository

    @Inject
    lateinit var deepLinkHandler: PassengerRepository

    @Inject
    lateinit var notificationBridge: ProductRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var transportDataManager: TransportDataManager

    @Inject
    lateinit var logExporter: LogCollector

    @Inject
    lateinit var zendaVikRepository: DaoRepository<ZendaVikDao>

    @Inject
    lateinit var draftRepository: DaoRepository<LorveZoDao>

    @Inject
    lateinit var stopDao: StopDao

    // The names the jobs in app.di2 (logout, active tickets, portal mode) read the injected
    // fields above under.
    val userRepository: UserRepository get() = connectivityMonitor
    val carrierRepository: CarrierRepository get() = routeResolver
    val passengerRepository: PassengerRepository get() = deepLinkHandler
    val productRepository: ProductRepository get() = notificationBridge
    val luggageRepository: LuggageRepository get() = sessionStore
    val cicoRepository: CiCoRepository get() = ciCoRepository
    val zenneBexManager: DiscountBadgeController get() = settingsManager
    val countDownRepository: CountDownManager get() = networkCallbacks
    val railStopsDbRepository: DaoRepository<ZendaVikDao> get() = zendaVikRepository
    val ticketTimerDao: TicketTimerDao get() = pushManager
    val ticketHandlerRepository: TicketHandlerRepository get() = httpClientFactory
    val firebaseManager: AppAnalytics get() = pinStore
    val appInstanceManager: AppInstanceManager get() = tokenRefresher
    val dateUtils: DateUtils2 get() = crashReporter

    /**
     * The SupervisorJob keeps one failed job from cancelling the other jobs launched here. Main is
     * only the default dispatcher: each launch below names its own. After onLowMemory cancels this
     * scope, new launches in it do not run.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The root check must come first, because the throw below aborts the rest of startup. The
     * later steps only need the injected fields, except for the migration, which must finish
     * before the flag is written.
     */
    override fun onCreate() {
        super.onCreate()
        if (checkRootStatus() != 0) {
            // Disables the whole package, so its components can no longer be started.
            // DONT_KILL_APP leaves the running process alive long enough to reach the throw.
            packageManager.setApplicationEnabledSetting(
                packageName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            // Throwing from onCreate stops every later startup step from running on a flagged
            // device.
            throw SecurityException("Device is rooted!")
        }

        // Print initial logs
        val batteryLevel =
            (getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(
                BatteryManager.BATTERY_PROPERTY_CAPACITY
            )

        // If building the summary throws, an error is logged and an empty string is logged in its
        // place. The battery level is read before this try, so a failure there is not caught here.
        val startingText = try {
            "\n\nAppId: com.example.mobileticket" +
                    "\nCode: 20033" +
                    "\nName: 1.3.14" +
                    "\nBuild type: release" +
                    "\nClient: transit" +
                    "\nDevice: " + Build.DEVICE +
                    "\nAndroid sdk: " + Build.VERSION.SDK_INT +
                    "\nAndroid path: " + Build.VERSION.SECURITY_PATCH +
                    "\nBrand: " + Build.BRAND +
                    "\nManufacturer: " + Build.MANUFACTURER +
                    "\nFingerprint: " + Build.FINGERPRINT +
                    "\nBattery level: " + batteryLevel +
                    "\n\n"
        } catch (e: Exception) {
            logRepository.error("printInitialLogs error", "MainApplication")
            ""
        }

        logRepository.debug("caption")
        logRepository.info(startingText)
        logRepository.info("---app start---")

        if (featureManager.emvEnabled) {
            // Endpoint names the logging interceptor is limited to; only calls to these are logged
            // under the NetworkDmn tag.
            val apiList = listOf(
                "contractswithdepends",
                "pricelists",
                "companies",
                "Nearest",
                "TimeTable",
                "products",
                "clients",
                "clientconsents",
                "consents"
            )
            apiConfigurator.interceptors.add(logRepository.LoggingInterceptor("NetworkDmn", apiList))
        }

        if (featureManager.stethoEnabled) {
            Stetho.initializeWithDefaults(this)
            Stetho.newInitializerBuilder(this)
                    .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                    .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                    .build()
        }

        //biometric
        appBackgroundDetector.also {
            // Registers the detector so it receives lifecycle events for the whole process, such
            // as moving to the foreground or background, rather than for any single activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(it)
        }
        // BiometricAuthenticator is used by name, without a constructor, so every setting below is
        // shared state that all its other users will read.
        appBiometricsManager.also { biometricManager ->
            val controller = BiometricAuthenticator
            val context = biometricManager.context
            val ctx = context.applicationContext

            val api = Build.VERSION.SDK_INT
            val biometricManagerX = ctx.getSystemService(BiometricManager::class.java)
            // FingerprintManagerCompat is only consulted up to Q; on newer levels it stays null
            // and the platform BiometricManager is used instead.
            val fingerprintManagerX = if (api <= Build.VERSION_CODES.Q) FingerprintManagerCompat.from(ctx) else null

            controller.dataManager = biometricManager.emptyListener
            controller.promptInfo = biometricManager.promptInfo
            controller.isAlreadyShowed = false
            controller.isUserFullySetUpInThePhone = true

            // Below R the first true condition decides the code. For example, a null from
            // a missing KeyguardManager yields NO_HARDWARE before enrollment is ever looked at.
            val authStatusCode = if (api < Build.VERSION_CODES.R) {
                when {
                    !isSupportedCombination(BiometricManager.Authenticators.BIOMETRIC_WEAK) ->
                        androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
                    ctx.getSystemService(KeyguardManager::class.java) == null -> BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                    isDeviceCredentialAllowed(BiometricManager.Authenticators.BIOMETRIC_WEAK) -> {
                        val manager = ctx.getSystemService(KeyguardManager::class.java)
                        if (manager != null && manager.isDeviceSecure) BiometricManager.BIOMETRIC_SUCCESS
                        else BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                    }
                    // On Q exactly, the platform manager's no-argument canAuthenticate supplies
                    // the code, because that level has no authenticator-type variant.
                    api == Build.VERSION_CODES.Q -> if (biometricManagerX == null) {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                    } else {
                        @Suppress("DEPRECATION") biometricManagerX.canAuthenticate()
                    }
                    // Below Q the result comes from fingerprint hardware. For example, an API 28
                    // device with a sensor but no enrolled finger yields
                    // BIOMETRIC_ERROR_NONE_ENROLLED.
                    fingerprintManagerX == null -> {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.")
                        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                    }
                    fingerprintManagerX.isHardwareDetected ->
                        if (fingerprintManagerX.hasEnrolledFingerprints()) {
                            BiometricManager.BIOMETRIC_SUCCESS
                        } else {
                            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                        }
                    else -> BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                }
            } else {
                // From R on, the platform call with BIOMETRIC_WEAK decides directly, and a missing
                // manager maps to HW_UNAVAILABLE.
                if (biometricManagerX != null) {
                    biometricManagerX.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                } else {
                    Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                }
            }

            controller.status = authStatusCode
            // Only BIOMETRIC_SUCCESS counts as available. NONE_ENROLLED, NO_HARDWARE or
            // HW_UNAVAILABLE all leave isServiceAvailable false.
            controller.isServiceAvailable = (authStatusCode == BiometricManager.BIOMETRIC_SUCCESS)

            val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguard.isDeviceSecure
            // The listener is initialised only after status, prompt info and flags are set on the
            // controller.
            controller.dataManager.initialize()
            // Login attempt limit stored on the shared controller for the code that reads it.
            controller.maxLoginAttempt = 3
        }

        navConfigurator.menuNavigator.apply {
            // Runs with menuNavigator as the receiver, passing the whole ScreenDependencies to
            // joinApplicationActions.
            joinApplicationActions(navConfigurator)
        }

        // The lookup needs location turned on and both coarse and fine permission granted. If
        // either is missing, or anything in the block throws, useFallbackLocation is called.
        runCatching {
            val locationManagerSystem = locationManager.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManagerSystem.isLocationEnabled &&
                androidx.core.content.ContextCompat.checkSelfPermission(locationManager.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(locationManager.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                // The success listener and the failure listener are attached to the same task.
                val lastLocationTask = locationManager.primaryClientLazy.value.lastLocation
                // Both listeners run on the main thread. A found location is forwarded to a
                // LocationReceiver wrapping the same finder.
                lastLocationTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, ForwardingCallback(LocationReceiver(locationManager), 0))
                val locationTask = lastLocationTask
                locationTask.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, LocationErrorListener(28, locationManager))
            } else {
                locationManager.useFallbackLocation()
            }
        }.exceptionOrNull()?.let {
            locationManager.useFallbackLocation()
        }

        // Only IOException is caught and logged. Other exceptions from trueTime.sync() are not
        // handled here.
        applicationScope.launch(ioDispatcher) {
            try {
                trueTime.sync()
            } catch (ex: IOException) {
                logRepository.logException("Initialize TrueTime", ex)
            }
        }

        // Logout runs in a fresh MainScope instead of applicationScope, so cancelling
        // applicationScope on low memory does not stop a later logout.
        userManager.logoutCallback = {
            MainScope().launch { LogoutCoroutine(this@MainApplication).run() }
        }

        // The migration runs only while the done flag is unset and the encrypted store has no
        // AuthState yet.
        if (!encryptStoreManager.getPreferences().getBoolean("migration_api_client_storage_done", false)) {
            // Data migration from apiClient
            if (encryptStoreManager.getString("AuthState", "").isEmpty()) {
                // Every value is copied into the encrypted store before any old copy is removed or
                // overwritten. The done flag is written last, so if any step throws, the error is
                // logged and the flag stays unset.
                try {
                    logRepository.info("Start migration apiClient data storage")

                    PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("Nonce", null)?.let {
                            encryptStoreManager.put(it, "Nonce")
                        }

                    // Each token type is read from AuthTokenStore and stored under its own key in
                    // the encrypted store.
                    encryptStoreManager.put(
                        AuthTokenStore(this).getToken(TokenType.ZTM_BEARER_TOKEN),
                        "ZTM_ACCESS_TOKEN"
                    )
                    encryptStoreManager.put(
                        AuthTokenStore(this).getToken(TokenType.API_ACCESS_TOKEN),
                        "API_ACCESS_TOKEN"
                    )
                    encryptStoreManager.put(
                        AuthTokenStore(this).getToken(TokenType.OPEN_ID_CERT),
                        "KEY_OPEN_ID_CERT_ACCESS_TOKEN"
                    )
                    encryptStoreManager.put(
                        AuthTokenStore(this).getToken(TokenType.CLIENT_SECRET),
                        "KEY_CLIENT_SECRET_ACCESS_TOKEN"
                    )
                    encryptStoreManager.put(
                        AuthTokenStore(this).getToken(TokenType.BASIC),
                        "KEY_BASIC_ACCESS_TOKEN"
                    )
                    encryptStoreManager.put(
                        AuthTokenStore(this).getToken(TokenType.SPO_BEARER_TOKEN),
                        "KEY_SPO_BEARER_TOKEN"
                    )

                    PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("AuthState", null)?.let {
                            encryptStoreManager.put(it, "AuthState")
                        }

                    PreferenceManager.getDefaultSharedPreferences(this)
                        .edit().remove("AuthState").apply()
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .edit().remove("Nonce").apply()

                    // After copying, each old token slot is overwritten with the literal "empty",
                    // so AuthTokenStore no longer holds the migrated values.
                    AuthTokenStore(this).saveToken("empty", TokenType.ZTM_BEARER_TOKEN)
                    AuthTokenStore(this).saveToken("empty", TokenType.API_ACCESS_TOKEN)
                    AuthTokenStore(this).saveToken("empty", TokenType.OPEN_ID_CERT)
                    AuthTokenStore(this).saveToken("empty", TokenType.CLIENT_SECRET)
                    AuthTokenStore(this).saveToken("empty", TokenType.BASIC)
                    AuthTokenStore(this).saveToken("empty", TokenType.SPO_BEARER_TOKEN)

                    //Migration success
                    encryptStoreManager.put(true, "migration_api_client_storage_done")
                    logRepository.info("Migration apiClient data storage success")
                } catch (ex: Exception) {
                    logRepository.error("Migration apiClient data storage failure")
                }
            }
        }

        // The lambda is evaluated on every check, so it always reflects the current session state
        // rather than the state at startup.
        refreshTokenCallbacks.enabledProvider = {
            userManager.isSessionActive
        }

        // The callback gets a context, starts logout without waiting for it, and immediately opens
        // the login screen. FLAG_ACTIVITY_NEW_TASK is needed because the given context need not be
        // an activity.
        refreshTokenCallbacks.contextCallback = {
            MainScope().launch { LogoutCoroutine(this@MainApplication).run() }
            ActivityIntentSource.ActivityStarter.start(
                LoginActivityArgs(
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    true
                ),
                /* context = */ it,
            )
        }

        // The reminders channel uses high importance. Android ignores a repeated create for an
        // existing channel, and a null NotificationManager skips creation.
        NotificationChannel(
            getString(R.string.reminders_notification_channel_id),
            getString(R.string.reminders_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
            .apply { androidx.core.content.ContextCompat.getSystemService(this@MainApplication, NotificationManager::class.java)?.createNotificationChannel(this) }


        val manager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = manager.runningAppProcesses
        // Picks the running process whose name equals the package name; pid is null when no
        // process matches.
        val pid = appProcesses.firstOrNull { process ->
            process.processName == applicationContext.packageName
        }?.pid
        remindersManager.intent = Intent(this, MainActivity::class.java).apply {
            putExtra(Intent.EXTRA_INTENT, Intent(this@MainApplication, SplashActivity::class.java))
            // Intent.ACTION_PROCESS_TEXT is used here only as the extra's key, holding the
            // possibly null pid.
            putExtra(Intent.ACTION_PROCESS_TEXT, pid)
        }

        // The check object is invoked as a function, with this application as its source of
        // repositories.
        applicationScope.launch(mainDispatcher) { ActiveTicketsCheck(this@MainApplication)() }

        applicationScope.launch(ioDispatcher) { PortalModeCheck(this@MainApplication)() }

        // Runs in the banner repository's own scope, so onLowMemory does not cancel it.
        bannerRepository.applicationScope.launch(block = BannerSetupCoroutine(bannerRepository))
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Stops whatever is still running in applicationScope, such as the time sync and the
        // ticket and portal checks. Jobs in MainScope or in the banner scope keep going.
        applicationScope.cancel()
    }

    // Any single positive check marks the device as rooted
    private fun checkRootStatus(): Int {
        val detector = RootBeer(this)
        // The || chain short-circuits, so once one check is positive the checks after it,
        // including the native one, are skipped.
        if (detector.detectRootManagementApps() ||
            detector.detectPotentiallyDangerousApps() ||
            detector.checkForBinary("su") ||
            checkForBadProps() ||
            checkForRWPaths() ||
            detectTestKeys() ||
            checkForSuBinary() ||
            checkForRootNative() ||
            detector.checkForBinary("magisk")
        ) {
            return 1
        }

        return 0
    }

    /**
     * Reads all getprop output as one chunk ("\\A" delimiter) and splits it into lines. A line
     * like "[ro.secure]: [0]" contains both the key and "[0]", so it sets the result to true.
     * Empty output throws NoSuchElementException, which yields null and a false result.
     */
    private fun checkForBadProps(): Boolean {
        val badProperties = HashMap<String, String>()
        badProperties["ro.debuggable"] = "1"
        badProperties["ro.secure"] = "0"

        var result = false
        val propLines: Array<String>? = try {
            val process = Runtime.getRuntime().exec("getprop")
            try {
                process.inputStream?.let {
                    Scanner(it).use { scanner -> scanner.useDelimiter("\\A").next().split("\n").dropLastWhile { line -> line.isEmpty() }.toTypedArray() }
                }
            } finally {
                process.destroy()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        } catch (ex: NoSuchElementException) {
            ex.printStackTrace()
            null
        }

        if (propLines == null) {
            // Could not read data
            return result
        }
        for (line in propLines) {
            for (key in badProperties.keys) {
                if (line.contains(key)) {
                    // Wrapping the value in brackets matches getprop's "[value]" format, so
                    // ro.debuggable=[10] would not match "[1]".
                    val badValue = "[" + badProperties[key] + "]"
                    if (line.contains(badValue)) {
                        QLog.v("$key = $badValue detected!")
                        result = true
                    }
                }
            }
        }
        return result
    }

    private fun checkForRWPaths(): Boolean {
        var result = false

        // A null input stream or empty output leaves mountLines null, and the method reports
        // false.
        val mountLines = try {
            val process = Runtime.getRuntime().exec("mount")
            try {
                process.inputStream?.let {
                    Scanner(it).use { scanner -> scanner.useDelimiter("\\A").next().split("\n").dropLastWhile { line -> line.isEmpty() }.toTypedArray() }
                }
            } finally {
                process.destroy()
            }

        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        } catch (ex: NoSuchElementException) {
            ex.printStackTrace()
            null
        }
        if (mountLines == null) {
            // Could not read data
            return result
        }
        for (line in mountLines) {
            // The mount line is split on single spaces. Lines with fewer than 6 fields are logged
            // and skipped.
            val args = line.split(" ").dropLastWhile { it.isEmpty() }
            if (args.size < 6) {
                QLog.e("Error formatting mount line: $line")
                continue
            }

            // For a line like "/dev/block/dm-0 on /system type ext4 (rw,seclabel)", field 2 is
            // "/system" and field 5 is "(rw,seclabel)".
            val mountPoint = args[2]
            var mountOptions = args[5]

            for (pathToCheck in RootBeerLists.pathsThatShouldNotBeWritable) {
                if (mountPoint.equals(pathToCheck, ignoreCase = true)) {
                    // Parentheses are stripped so "(rw,seclabel)" splits into "rw" and "seclabel",
                    // and the "rw" option then sets the result to true.
                    mountOptions = mountOptions.replace("(", "").replace(")", "")
                    for (option in mountOptions.split(",").dropLastWhile { it.isEmpty() }) {
                        if (option.equals("rw", ignoreCase = true)) {
                            QLog.v("$pathToCheck path is mounted with rw permissions! $line")
                            result = true
                            // Leaves only the option loop for this path; the remaining paths and
                            // lines are still checked.
                            break
                        }
                    }
                }
            }
        }
        return result
    }

    private fun detectTestKeys(): Boolean {
        val buildTags = Build.TAGS
        // Reports true when the build tags contain test-keys; a null Build.TAGS counts as false.
        return buildTags != null && buildTags.contains("test-keys")
    }

    private fun checkForSuBinary(): Boolean {
        var process: Process? = null
        return try {
            // Any line printed by which means su was found on the PATH. Any Throwable counts as
            // not found, and the process is destroyed in every case.
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null

        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    private fun checkForRootNative(): Boolean {
        // When RootBeerNative.wasNativeLibraryLoaded() is false, this check reports not rooted
        // instead of failing.
        if (!RootBeerNative().wasNativeLibraryLoaded()) {
            QLog.e("We could not load the native library to test for root")
            return false
        }
        // Builds the candidate paths by appending "su" to each entry of RootBeerLists.suPaths.
        val pathsToCheck = RootBeerLists.suPaths().map { it + "su" }.toTypedArray()
        val rootBeerNative = RootBeerNative()
        return try {
            rootBeerNative.setLogDebugMessages(true)
            // A positive count from the native check means at least one path was flagged. An
            // UnsatisfiedLinkError during the call reports false.
            rootBeerNative.checkForRoot(pathsToCheck) > 0
        } catch (e: UnsatisfiedLinkError) {
            false
        }
    }

    // androidx.biometric keeps these two checks package-private (AuthenticatorUtils); the status
    // code above is worked out the same way the library's BiometricManager does it.
    private fun isSupportedCombination(authenticators: Int): Boolean = when (authenticators) {
        // Strong or weak biometrics, alone or combined with device credential, are accepted.
        // Device credential alone is accepted only from R on, and any other value only if it is 0.
        BiometricManager.Authenticators.BIOMETRIC_STRONG,
        BiometricManager.Authenticators.BIOMETRIC_WEAK,
        BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL,
        BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL -> true
        BiometricManager.Authenticators.DEVICE_CREDENTIAL -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        else -> authenticators == 0
    }

    /**
     * Tests the DEVICE_CREDENTIAL bit: BIOMETRIC_WEAK or DEVICE_CREDENTIAL gives true, and
     * BIOMETRIC_WEAK alone gives false.
     */
    private fun isDeviceCredentialAllowed(authenticators: Int): Boolean =
        authenticators and BiometricManager.Authenticators.DEVICE_CREDENTIAL != 0
}
