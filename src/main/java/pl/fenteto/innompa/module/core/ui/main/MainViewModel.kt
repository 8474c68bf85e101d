package pl.fenteto.innompa.module.core.ui.main

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import app.logarchive.LogManager
import kotlinx.coroutines.flow.firstOrNull
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.config.loader.PropertiesReader
import app.discount.DiscountDownloader
import app.domain.AppSettingsRepository
import app.feature.FeatureFlags
import app.instance.UserManager
import app.location.LocationFinder
import app.location.LocationStatus
import app.location.latitude
import app.location.longitude
import app.logarchive.CountDownManager
import app.mainui.CheckDiscountsCoroutine
import app.mainui.FilterSettingsCoroutine
import app.mainui.LocationPermissionCoroutine
import app.mainui.ReminderPermissionCoroutine
import app.mainui.SyncRailsStopsCoroutine
import app.model2.UiState
import app.settings.AppSettings
import app.solbenex.TicketHandlerRepository
import app.transactions2.TicketsState
import app.userstore.GooglePayEnabledUpdate
import app.userstore.UserAccountProtoStore
import app.viewmodel2.BaseViewModel
import com.google.android.gms.tasks.Task
import consents.HasConsent
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metrics.Dimensions
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.ConsentsRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.TSDRepository
import pl.fenteto.module.network.repository.TSPRepository
import pl.fenteto.module.network.repository.WalletRepository
import pl.fenteto.module.network.repository.defaultLatitude
import pl.fenteto.module.network.repository.defaultLongitude
import location.GeoLocation
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.poi.Poi
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.Vehicle
import profile.model.StartupStep
import reminder.alarm.AlarmScheduler
import sale.repository.ProductSyncRepository
import sale.repository.BannerRepository
import updates.UpdatesChannel
import app.logarchive.CountDown
import app.model2.ConsumableValue
import availability.Availability
import common.TripEvent
import event.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.drop

