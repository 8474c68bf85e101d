/*
 * Runs the main map screen: it sets up an osmdroid map with an online tile source, asks
 * MainViewModel for stops, POIs and vehicles around a stored position, and redraws each kind as
 * one overlay that replaces the previous one. Location results from viewModel.findLocation go
 * through handleLocationResult, which stores the coordinates on the view model, reloads the map
 * objects and recentres the map; permission and disabled-location cases open bottom sheets
 * instead. bindContentView assigns binding before its first suspension point, and every other
 * method reads binding, so it must run first. The stop-info and start-menu fragments are built
 * lazily by setUpFragments and committed only while RESUMED. onPause and onStop drop the stop-info
 * sheet so that onResume builds it again, and centerMap and the filter reloads share the view
 * model's latitude and longitude.
 */
package pl.fenteto.innompa.module.core.ui.main

import app.ui.fragment.PerformActionBottomSheet.Factory as PerformActionBottomSheet
import android.Manifest
import app.mainui.BottomMenuSetup
import app.mainui.IntentActionCoroutine
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import animation.slideDown
import animation.slideUp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.location.AuthViewModel
import app.location.LocationStatus
import location.GeoLocation
import pl.fenteto.module.network.repository.defaultLatitude
import pl.fenteto.module.network.repository.defaultLongitude
import common.TripEvent
import ui.binding2.ActivityMainBinding
import app.events.MainViewModelHelper
import event.Event
import javax.inject.Inject
import flags.AppFlags
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.observeWith
import app.mainui.MainActivityBase
import app.mainui.MapScrollListener
import app.mainui.MapLayerToggleListener
import app.map.overlay2.StopMarkerBuilder
import menu.MenuNavigator
import androidx.lifecycle.whenStarted
import androidx.lifecycle.whenResumed
import org.osmdroid.config.Configuration
import org.osmdroid.events.DelayedMapListener
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapController
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.fragments.onboarding_intro.OnboardingIntroFragment
import pl.fenteto.innompa.module.core.ui.intro.SkupUnlockFullAccessActivity
import pl.fenteto.innompa.module.core.ui.main.CymeRenSheets
import app.cymeren.ProgressState
import reminder.scheduleReminder
import app.startmenu.StartMenuFragment
import trip.planner.stopinfo.BottomSheetStopInfoFragment
import trip.planner.stopinfo.MainBottomSheetCallback
import ticketdetails.TicketDetailsBottomSheet as TicketDetailsBottomSheetFragment
import tiles.OnlineTileSource
import util.setUpWindow

class MainActivity : MainActivityBase() {

    companion object {
        /** The mode the main screen's click and check listeners (app.mainui) are built with first. */
        const val DEFAULT_MODE = 0
    }

    /**
     * Assigned inside bindContentView's coroutine; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Built once by setUpFragments; expandStartMenu, showStartMenu and onPause check isInitialized
     * first, while openStartMenu does not and needs it built.
     */
    lateinit var startMenuFragment: StartMenuFragment

    /**
     * Null means the sheet must be built again: setUpFragments builds it only when null, onPause
     * and onStop reset it to null, and the stops observer draws no markers while it is null.
     */
    var stopInfoFragment: BottomSheetStopInfoFragment? = null

    /**
     * Assigned only when the onboarding intro is actually shown; onBackPressed and onResume
     * dismiss it only when it was ever assigned.
     */
    lateinit var onboardingIntroFragment: OnboardingIntroFragment

    /**
     * setUpFragments runs on every resume, so this flag keeps the wallet balance observer from
     * being registered again on each call.
     */
    private var walletBalanceObserved = false

    /**
     * Registered in bindViewModel; handleLocationResult launches it, so a permission status must
     * not reach that method before bindViewModel has run.
     */
    lateinit var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>

    @Inject
    lateinit var appDependency: MainViewModelHelper

    @Inject
    lateinit var menuNavigator: MenuNavigator

    /**
     * Source of events, ticketUpdates and pendingEvent; onStop replaces pendingEvent with an empty
     * Event.
     */
    @Inject
    lateinit var busManager: AuthViewModel

    /**
     * Activity-scoped view model, so the stored position and overlay references it holds outlive a
     * configuration change.
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Given to the stop-info sheet as stopInfoDialog in setUpFragments. When that sheet closes,
     * the location buttons always come back, but the open-menu and scan buttons return only if the
     * start menu sheet is hidden, so they do not appear over an open menu.
     */
    private val bottomSheetCallback = object : MainBottomSheetCallback {

        override fun dismiss() {

            binding.mainBtMyLocation.visibility = View.VISIBLE
            binding.mainBtSetPosition.visibility = View.VISIBLE

            val sheetBehavior = BottomSheetBehavior.from(binding.mainFrMenu)

            if (sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                binding.mainIbOpenMenu.show()
                binding.mainIvScan.show()
            }
        }

    }