class MainViewModel(
    val userManager: UserManager,
    val mmmRepository: MMMRepository,
    val navigationRepository: AppSettingsRepository,
    val tsdRepository: TSDRepository,
    val walletRepository: WalletRepository,
    private val featureManager: FeatureFlags,
    private val tspRepository: TSPRepository,
    private val locationManager: LocationFinder,
    val ticketHandlerRepository: TicketHandlerRepository,
    private val remindersManager: AlarmScheduler,
    val canUseGooglePayTask: Task<Boolean>,
    val userAccountProtoStore: UserAccountProtoStore,
    val applicationScope: CoroutineScope,
    val cacheRepository: CoroutineDispatcher,
    val productSyncRepository: Lazy<ProductSyncRepository>,
    private val consentsRepository: Lazy<ConsentsRepository>,
    val bluetoothManager: PropertiesReader,
    private val countDownRepository: CountDownManager,
    val ticketStore: DiscountDownloader,
    val ciCoRepository: CiCoRepository,
    val bannerRepository: BannerRepository,
) : BaseViewModel(), LifecycleObserver {
    /** The location finder under the name the main screen reads it by. */
    val locationFinder: LocationFinder
        get() = locationManager

    private var updatesChannel: UpdatesChannel? = null
    /**
     * Eager sharing on viewModelScope starts collecting at once and stops when this
     * ViewModel is cleared. The banner state keeps the default replay of 0, so its late
     * subscribers get only later emissions; the tickets state replays its latest value.
     */
    val bannerState = bannerRepository.bannerState.shareIn(viewModelScope, SharingStarted.Eagerly)
    private val ticketsState = bannerRepository.ticketsState.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    private val ticketFlow = ticketHandlerRepository.ticketFlow
    val ticketCountFlow = ticketHandlerRepository.ticketCountFlow
    private val searchRadiusDegrees = 0.0015

    init {
        // Wynik nie jest nigdzie przechowywany.
        MutableLiveData<Int>()
    }

    val consentState = MutableStateFlow<UiState<StartupStep>>(UiState.Loading)
    /**
     * Collectors see Loading until consentState changes. Upstream runs only while someone
     * subscribes.
     */
    val consentStateFlow = consentState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UiState.Loading)
    val nearestStopsState = MutableStateFlow<UiState<*>>(UiState.Loading)
    val nearestStopsFlow = nearestStopsState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UiState.Loading)

    init {
        viewModelScope.launch {
            ensureConsents()
        }
        // The account's discount flags (expired discount, unconfirmed document), which the menu and
        // My account show, are refreshed as the main screen starts.
        viewModelScope.launch { CheckDiscountsCoroutine(this@MainViewModel).run() }
        // The handler is told when the Google Pay availability task completes, successfully or
        // not.
        canUseGooglePayTask.addOnCompleteListener { onGooglePayChecked(it) }
    }

    val nearestStopsLiveData = MutableLiveData<List<NearestStop>>()
    private var nearestStopsJob: Job = Job()
    private val vehiclesLiveData = MutableLiveData<List<Vehicle>>()

    init {
        // Wynik nie jest nigdzie przechowywany.
        Job()
    }

    private val poisLiveData = MutableLiveData<List<Poi>>()
    val bannerLiveData = MutableLiveData<AppSettings>()

    init {
        // Wynik nie jest nigdzie przechowywany.
        Job()
    }

    private var pendingJob: Job? = null
    private var pendingSubscription: Job? = null
    /**
     * This is the position known at construction and is not refreshed here.
     */
    @JvmField var lastLatitude = locationManager.latitude
    @JvmField var lastLongitude = locationManager.longitude

    /** The map centre after the last scroll of the map (MapScrollListener). */
    @JvmField var settingsStore: org.osmdroid.api.IGeoPoint? = null
    private var dimensions: Dimensions? = null
    private var hasShownPrompt = false

    /**
     * HasConsent is shared outside this instance, so the check runs at most once per process after
     * it succeeds.
     */
    suspend fun ensureConsents() {
        // Zgody sprawdzane są tylko raz.
        if (HasConsent) {
            return
        }

        // The lazy repository is first resolved on the cacheRepository context.
        withContext(cacheRepository) {
            consentsRepository.get()
        }
        // The sale data (prices, contracts, companies) is synced in the application scope while
        // the consents are checked.
        applicationScope.launch { SyncRailsStopsCoroutine(this@MainViewModel) }

        val isAccountLinked = userManager.isAccountLinked()
        // A linked account with CAAConsents off is marked successful without any consents request.
        if (isAccountLinked) {
            val userValid = mmmRepository.getParamBoolean("CAAConsents")
            if (!userValid) {
                // Idle is set before Success, so collectors see a change even if the previous
                // value was already Success.
                consentState.value = UiState.Idle
                consentState.value = UiState.Success(StartupStep.CONSENT_SUCCESS)
                HasConsent = true
                return
            }
        }

        consentState.value = UiState.Idle
        val consentsRepo = consentsRepository.get()
        // Only the first emission is awaited. If the flow fails before emitting, firstOrNull gives
        // null and HasConsent stays false, so the next call retries.
        consentsRepo.clientConsentsSORWithFakeConsentsOn404()
            .onEach { consentState.value = UiState.Success(StartupStep.CONSENT_SUCCESS) }
            .onCompletion { cause -> if (cause != null) consentState.value = UiState.Idle }
            .catch { consentState.value = UiState.Idle }
            .firstOrNull() ?: return

        HasConsent = true
    }

    private suspend fun loadNearestStops(lat: Double, lng: Double) {
        // A null parameter value gives a radius of 0. The default passed is 1000.
        val searchRadiusLimit = mmmRepository.getParamInt("PlanerRadius", 1000).first() ?: 0

        if (nearestStopsJob.isCancelled) {
            nearestStopsJob = Job()
        }

        // Cancelling the previous job drops any stop request still in flight, so only the latest
        // coordinates post a result.
        nearestStopsJob.cancel("The request was canceled by method call getNearestStops=(latitude=" + lat + ", longitude=" + lng + ")")
        val then = viewModelScope

        // A cancelled Job would make the launch below start cancelled, so a fresh one is created.
        if (nearestStopsJob.isCancelled) {
            nearestStopsJob = Job()
        }

        then.launch(nearestStopsJob) {
            nearestStopsLiveData.postValue(tsdRepository.getNearestStops(lat, lng, searchRadiusLimit))
        }
    }

    /**
     * Pobiera listę pobliskich przystanków w promieniu określonym parametrem PlanerRadius.
     * @param lat Szerokość geograficzna.
     * @param lng Długość geograficzna.
     */
    fun getNearestObjects(
        lat: Double,
        lng: Double,
        includeVehicles: Boolean,
        includePois: Boolean,
        includeStops: Boolean,
    ) {
        viewModelScope.launch { loadNearestStops(lat, lng) }
    }

    fun isLoggedIn(): Boolean = userManager.isLoggedIn()

    suspend fun shouldDisplayBanner(): Boolean {
        // The shared flow replays its latest state, so this suspends only until the repository
        // has set one.
        val state = ticketsState.filterNotNull().first()
        // Any other tickets state hides the banner.
        return state is TicketsState.ActiveState || state is TicketsState.InfoState || state is TicketsState.ErrorState
    }

    fun requestLocation(cb: (Location?, LocationStatus) -> Unit, onComplete: (() -> Unit)?) {
        // onComplete runs after cb on every location callback.
        locationManager.requestLocation { location: Location?, locationStatus: LocationStatus ->
            cb.invoke(location, locationStatus)
            if (onComplete != null) {
                onComplete.invoke()
            }
        }
    }

    /**
     * The map position the screen centres on and loads objects around. It starts at the location
     * finder's position and is replaced by each location found.
     */
    var latitude: Double = locationManager.latitude
    var longitude: Double = locationManager.longitude

    /** Whether a location has been found since the screen started. */
    var locationFound = false

    /** The overlays on the main map; the screen replaces each one when new data arrives. */
    @JvmField var myLocationOverlay: MyLocationNewOverlay? = null
    var stopsOverlay: Overlay? = null
    var poiOverlay: Overlay? = null

    /**
     * How far, in degrees of latitude, the map centre is moved so that the position stays visible
     * above the raised start menu (about 450 m).
     */
    val mapOffset = 0.004

    /** The main screen's logger. */
    val logger: LogManager
        get() = logRepository

    /** The app settings (osm.name, osm.host, ...), read with getValue. */
    val configuration: PropertiesReader
        get() = bluetoothManager

    /** The feature switches the main screen reads (walletEnabled, filtersEnabled). */
    val appConfig: FeatureFlags
        get() = featureManager

    /** Schedules the trip reminders; its context is the application's. */
    val notificationHelper: AlarmScheduler
        get() = remindersManager

    /** The countdowns the screen observes by key, e.g. "count_down_qrcode_timeout". */
    val timers: CountDownManager
        get() = countDownRepository

    val stops: LiveData<List<NearestStop>>
        get() = nearestStopsLiveData
    val pois: LiveData<List<Poi>>
        get() = poisLiveData
    val vehicles: LiveData<List<Vehicle>>
        get() = vehiclesLiveData

    /** The app settings with the map filter switches as last saved (FilterSettingsCoroutine posts them). */
    val filterSettings: LiveData<AppSettings>
        get() = bannerLiveData

    /** Looks up the device location; [requestLocation] under the name the main screen calls. */
    fun findLocation(cb: (Location?, LocationStatus) -> Unit, onComplete: (() -> Unit)?) =
        requestLocation(cb, onComplete)

    /**
     * The feature views (tickets, wallet, trips in the start menu; the up button; the unlock
     * screen) are for a signed-in user.
     */
    fun hasFeatureViews(): Boolean = isLoggedIn()

    /**
     * Loads the map objects around the given point: nearest stops, POIs and vehicles, each only
     * when its filter is on; a filter that is off empties its list, so its markers go away.
     */
    /** The form MapScrollListener calls, with the filters in the order vehicles, stops, POIs. */
    fun fetchNearestObjects(lat: Double, lng: Double, showVehicles: Boolean, showStops: Boolean, showPois: Boolean) =
        loadMapObjects(lat, lng, showStops, showPois, showVehicles)

    /**
     * The last location found (MainActivity.handleLocationResult); null until one is found. The
     * layer check boxes (MapLayerToggleListener) reload around it.
     */
    @JvmField var lastLocation: GeoLocation? = null

    /** The location finder's default position, used by the layer check boxes until a location is found. */
    @JvmField var defaultLatitude: Double = locationManager.defaultLatitude
    @JvmField var defaultLongitude: Double = locationManager.defaultLongitude

    /**
     * The form the layer check boxes call: the first layer is the stops, the second the POIs, the
     * third the vehicles (the order of the menu filter switches).
     */
    fun loadMapLayers(lat: Double, lng: Double, first: Boolean, second: Boolean, third: Boolean) =
        loadMapObjects(lat, lng, first, second, third)

    fun loadMapObjects(lat: Double, lng: Double, showStops: Boolean, showPois: Boolean, showVehicles: Boolean) {
        if (showStops) {
            getNearestObjects(lat, lng, showVehicles, showPois, showStops)
        } else {
            nearestStopsLiveData.postValue(emptyList())
        }
        viewModelScope.launch {
            val pois = if (showPois) {
                tspRepository.getNearestPois(lat, lng).catch { emit(null) }.firstOrNull()?.pois
            } else {
                null
            }
            poisLiveData.postValue(pois.orEmpty())
        }
        viewModelScope.launch {
            if (showVehicles) loadVehiclesAt(lat, lng) else vehiclesLiveData.postValue(emptyList())
        }
    }

    /** Loads the vehicles near the stored map position. A failed lookup gives an empty list. */
    suspend fun loadVehicles() {
        loadVehiclesAt(latitude, longitude)
    }

    /** Loads the vehicles near the given point. A failed lookup gives an empty list. */
    private suspend fun loadVehiclesAt(lat: Double, lng: Double) {
        val vehicles = tspRepository.getNearestVehicles(lat, lng)
            .catch { emit(null) }
            .firstOrNull()?.vehicles
        vehiclesLiveData.postValue(vehicles.orEmpty())
    }

    /** Publishes the saved map filter switches through [filterSettings]. */
    fun loadFilterSettings() {
        viewModelScope.launch { FilterSettingsCoroutine(this@MainViewModel) }
    }

    /**
     * Whether the location permission prompt has been shown before. The first call records it as
     * shown, since the screen goes on to ask.
     */
    suspend fun checkLocationPromptShown(): Boolean {
        val shown = navigationRepository.getSettings().isFirstRequestLocationPermission
        if (!shown) {
            LocationPermissionCoroutine(this)
        }
        return shown
    }

    /**
     * Stores whether Google Pay may be offered, once the availability check has succeeded: true
     * only when the device can pay and the feature is on. A failed check writes nothing, so the
     * stored flag keeps its previous value.
     */
    fun onGooglePayChecked(task: Task<Boolean>) {
        if (!task.isSuccessful) return
        val enabled = task.result == true && featureManager.googlePayEnabled
        applicationScope.launch {
            userAccountProtoStore.clientId.updateData(GooglePayEnabledUpdate(enabled, null))
        }
    }

    /**
     * Whether the onboarding intro has been shown before. The first call records it as shown,
     * since the screen goes on to show it; the flag is kept in the default shared preferences.
     */
    fun isOnboardingShown(): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(locationManager.context)
        val shown = preferences.getBoolean("ONBOARDING_INTRO_SHOWN", false)
        if (!shown) {
            preferences.edit().putBoolean("ONBOARDING_INTRO_SHOWN", true).apply()
        }
        return shown
    }

    /** As [checkLocationPromptShown], for the exact-alarm (reminders) prompt. */
    suspend fun checkAlarmPromptShown(): Boolean {
        val shown = navigationRepository.getSettings().isFirstRequestReminderPermission
        if (!shown) {
            ReminderPermissionCoroutine(this)
        }
        return shown
    }

    // ---- What the main screen is asked to do; MainActivity collects these while STARTED. ----

    private val _menuOpenRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _menuCloseRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val _mapCenterRequests = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private val _solbeNexRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val _contentDownloaded = MutableSharedFlow<Unit>(replay = 1)

    /** Open the start menu (a trip event on the bus, the scan button). */
    val menuOpenRequests: SharedFlow<Unit> = _menuOpenRequests.asSharedFlow()

    /** Close the start menu; true also shows the menu and scan buttons again. */
    val menuCloseRequests: SharedFlow<Boolean> = _menuCloseRequests.asSharedFlow()

    /** Move the map, in MainActivity.centerMap's modes (1 north, 2 south, 3 to the stored position). */
    val mapCenterRequests: SharedFlow<Int> = _mapCenterRequests.asSharedFlow()

    /** Slide the ticket banner (SolbeNex) up. */
    val solbeNexRequests: SharedFlow<Unit> = _solbeNexRequests.asSharedFlow()

    /**
     * Emits once the consents check has ended in success, so the screen drops its downloading
     * indicator. Replayed, so a screen that starts collecting later still hears it.
     */
    val contentDownloaded: SharedFlow<Unit> = _contentDownloaded.asSharedFlow()

    /** The banner's close button was used: it is not slid up again while this model lives. */
    private var solbeNexDismissed = false

    init {
        viewModelScope.launch {
            consentState.first { it is UiState.Success<*> }
            _contentDownloaded.emit(Unit)
        }
    }

    /** The tickets state the banner shows (the banner repository's events). */
    val ticketState
        get() = ticketsState

    /** The trip in progress, null when there is none. */
    val tripOfPassenger
        get() = ticketHandlerRepository.tripState

    /** Who may use what: the signed-in user's access level (full, anonymous full, none). */
    val accessManager: UserManager
        get() = userManager

    /** Reads the wallet balance of the signed-in account; walletRepository.walletBalance gets it. */
    fun loadUserData() {
        val clientAccountId = userManager.getClientAccountId() ?: return
        viewModelScope.launch {
            walletRepository.getWalletBalanceAmount(clientAccountId)
                .catch { logError("loadUserData getWalletBalanceAmount error: ${it.message}") }
                .firstOrNull()
        }
    }

    /** Asks the banner repository for the active tickets; its state flows then carry them. */
    suspend fun getActiveTickets() {
        bannerRepository.getActiveTickets()
    }

    /** Slides the ticket banner up when the tickets state has something to show. */
    suspend fun loadSolbeNex() {
        if (!solbeNexDismissed && shouldDisplayBanner()) {
            _solbeNexRequests.emit(Unit)
        }
    }

    /** The banner was closed by the user. */
    suspend fun dismissSolbeNex() {
        solbeNexDismissed = true
        logInfo("SolbeNex dismissed")
    }

    /** Reads the active trips again (trip state and flag of the ticket handler). */
    suspend fun loadActiveTrips() {
        ticketHandlerRepository.getActiveTrips()
            .catch { logError("loadActiveTrips error: ${it.message}") }
            .firstOrNull()
    }

    /** [loadActiveTrips] in this model's scope. */
    fun loadActiveTrip() {
        viewModelScope.launch { loadActiveTrips() }
    }

    /**
     * An event from the app's bus. A trip event (check-in or check-out) opens the start menu and
     * reads the trips again; the event is marked handled so no other screen acts on it.
     */
    fun onBusEvent(event: Event<Any?>?) {
        if (event == null || event.hasBeenHandled) return
        val content = event.content
        if (content is TripEvent) {
            event.hasBeenHandled = true
            _menuOpenRequests.tryEmit(Unit)
            if (content.checkIn) ticketHandlerRepository.onTripStarted()
            loadActiveTrip()
        } else if (content is Location) {
            // A place to show on the map: it becomes the stored position.
            event.hasBeenHandled = true
            latitude = content.latitude
            longitude = content.longitude
            _mapCenterRequests.tryEmit(3)
        }
    }

    /** The tickets changed elsewhere (bought, returned): they are read again, once per update. */
    fun onTicketUpdate(update: ConsumableValue<Boolean>?) {
        if (update == null || update.consumed || update.value != true) return
        update.consumed = true
        viewModelScope.launch { ticketHandlerRepository.refreshActiveTickets() }
    }

    /**
     * The QR code countdown ticked. When it has run out, the code shown in the start menu is no
     * longer valid: the menu closes and the tickets are read again.
     */
    fun onQrCodeTimeout(data: CountDown.CountData?) {
        if (data == null || data.leftTime > 0) return
        _menuCloseRequests.tryEmit(true)
        applicationScope.launch { getActiveTickets() }
    }

    /** The scan button: check-in by QR code starts from the start menu, so the menu opens. */
    fun onScanClicked() {
        _menuOpenRequests.tryEmit(Unit)
    }

    /**
     * Runs [onRefresh] each time the network comes back after being lost, so what the map shows
     * is read again after an outage.
     */
    fun observeRefresh(onRefresh: () -> Unit) {
        viewModelScope.launch {
            observeNetworkState()
                .drop(1)
                .collect { state ->
                    if (state == Availability.AVAILABLE) onRefresh()
                }
        }
    }

    /** Reads the nearest stops again around the stored map position. */
    fun refreshStops() {
        viewModelScope.launch { loadNearestStops(latitude, longitude) }
    }
}