    /**
     * Entry point of the location callbacks (CenterLocationRefFirst/Second,
     * LocationCenterReference): centres the map on the reported location.
     */
    fun center(location: Location?, status: LocationStatus) = handleLocationResult(location, status)

    /**
     * Dispatches on status. Only LOCATION_OBTAINED with a non-null location changes the map; a
     * null location with that status does nothing. Failure shows a timed sheet, missing
     * permissions lead to a permission request, and disabled location services lead to the system
     * settings.
     */
    private fun handleLocationResult(location: Location?, status: LocationStatus) {

        when (status) {

            LocationStatus.LOCATION_OBTAINED -> {
                location?.let { currentLocation ->

                    if (binding.mainMv.overlays.size > 0) {
                        // Removes every overlay, including the stops and POI overlays; the stops
                        // and pois observers add theirs back when they next receive data.
                        binding.mainMv.overlays.clear()
                    }

                    // These stored values are what centerMap and the filter listeners use later,
                    // so they must be updated before centerMap(2) below.
                    viewModel.latitude = currentLocation.latitude
                    viewModel.longitude = currentLocation.longitude
                    viewModel.lastLocation =
                        GeoLocation(currentLocation.latitude, currentLocation.longitude)

                    // Reloads around the new position with the current state of the three filter
                    // boxes.
                    viewModel.loadMapObjects(
                        currentLocation.latitude,
                        currentLocation.longitude,
                        binding.menuFilterStops.isChecked,
                        binding.menuFilterPoi.isChecked,
                        binding.menuFilterVehicles.isChecked
                    )

                    (binding.mainMv.controller as MapController).setZoom(15.0)
                    // Mode 2 puts the centre south of the position by mapOffset, so the found
                    // location sits above the middle of the view.
                    centerMap(2)

                    viewModel.locationFound = true
                    // The previous overlay is disabled before a new one is made, so its
                    // GpsMyLocationProvider stops taking updates and only one provider stays
                    // active.
                    viewModel.myLocationOverlay?.let {
                        binding.mainMv.overlays.remove(it)
                        it.disableMyLocation()
                    }
                    viewModel.myLocationOverlay =
                        MyLocationNewOverlay(GpsMyLocationProvider(this), binding.mainMv)
                    viewModel.myLocationOverlay?.enableMyLocation()
                    binding.mainMv.overlays.add(viewModel.myLocationOverlay)
                }
            }

            LocationStatus.LOCATION_FAILURE -> {
                // Shown for 5000 ms; the tag "BottomCymeRen" is shared with the no-entry sheet in
                // bindViewModel.
                CymeRenSheets.newInstance(
                    getString(R.string.fetch_your_location_error_titile),
                    getString(R.string.fetch_your_location_error_description),
                    ProgressState.FAIL,
                    duration = 5000L
                ).show(supportFragmentManager, "BottomCymeRen")
            }

            LocationStatus.PERMISSION_NOT_GRANTED, LocationStatus.PERMISSION_ACCURATE_NOT_GRANTED -> {

                // When both rationale checks are false (the first request, or after a permanent
                // denial), the system dialog is launched directly. When either is true, the sheet
                // explains the request first and the request is launched on its result.
                val p1 = shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                val p2 = shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )

                if (!p1 && !p2) {
                    requestPermissionsLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                } else {
                    val title = getString(R.string.main_need_location_title)
                    val msg = getString(R.string.main_need_location_subtitle)
                    val confirm = getString(R.string.main_need_location_confirm)
                    val cancel = getString(R.string.main_need_location_cancel)

                    val bottomSheet = PerformActionBottomSheet.newInstance(title, msg, confirm, cancel)

                    // DialogFragment.show commits a transaction, which fails after the state is
                    // saved, so the sheet is shown only while at least STARTED; otherwise nothing
                    // is shown.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        bottomSheet.show(supportFragmentManager, "PerformActionBottomSheet")
                        // Any result set under this key launches the request; the result bundle is
                        // not read.
                        bottomSheet.setFragmentResultListener("PerformActionBottomSheet") { _, _ ->
                            requestPermissionsLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                            )
                        }
                    }
                }

            }

            // Location services are off: the same texts are used, but the sheet's result opens the
            // system location settings instead of asking for permission.
            LocationStatus.LOCATION_IS_NOT_ENABLED -> {

                val title = getString(R.string.main_need_location_title)
                val msg = getString(R.string.main_need_location_subtitle)
                val confirm = getString(R.string.main_need_location_confirm)
                val cancel = getString(R.string.main_need_location_cancel)

                val bottomSheet = PerformActionBottomSheet.newInstance(title, msg, confirm, cancel)

                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    bottomSheet.show(supportFragmentManager, "PerformActionBottomSheet")
                    bottomSheet.setFragmentResultListener("PerformActionBottomSheet") { _, _ ->
                        bottomSheet.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }

            }

        }

    }

    /**
     * Runs from bindContentView, from the stops observer when no stop sheet exists, and on every
     * resume. Each call builds the stop sheet only if none is held, builds the start menu once,
     * commits both only while RESUMED and then expands the menu. No suspension happens before
     * stopInfoFragment is assigned, so a caller launching it on the main thread sees the field set
     * right away.
     */
    private suspend fun setUpFragments() {

        if (stopInfoFragment == null) {

            val stopInfo = BottomSheetStopInfoFragment()
            // The container, back button and map are handed over before the fragment is committed.
            stopInfo.container = binding.mainFlStopInfo
            stopInfo.backButton = binding.mainFabBack
            stopInfo.mapView = binding.mainMv
            if (stopInfo.isAdded) {
                stopInfo.backButton?.setOnClickListener { stopInfo.dismiss() }
                stopInfo.container?.let {
                    BottomSheetBehavior.from(it).addBottomSheetCallback(stopInfo.sheetCallback)
                }
            }
            stopInfoFragment = stopInfo

            stopInfo.stopInfoDialog = bottomSheetCallback

            // Called from bindContentView the activity is not yet RESUMED, so nothing is committed
            // there; onResume's whenResumed call commits a fresh sheet.
            stopInfoFragment?.let { fragment ->
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.main_fl_stop_info, fragment, null)
                        .setReorderingAllowed(true)
                        .commit()
                }
            }

            // The start-menu layout is made visible once its slide-up animation ends.
            binding.startMenuClMenu.slideUp {
                binding.startMenuClMenu.visibility = View.VISIBLE
            }

        }

        // Later calls keep the same fragment and only refresh showFeatureViews from the view
        // model.
        if (!::startMenuFragment.isInitialized) {
            val container = binding.mainFrMenu
            val featureViews = viewModel.hasFeatureViews()
            val fragment = StartMenuFragment()
            fragment.showFeatureViews = featureViews
            fragment.container = container
            // Closing from inside the menu passes true, so the open-menu and scan buttons come
            // back.
            fragment.onMenuClosed = { closeStartMenu(true) }
            if (fragment.isAdded) {
                fragment.expandBottomSheet()
                fragment.setUpViews()
            }
            startMenuFragment = fragment
        } else {
            startMenuFragment.showFeatureViews = viewModel.hasFeatureViews()
        }
        // In both branches the menu is committed into main_fr_menu only while RESUMED; the wallet
        // branch also loads user data first.
        if (viewModel.appConfig.walletEnabled) {
            viewModel.loadUserData()
            if (!walletBalanceObserved) {
                walletBalanceObserved = true
                viewModel.walletRepository.getWalletBalance().observeWith(this) { balance ->
                    startMenuFragment.setWalletBalance(balance)
                }
            }
            // With the wallet on, the menu is committed in the same way (only while RESUMED); the
            // balance observed above reaches it once its view exists.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.main_fr_menu, startMenuFragment, null)
                    .commit()
            }
        } else {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.main_fr_menu, startMenuFragment, null)
                    .commit()
            }
        }

        // Does nothing unless startMenuFragment is initialized, which it always is at this point.
        expandStartMenu()

    }

    /** Hides the consents-downloading indicator (hideProgressIndicator), as the UI collector calls it. */
    fun hideDownloadingIndicator() = hideProgressIndicator()

    /**
     * Clearing FLAG_NOT_TOUCHABLE lets the window receive touch events again.
     */
    private fun hideProgressIndicator() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.constensDownloadingIndicator.visibility = View.GONE
    }

    /**
     * The onboarding flag is read before the animation starts. Nothing happens until
     * setUpFragments has built the menu; otherwise the buttons are hidden, the map is shifted by
     * mode 2 and the intro may follow the slide-up.
     */
    private suspend fun showStartMenu() {
        val onboardingShown = viewModel.isOnboardingShown()
        if (::startMenuFragment.isInitialized) {
            binding.mainIbOpenMenu.hide()
            binding.mainIvScan.hide()
            centerMap(2)
            binding.startMenuClMenu.slideUp {
                // The slideUp end callback is not a suspend block, so the suspending intro is
                // started in a new coroutine.
                lifecycleScope.launch { showOnboardingIntro(onboardingShown) }
            }
        }
    }

    /**
     * Shows the intro at most when the view model reports it as not yet shown, one second after
     * the menu has slid up.
     */
    private suspend fun showOnboardingIntro(onboardingShown: Boolean) {
        if (onboardingShown) {
            return
        }
        delay(1000)
        val fragment = OnboardingIntroFragment()
        fragment.show(supportFragmentManager, "OnboardingIntroBottomSheetDialogFragment")
        onboardingIntroFragment = fragment
    }

    /**
     * Calls startMenuFragment directly, so it throws UninitializedPropertyAccessException if
     * setUpFragments has not built the menu yet. The expand step is posted 100 ms later on the
     * main looper rather than run right away.
     */
    private fun openStartMenu() {
        binding.coordinatorLayout.visibility = View.VISIBLE
        startMenuFragment.setMenuVisible(true)
        Handler(Looper.getMainLooper()).postDelayed({ expandStartMenu() }, 100L)
    }

    private fun closeStartMenu(restoreButtons: Boolean) {
        // Mode 1 centres north of the stored position by mapOffset; this is not the inverse of
        // mode 2, since both are measured from the stored position.
        centerMap(1)
        binding.startMenuClMenu.slideDown {
            if (restoreButtons) {
                binding.mainIbOpenMenu.show()
                binding.mainIvScan.show()
            }
        }
    }

    override fun bindContentView() {

        // lifecycleScope runs on Dispatchers.Main.immediate, so when called on the main thread the
        // block runs at once up to its first suspension, and binding is assigned before this
        // method returns.
        lifecycleScope.launch {

            supportActionBar?.hide()

            binding = ActivityMainBinding.inflate(layoutInflater)

            val decorView = window.decorView
            // fitsSystemWindows is set only when an insets controller can be obtained for the
            // decor view.
            if (ViewCompat.getWindowInsetsController(decorView) != null) {
                window.decorView.fitsSystemWindows = true
            }

            // setContentView runs only after setUpFragments returns, so the fragments are set up
            // against views that are not yet attached.
            setUpFragments()

            setContentView(binding.root)

            // whenStarted suspends the collection while the activity is below STARTED and resumes
            // it afterwards; each emission opens the start menu.
            this@MainActivity.whenStarted {
                viewModel.menuOpenRequests.collect { openStartMenu() }
            }

        }

    }

    override fun bindUI() {

        // The bottom menu gets its tab actions, as on every other screen.
        lifecycleScope.launch { BottomMenuSetup(this@MainActivity)() }

        setUpWindow(this)

        // osmdroid reads its settings from the default shared preferences here, before the map
        // requests any tiles.
        Configuration
            .getInstance()
            .load(
                applicationContext,
                PreferenceManager.getDefaultSharedPreferences(this)
            )

        // Tile server values come from configuration keys. The base URL is protocol and host
        // joined without a separator, and tiles are PNG for zoom levels 8 to 18.
        val tileSourceName = viewModel.configuration.getValue("osm.name")
        val onlineTileSource = OnlineTileSource(
            tileSourceName, 8, 18,
            ".png",
            arrayOf(viewModel.configuration.getValue("osm.protocol") + viewModel.configuration.getValue("osm.host"))
        )

        binding.mainMv.setTileSource(onlineTileSource)

        binding.mainMv.setTilesScaledToDpi(true)
        binding.mainMv.setBuiltInZoomControls(false)
        binding.mainMv.setMultiTouchControls(true)
        // The view's zoom range of 8.0 to 18.5 matches the tile source's 8 to 18 (18.5 scales zoom-18 tiles).
        binding.mainMv.setMaxZoomLevel(18.5)
        binding.mainMv.setMinZoomLevel(8.0)

        (binding.mainMv.controller as MapController).setZoom(15.0)

        // Objects are first loaded around the location finder's default coordinates, while the map
        // is centred on the view model's stored position.
        viewModel.loadMapObjects(
            viewModel.locationFinder.defaultLatitude,
            viewModel.locationFinder.defaultLongitude,
            binding.menuFilterStops.isChecked,
            binding.menuFilterPoi.isChecked,
            binding.menuFilterVehicles.isChecked
        )

        (binding.mainMv.controller as MapController).setCenter(
            GeoPoint(
                viewModel.latitude,
                viewModel.longitude
            )
        )

        centerMap(2)

        // DelayedMapListener passes scroll and zoom events on only after the map has stopped
        // moving for its delay, so MapScrollListener is not called for every frame.
        binding.mainMv.addMapListener(
            DelayedMapListener(MapScrollListener(binding, this))
        )
        binding.menuBottomComponent.setScope(lifecycleScope)

        lifecycleScope.launch {
            viewModel.loadSolbeNex()
        }

        // Both buses are observed with this activity as owner, so forwarding stops when it is
        // destroyed.
        busManager.events.observe(this) { viewModel.onBusEvent(it) }

        busManager.ticketUpdates.observe(this) { viewModel.onTicketUpdate(it) }

        // Each value of the "count_down_qrcode_timeout" timer is forwarded to the view model.
        viewModel.timers.get("count_down_qrcode_timeout").observeWith(this) {
            viewModel.onQrCodeTimeout(it)
        }

        // Handle an event that was posted before the observers were registered
        val pendingEvent = busManager.events.value
        // Marking the event handled here keeps later observers from acting on it again. Only a
        // TripEvent content opens the start menu; a null, handled or other event does nothing.
        val eventContent = if (pendingEvent != null && !pendingEvent.hasBeenHandled) {
            pendingEvent.hasBeenHandled = true
            pendingEvent.content
        } else {
            null
        }
        if (eventContent is TripEvent) {
            lifecycleScope.launch {
                showStartMenu()
            }
        }

        binding.mainIvScan.setOnClickListener { viewModel.onScanClicked() }
        // Opens the menu without the slide-up animation that the start button uses through
        // showStartMenu.
        binding.mainIbOpenMenu.setOnClickListener { openStartMenu() }
        binding.mainIbStart.setOnClickListener {
            lifecycleScope.launch { showStartMenu() }
        }
        binding.mainBtMyLocation.setOnClickListener {
            // A fresh location request; its result goes through handleLocationResult like every
            // other location result.
            viewModel.findLocation({ location, status -> handleLocationResult(location, status) }, null)
        }

        // Without filters the button gets no click listener and is hidden further down.
        if (viewModel.appConfig.filtersEnabled) {
            binding.mainBtFilter.setOnClickListener {
                binding.bottomMenuFilterPopup.isVisible = !binding.bottomMenuFilterPopup.isVisible
            }
        }

        binding.mainBtSetPosition.visibility = View.VISIBLE
        // Mode 3 animates to the stored position with no offset.
        binding.mainBtSetPosition.setOnClickListener { centerMap(3) }

        // One listener for all three filter boxes: any toggle reloads around the stored position
        // using the state of all three boxes, not just the box that changed.
        val filterListener = CompoundButton.OnCheckedChangeListener { _, _ ->
            viewModel.loadMapObjects(
                viewModel.latitude,
                viewModel.longitude,
                binding.menuFilterStops.isChecked,
                binding.menuFilterPoi.isChecked,
                binding.menuFilterVehicles.isChecked
            )
        }
        binding.menuFilterStops.setOnCheckedChangeListener(filterListener)
        binding.menuFilterPoi.setOnCheckedChangeListener(filterListener)
        binding.menuFilterVehicles.setOnCheckedChangeListener(filterListener)
        // The layer check boxes are the menu filter boxes above under other names (one view a
        // layer, see ActivityMainBinding), so these listeners take filterListener's place: a toggle,
        // or the restore of the saved filters below, reloads the map with the state of all three and
        // saves the box's own state as its map filter (MapLayerToggleListener: 1 the first layer,
        // stops; 2 the second, POIs; 0 the third, vehicles).
        binding.firstLayerCheckBox.setOnCheckedChangeListener(MapLayerToggleListener(this, binding, 1))
        binding.secondLayerCheckBox.setOnCheckedChangeListener(MapLayerToggleListener(this, binding, 2))
        binding.thirdLayerCheckBox.setOnCheckedChangeListener(MapLayerToggleListener(this, binding, 0))

        lifecycleScope.launch {
            viewModel.loadVehicles()
        }

        // The filter button is GONE in this case, so the set-position button is anchored to the
        // my-location button instead.
        if (!viewModel.appConfig.filtersEnabled) {
            val setPositionButton = binding.mainBtSetPosition
            val cfg = setPositionButton.layoutParams as CoordinatorLayout.LayoutParams
            cfg.anchorId = binding.mainBtMyLocation.id
            setPositionButton.layoutParams = cfg
        }

        binding.mainBtFilter.visibility = if (viewModel.appConfig.filtersEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }

        lifecycleScope.launch {
            this@MainActivity.whenStarted {
                // Each requested mode is passed to centerMap; values other than 1, 2 or 3 do
                // nothing.
                viewModel.mapCenterRequests.collect { centerMap(it) }
            }
        }

    }

    override fun bindViewModel() {

        // A location fix is requested when at least one permission is granted, so coarse alone is
        // enough; when both are denied nothing happens.
        requestPermissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result.values.any { it }) {
                    viewModel.findLocation({ location, status -> handleLocationResult(location, status) }, null)
                }
            }

        lifecycleScope.launch {
            this@MainActivity.whenStarted {
                viewModel.menuCloseRequests.collect { closeStartMenu(it) }
            }
        }

        lifecycleScope.launch {
            this@MainActivity.whenStarted {
                // Any emission hides the indicator and makes the window touchable again.
                viewModel.contentDownloaded.collect { hideProgressIndicator() }
            }
        }

        viewModel.observeRefresh {
            viewModel.refreshStops()
        }

        // If no stop sheet exists, setUpFragments is launched; it assigns stopInfoFragment before
        // its first suspension, so on the main thread the check below already sees the new sheet.
        // A null list leaves the current markers in place.
        viewModel.stops.observe(this) { list ->
            if (stopInfoFragment == null) {
                lifecycleScope.launch { setUpFragments() }
            }
            if (list != null && stopInfoFragment != null) {
                // The old overlay is removed only after the new one has been built, so if building
                // fails inside runCatching the previous markers stay on the map.
                runCatching {
                    val markerBuilder = StopMarkerBuilder(binding.mainMv, this, busManager)
                    // The second argument is true exactly when the "skup" module is disabled.
                    markerBuilder.addMarkers(list, !menuNavigator.isModuleEnabled("skup"))
                    val overlay = markerBuilder.overlay
                    viewModel.stopsOverlay?.let {
                        binding.mainMv.overlays.remove(it)
                    }
                    viewModel.stopsOverlay = overlay
                    viewModel.stopsOverlay?.let {
                        binding.mainMv.overlays.add(it)
                    }
                }
            }
        }

        viewModel.vehicles.observe(this) { }

        // A null list keeps the previous POI overlay; an empty list replaces it with an empty
        // folder, which clears the POIs.
        viewModel.pois.observe(this) { pois ->
            if (pois != null) {
                val mapView = binding.mainMv
                val poiOverlay = FolderOverlay()
                for (poi in pois) {
                    val marker = Marker(mapView)
                    marker.position = GeoPoint(poi.latitude, poi.longitude)
                    // Each POI gets the same icon and is anchored at its centre, so the icon's
                    // middle sits on the coordinate.
                    marker.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_poi_map))
                    marker.title = poi.name
                    marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
                    poiOverlay.add(marker)
                }
                viewModel.poiOverlay?.let {
                    binding.mainMv.overlays.remove(it)
                }
                viewModel.poiOverlay = poiOverlay
                viewModel.poiOverlay?.let {
                    binding.mainMv.overlays.add(it)
                }
            }
        }

        // Requested before the observer below is registered; the restored values then flow into
        // the filter boxes.
        viewModel.loadFilterSettings()

        // Setting isChecked fires MapLayerToggleListener when the value changes and it is
        // attached. Restoring three settings can therefore trigger up to three loadMapObjects
        // calls.
        viewModel.filterSettings.observe(this) { settings ->
            binding.menuFilterStops.isChecked = settings.showStops
            binding.menuFilterPoi.isChecked = settings.showPoi
            binding.menuFilterVehicles.isChecked = settings.showVehicles
        }

        lifecycleScope.launch {
            this@MainActivity.whenStarted {
                // Each request slides the ticket banner up, with nothing to do when the animation
                // ends.
                viewModel.solbeNexRequests.collect { slideUpSolbeNex { } }
            }
        }

        binding.solbeNexComponent.setDismissBanner {
            lifecycleScope.launch {
                // Dismissal goes through the view model's suspending call, so it runs in its own
                // coroutine.
                viewModel.dismissSolbeNex()
            }
        }

        viewModel.loadActiveTrip()

        // The view model's state flows are collected while the screen is started.
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the activity drops below STARTED and starts
            // bindViewModelCoroutine again on each return.
            repeatOnLifecycle(Lifecycle.State.STARTED) { bindViewModelCoroutine(this@MainActivity) }
        }

        binding.menuBottomComponent.setShowNoEntry {
            // Shown for 5000 ms under the same tag as the location-failure sheet.
            CymeRenSheets.newInstance(
                getString(R.string.cant_start_trip),
                getString(R.string.cant_start_trip_processing),
                ProgressState.WARNING,
                duration = 5000L
            ).show(supportFragmentManager, "BottomCymeRen")
        }

    }

    /**
     * Moves the map relative to the stored position: 1 shifts the centre north by the
     * view model's map offset, 2 shifts it south, 3 animates to the stored position.
     */
    fun centerMap(mode: Int) {
        // Worked example, with a stored latitude of 52.00 and mapOffset 0.01: mode 1 animates to
        // 52.01, mode 2 to 51.99 and mode 3 to 52.00, all at the stored longitude.
        val center = GeoPoint(viewModel.latitude, viewModel.longitude)

        when (mode) {

            1 -> {
                (binding.mainMv.controller as MapController).animateTo(
                    GeoPoint(
                        center.latitude + viewModel.mapOffset, center.longitude
                    ), null, null
                )
            }

            2 -> {
                (binding.mainMv.controller as MapController).animateTo(
                    GeoPoint(
                        center.latitude - viewModel.mapOffset, center.longitude
                    ), null, null
                )
            }

            3 -> {
                (binding.mainMv.controller as MapController).animateTo(center, null, null)
            }

            else -> {}
        }
    }

    /**
     * Does nothing until setUpFragments has built the menu; otherwise it hides the open-menu and
     * scan buttons before expanding.
     */
    fun expandStartMenu() {

        if (::startMenuFragment.isInitialized) {
            binding.mainIbOpenMenu.hide()
            binding.mainIvScan.hide()
            startMenuFragment.expandBottomSheet()
        }

    }

    /**
     * onEnd is called only after the banner's slide-up animation finishes.
     */
    fun slideUpSolbeNex(onEnd: () -> Unit) {
        binding.solbeNexComponent.apply {
            slideUp {
                onEnd()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every fragment in supportFragmentManager gets the result, whatever its request code;
        // child fragments are not included.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * super is not called, so back never finishes this activity; it only dismisses the onboarding
     * intro if one was ever shown.
     */
    override fun onBackPressed() {
        if (::onboardingIntroFragment.isInitialized) {
            onboardingIntroFragment.dismiss()
        }
    }

    /**
     * Pauses the map, dismisses the start menu if it is attached and drops the stop sheet. A
     * failure while dismissing is logged rather than thrown, and the field is cleared either way.
     */
    override fun onPause() {
        super.onPause()
        binding.mainMv.onPause()

        if (::startMenuFragment.isInitialized) {
            if (startMenuFragment.isAdded) {
                startMenuFragment.dismiss()
            }
        }

        try {
            stopInfoFragment?.dismiss()
        } catch (t: Throwable) {
            viewModel.logger.error("onPause error", "MainActivity")
        }

        stopInfoFragment = null

    }

    override fun onStop() {
        super.onStop()
        try {
            stopInfoFragment?.dismiss()
        } catch (t: Throwable) {
            viewModel.logger.error("onStop error", "MainActivity")
        }
        // The pending event is replaced with an empty Event, so a later start finds nothing left
        // over.
        busManager.pendingEvent.value = Event(null)
        stopInfoFragment = null
    }

    /**
     * Everything runs in one coroutine in a fixed order: consume the launching intent, resume the
     * map, gate on full access, set up the action bar and fragments, request location, then prompt
     * once for exact alarms.
     */
    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {

            // The action is set to the empty string, so isNullOrEmpty is true on the next resume
            // and the same intent is not handled twice.
            if (!intent.action.isNullOrEmpty()) {
                val currentIntent: Intent? = intent
                currentIntent?.action = ""

                val notificationManager = ContextCompat.getSystemService(
                    viewModel.notificationHelper.context,
                    NotificationManager::class.java
                ) as NotificationManager
                // Cancels the notification with id 10 before the intent extras are read.
                notificationManager.cancel(10)

                // The extra defaults to -1 when absent; only 11 and 12 are handled, and any other
                // value is ignored.
                val keyEvent = currentIntent?.getIntExtra(Intent.EXTRA_KEY_EVENT, -1)

                if (keyEvent == 11) {
                    if (menuNavigator.isModuleEnabled("skup")) {
                        IntentActionCoroutine(this@MainActivity)
                    } else if (viewModel.hasFeatureViews()) {
                        val trip = viewModel.tripOfPassenger.value
                        if (trip != null) {
                            TicketDetailsBottomSheetFragment.newInstance(0, trip)
                                .show(supportFragmentManager, "TicketDetailsBottomSheetFragment")
                        }
                    }
                } else if (keyEvent == 12) {
                    // -1, whether the extra is missing or the intent is null, means no reminder is
                    // scheduled and no toast is shown.
                    val delayInMinutes = currentIntent?.getIntExtra("ReminderDelayInMinutes", -1) ?: -1
                    if (menuNavigator.isModuleEnabled("skup")) {
                        delayInMinutes.takeIf { it != -1 }?.let { minutes ->
                            scheduleReminder(
                                viewModel.notificationHelper,
                                minutes,
                                currentIntent?.getStringExtra(Intent.EXTRA_TEXT),
                                "skup"
                            )
                            Toast.makeText(
                                this@MainActivity,
                                getString(R.string.schedule_alert),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        lifecycleScope.launch { showStartMenu() }
                    }
                }
            }

            binding.mainMv.onResume()

            // Without full access and without a skip, the unlock screen opens and the rest of this
            // coroutine (fragments, location, alarm prompt) is skipped.
            if (viewModel.hasFeatureViews()
                && !viewModel.accessManager.hasFullAccess()
                && !viewModel.accessManager.isAccessSkipped()
            ) {
                startActivity(Intent(this@MainActivity, SkupUnlockFullAccessActivity::class.java))
                return@launch
            }

            if (viewModel.hasFeatureViews()) {
                if (this@MainActivity::onboardingIntroFragment.isInitialized) {
                    onboardingIntroFragment.dismiss()
                }
                supportActionBar?.setHomeButtonEnabled(true)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else {
                supportActionBar?.setHomeButtonEnabled(false)
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }

            // setUpFragments commits its fragments only while RESUMED, which the activity is only
            // once onResume has returned, so it runs then. A stop-info sheet built earlier (by
            // bindContentView) and never attached is built again.
            this@MainActivity.whenResumed {
                // A sheet that was built but never attached is discarded, so setUpFragments builds
                // and commits a new one.
                if (stopInfoFragment?.isAdded == false) stopInfoFragment = null
                setUpFragments()
            }

            // First start waits before asking for the location; later starts use an already granted permission
            if (viewModel.checkLocationPromptShown()) {
                val finder = viewModel.locationFinder
                // 0 is PackageManager.PERMISSION_GRANTED; both fine and coarse must be granted,
                // otherwise no request is made on later starts.
                if (ContextCompat.checkSelfPermission(finder.context, Manifest.permission.ACCESS_FINE_LOCATION) == 0
                    && ContextCompat.checkSelfPermission(finder.context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0
                ) {
                    viewModel.findLocation({ location, status -> handleLocationResult(location, status) }, null)
                }
            } else {
                delay(2000)
                // On the first start the location is requested unconditionally, so a missing
                // permission comes back as a permission status and handleLocationResult asks for
                // it.
                viewModel.findLocation({ location, status -> handleLocationResult(location, status) }, null)
            }

            // Once the alarm prompt has been shown, the exact-alarm check is skipped.
            if (viewModel.checkAlarmPromptShown()) {
                return@launch
            }
            delay(2000)
            // 0 is PERMISSION_GRANTED; the settings screen opens only on API 31 or higher when the
            // permission is not granted.
            if (checkSelfPermission("android.permission.SCHEDULE_EXACT_ALARM") != 0
                && Build.VERSION.SDK_INT >= 31
            ) {
                val alarmIntent = Intent()
                alarmIntent.action = "android.settings.REQUEST_SCHEDULE_EXACT_ALARM"
                startActivity(alarmIntent)
            }

        }

    }

    /**
     * Shows the ticket banner again after the tickets state changed (TicketStateBinding);
     * [timeText], when given, replaces its time label.
     */
    fun refreshBanner(timeText: String?) {
        binding.solbeNex.visibility = View.VISIBLE
        // A null timeText keeps the current time label and only makes the banner visible.
        if (timeText != null) {
            binding.solbeNex.binding.solbeNexTvTime.text = timeText
        }
    }

    /**
     * The consents are settled (BindUiCollector): a requested check is done, and a signed-in user
     * who came from the login intro gets the start menu (and, the first time, the onboarding intro).
     */
    fun handleConsents(isLoggedIn: Boolean) {
        // The flag is cleared whatever the login state; only a signed-in user gets the start menu.
        AppFlags.consentsCheckRequested = false
        if (isLoggedIn) {
            lifecycleScope.launch { showStartMenu() }
        }
    }

    /**
     * Collects the view model's state for as long as the calling coroutine runs: consents and
     * nearest stops (BindUiCollector), trip processing (TicketBindingLauncher), the ticket banner
     * (TicketStateBinding, TicketTimeBinding) and the network state (networkStateLauncher).
     */
    suspend fun observeViewModelState() = coroutineScope {
        // coroutineScope returns only after every child launched here has ended, so this call
        // stays suspended until its caller's coroutine is cancelled.
        bindUiCollector(this@MainActivity)
        TicketBindingLauncher.bind(this, this@MainActivity)
        launch { TicketStateBinding.bind(this@MainActivity) }
        launch { TicketTimeBinding.bind(this@MainActivity) }
        launch { networkStateLauncher(this@MainActivity) }
    }
}
