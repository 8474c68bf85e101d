/*
 * Keeps a bottom sheet whose overlay container shows one child screen at a time (stop info,
 * timetable or departure info), chosen by string ids passed to navigationListener, and draws a
 * trip's route on an osmdroid map when a departure screen reports one through routeListener. The
 * host sets sheetView, fab, mapView and busManager; onCreateView wires the fab and the slide
 * callback only when they are already set, and onDestroy reads busManager, which throws if it was
 * never assigned. Each navigate call first removes a drawn route if a departure screen is showing,
 * then replaces the overlay child through FragmentReplacer. closedByUser and midStateReached are
 * shared by the close path, onDestroy and the slide handler, which snaps the sheet to a state on
 * every slide until the sheet is closed.
 */
package trip.planner.stopinfo

import androidx.activity.OnBackPressedCallback
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.osmdroid.views.overlay.Polyline
import app.map.overlay2.RouteConnection
import app.location.AuthViewModel
import app.feature.FeatureFlags
import app.model2.ConsumableValue
import app.timetable3.TimeTableFragment
import app.ui.departure.DepartureInfoFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import v2.FragmentReplacer
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.FeatureCollectionModelRoute
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Platform
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripStop
import ui.binding.FrameLayoutBinding
import ui.StopInfoFragment
import androidx.core.content.ContextCompat
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

class BottomSheetStopInfoFragment : BaseBottomSheetFragment() {
    //binding
    lateinit var binding: FrameLayoutBinding

    //navigation variables
    private var midStateReached = false
    /**
     * Once true, onSlide only hides the fab instead of snapping the sheet; it is never set back to
     * false in this class.
     */
    var closedByUser = false

    //route variables
    lateinit var routeLine: RouteConnection
    /**
     * Updated on each stop navigation and used as the point clearRoute(true) animates back to;
     * null until a stop has been shown.
     */
    private var stopLocation: GeoPoint? = null

    /**
     * The fields below are assigned by the host; each step that uses a null one is skipped.
     */
    var stopInfoDialog: MainBottomSheetCallback? = null
    var sheetView: View? = null
    var fab: FloatingActionButton? = null
    var mapView: MapView? = null
    lateinit var busManager: AuthViewModel
    /** Set by the injector from the app-wide FeatureFlags. */
    lateinit var featureManager: FeatureFlags

    private val cachedItems = mutableMapOf<Any, Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout's root must be a FrameLayout, or the cast below throws ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.fragment_bottom_sheet_stop_info, null, false)
            ?: throw NullPointerException("rootView")
        val layout = rootView as FrameLayout
        // The id of binding.overlay is the container every child screen is placed in by navigate.
        binding = FrameLayoutBinding(layout, layout, 1)
        binding.apply {
            // The fab closes the sheet through the same path as the CLOSE_BOTTOM_SHEET id.
            fab?.setOnClickListener{
                navigationListener.navigate("CLOSE_BOTTOM_SHEET", Unit, null)
            }
            // The callback is removed again in onDestroy, not in onDestroyView.
            sheetView?.let {
                BottomSheetBehavior.from(it).addBottomSheetCallback(bottomSheetCallback)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedItems.clear()
    }

    override fun onDestroy() {
        // Set before hiding so the slide events of the hide make onSlide hide the fab rather than
        // snap the sheet back open.
        closedByUser = true
        sheetView?.let {
            // A sheet that is not hideable does not go to STATE_HIDDEN, so hideable is turned on
            // first.
            BottomSheetBehavior.from(it).setHideable(true)
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_HIDDEN)
        }
        // Replaces the tertiaryResults value of busManager with a ConsumableValue wrapping null.
        busManager.tertiaryResults.setValue(ConsumableValue(null))
        sheetView?.let { it1 ->
            BottomSheetBehavior.from(it1).removeBottomSheetCallback(bottomSheetCallback)
        }
        fab?.setVisibility(View.GONE)
        stopInfoDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Back presses while a child screen (departure info) is open go back within the sheet; the
     * sheet's back button enables it, and it turns itself off once no child is left to pop.
     */
    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Pops one child screen per back press; when none is left it disables itself before
            // re-dispatching, so the same press is handled by the next callback or the activity
            // instead of looping back here.
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; it
        // starts disabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /** The sheet's callback, for hosts (the main screen) that attach it to their own sheet. */
    val sheetCallback: BottomSheetBehavior.BottomSheetCallback
        get() = bottomSheetCallback

    /**
     * Shows [stop] in the sheet, as a tap on its map marker asks: the same step as the sheet's own
     * "StopInfoFragment" navigation.
     */
    fun showStop(stop: NearestStop) {
        // If the same stop and platform are already shown, navigate leaves the current screen in
        // place.
        navigationListener.navigate("StopInfoFragment", stop, stop.stopId)
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded); with
        // midStateReached false, 0.10 or -0.30 snaps to collapsed, 0.40 to half expanded and 0.80
        // to expanded, and the first matching branch wins.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (closedByUser) {
                fab?.setVisibility(View.GONE)
            } else {
                fab?.setVisibility(View.VISIBLE)
                val value = slideOffset.toDouble()

                sheetView?.let {
                    when {
                        value <= 0.15 && !midStateReached -> {
                            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_COLLAPSED)
                        }

                        value > 0.15 && value <= 0.65 -> {
                            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                            midStateReached = false
                        }

                        value < 0.0 && midStateReached -> {
                            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                        }

                        else -> {
                            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    }
                }
            }
        }

    }

    /**
     * Created on first use, at the first navigate or showStop call; the same instance is handed to
     * every child screen so they can navigate in turn.
     */
    private val navigationListener: NavigationListener by lazy { object : NavigationListener {
        override fun navigate(id: String, model: Any?, stopID: Int?) {
            // The route of a departure screen is removed from the map without recentering before
            // any screen change.
            if (childFragmentManager.fragments.isNotEmpty() && childFragmentManager.findFragmentById(binding.overlay.id) is DepartureInfoFragment) {
                routeListener.clearRoute(false)
            }

            when (id) {
                "CLOSE_BOTTOM_SHEET" -> {
                    // Hideable is set and closedByUser raised before hiding, as in onDestroy, then
                    // all child screens are popped.
                    sheetView?.let { BottomSheetBehavior.from(it).setHideable(true) }
                    closedByUser = true
                    sheetView?.let { BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_HIDDEN) }
                    clearChildFragments()
                }

                "StopInfoFragment" -> {
                    // A model that is not a NearestStop, or any failure while building the screen,
                    // is only logged and the overlay stays as it was.
                    try {
                        model?.let {
                            val stopInfoModel = model as NearestStop
                            stopLocation = GeoPoint(
                                stopInfoModel.latitude,
                                stopInfoModel.longitude
                            )

                            val screen = StopInfoFragment(navigationListener, stopInfoModel)
                            // The first platform's number, or -1 when the stop has none; stop id
                            // and this number together decide whether the shown screen already
                            // matches.
                            val stopModel = stopInfoModel.platforms.getOrNull(0)
                            val busPlatformNumber = stopModel?.platformNumber ?: -1
                            val args = Bundle()
                            args.putString("STOP_NAME", stopInfoModel.stopName)
                            args.putInt("STOP_ID", stopInfoModel.stopId)
                            args.putInt("STOP_TYPE", stopInfoModel.stopType)
                            args.putInt("STOP_PLATFORM_NUMBER", busPlatformNumber)
                            screen.arguments = args

                            // Compared against the first StopInfoFragment child: showing stop 12
                            // platform 3, a tap on stop 12 platform 3 keeps the screen, while stop
                            // 12 platform -1 replaces it; a child without arguments gives null and
                            // is always replaced.
                            val screens = childFragmentManager.fragments
                                .filterIsInstance<StopInfoFragment>()
                            if (screens.isNotEmpty()) {
                                val firstStopInfoScreen = childFragmentManager.fragments
                                    .filterIsInstance<StopInfoFragment>().first()

                                val stopId = firstStopInfoScreen.arguments?.getInt("STOP_ID")
                                val busPlatformStopNumber =
                                    firstStopInfoScreen.arguments?.getInt("STOP_PLATFORM_NUMBER")

                                if (stopId != stopInfoModel.stopId || busPlatformStopNumber != busPlatformNumber) {
                                    // Earlier child screens are popped before the new stop screen
                                    // is put in.
                                    clearChildFragments()
                                    FragmentReplacer.replace(
                                        childFragmentManager,
                                        binding.overlay.id, screen, id
                                    )
                                }
                            } else {
                                clearChildFragments()
                                FragmentReplacer.replace(
                                    childFragmentManager,
                                    binding.overlay.id, screen, id
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("BottomSheetStopInfoFragment", "navigate error")
                    }
                }

                "TimeTableFragment" -> {
                    // The model must be a DetailsLineAtStop; this branch has no try, so a wrong
                    // type throws ClassCastException to the caller.
                    val screen =
                        TimeTableFragment(model as DetailsLineAtStop, navigationListener)
                    FragmentReplacer.replace(
                        childFragmentManager,
                        binding.overlay.id,
                        screen,
                        id
                    )
                }

                "TimeTableFragment_LIMITED" -> {
                    val screen =
                        TimeTableFragment(model as DetailsLineAtStop, navigationListener)
                    val args = Bundle()
                    // The only difference from the TimeTableFragment branch is this LIMITED
                    // argument.
                    args.putBoolean("LIMITED", true)
                    screen.arguments = args

                    FragmentReplacer.replace(
                        childFragmentManager,
                        binding.overlay.id, screen, id
                    )
                }

                "DepartureInfoFragment" -> {
                    // The departure screen gets routeListener so it can report its route; STOP_ID
                    // is added only when stopID is not null.
                    val screen =
                        DepartureInfoFragment(
                            model as PlannedDeparture,
                            navigationListener,
                            routeListener
                        )
                    val args = Bundle()
                    stopID?.let { args.putInt("STOP_ID", it) }
                    screen.arguments = args
                    FragmentReplacer.replace(childFragmentManager, binding.overlay.id, screen, id)
                }

                "DepartureInfoFragment_LIMITED" -> {
                    val screen =
                        DepartureInfoFragment(
                            model as PlannedDeparture,
                            navigationListener,
                            routeListener
                        )
                    val args = Bundle()
                    stopID?.let { args.putInt("STOP_ID", it) }
                    args.putBoolean("LIMITED", true)
                    screen.arguments = args
                    FragmentReplacer.replace(
                        childFragmentManager,
                        binding.overlay.id, screen, id
                    )
                }

                else -> {
                    Log.d(
                        "BottomSheetStopInfoFragment",
                        "Navigate to non defined navigation. Correct it!"
                    )
                }
            }
        }
    }
    }

    /**
     * The child count is read once up front, and childFragmentManager.popBackStack() is called that many
     * times.
     */
    fun clearChildFragments() {
        // popBackStack is queued rather than run at once, so the list does not shrink during the
        // loop; with three children three pops are queued.
        val size = childFragmentManager.fragments.size
        for (it in 0 until size) {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Model that the TimeTableFragment branches cast to; as a data class it compares equal by all
     * seven fields.
     */
    data class DetailsLineAtStop(
        @JvmField val stopId: Int,
        val lineNumber: Int,
        @JvmField val lineNumberString: String,
        @JvmField val stopName: String,
        val stopType: Int,
        @JvmField val vehicleType: Int,
        val platform: Platform,
    )

    /**
     * The ids navigate handles are the strings in its when; others are only logged.
     */
    interface NavigationListener {
        fun navigate(id: String, model: Any?, stopID: Int?)
    }

    /**
     * Turns a route model into one polyline plus stop markers on mapView and zooms to them;
     * nothing is drawn when mapView is null.
     */
    private val routeListener = object : RouteListener {
        override fun onRouteReady(
            routeModel: FeatureCollectionModelRoute,
            stopIdOnRoute: Int?,
            tripStops: List<TripStop>
        ) {
            mapView?.let { map ->
                val builder = RouteConnection.RouteLineBuilder(map, requireContext())
                val points = mutableListOf<GeoPoint>()
                val stopLocations = mutableListOf<RouteConnection.RouteLineBuilder.StopMarker>()
                // Each feature is one leg from stopIdFrom to stopIdTo; all legs' coordinates go
                // into one polyline, each leg adds a marker for its start stop at its first
                // coordinate and the last leg also its end stop, so three legs give four markers.
                for (feature in routeModel.features) {
                    for (coordinate in feature.geometry.coordinates) {
                        // GeoJSON order is [longitude, latitude], while GeoPoint takes latitude first,
                        // as in the stop branch.
                        points.add(GeoPoint(coordinate[1], coordinate[0]))
                    }

                    // Precondition: tripStops must hold a stop with this id, or first() throws
                    // NoSuchElementException.
                    val startStopList =
                        tripStops.filter { i -> i.stop?.stopId == feature.properties.stopIdFrom }
                    val startLocation =
                        GeoPoint(
                            feature.geometry.coordinates[0][1],
                            feature.geometry.coordinates[0][0]
                        )
                    stopLocations.add(
                        RouteConnection.RouteLineBuilder.StopMarker(
                            startLocation,
                            feature.properties.stopIdFrom,
                            startStopList.first().stop?.stopName ?: ""
                        )
                    )

                    // Only the final leg adds the end-stop marker.
                    if (feature == routeModel.features.last()) {
                        val endStopList =
                            tripStops.filter { i -> i.stop?.stopId == feature.properties.stopIdTo }
                        val endLocation =
                            GeoPoint(
                                feature.geometry.coordinates.last()[1],
                                feature.geometry.coordinates.last()[0]
                            )
                        stopLocations.add(
                            RouteConnection.RouteLineBuilder.StopMarker(
                                endLocation,
                                feature.properties.stopIdTo,
                                endStopList.first().stop?.stopName ?: ""
                            )
                        )
                    }
                }

                stopLocations.forEach { stop ->
                    val marker = if (stop.stopId == (stopIdOnRoute ?: ZERO)) {
                        Marker(builder.mapView).apply {
                            setPosition(stop.location)
                            builder.points.add(stop.location)
                            val drawable =
                                ContextCompat.getDrawable(
                                    builder.context,
                                    R.drawable.ic_circle_red
                                )
                            // getDrawable can return null, and !! then throws
                            // NullPointerException.
                            setIcon(drawable!!)
                            title = stop.stopName
                            // Centers the circle icon on the stop's point.
                            setAnchor(0.5f, 0.5f)
                        }
                    } else {
                        Marker(builder.mapView).apply {
                            setPosition(stop.location)
                            builder.points.add(stop.location)
                            val drawable =
                                ContextCompat.getDrawable(
                                    builder.context,
                                    R.drawable.ic_circle,
                                )
                            setIcon(drawable!!)
                            title = stop.stopName
                            setAnchor(0.5f, 0.5f)
                        }
                    }
                    builder.markers.add(marker)
                }

                val polyline = Polyline().apply {
                    setPoints(points)
                }

                builder.polyline = polyline
                routeLine = builder.build()
                // osmdroid draws overlays in list order, so the markers are added after the
                // polyline to appear on top of it.
                map.overlays.add(routeLine.polyline)
                map.overlays.addAll(routeLine.markers)
                // Animated zoom that fits the route's bounding box with a 200-pixel border.
                map.zoomToBoundingBox(routeLine.boundingBox, true, 200)
            }
        }

        // Removes only the overlays; routeLine stays set, so a second call removes nothing more.
        fun clearRoute(correctMapCenter: Boolean) {
            if (this@BottomSheetStopInfoFragment::routeLine.isInitialized) {
                mapView?.let { map ->
                    map.overlays.remove(routeLine.polyline)
                    map.overlays.removeAll(routeLine.markers)
                    // postInvalidate lets the map redraw without the route from any thread.
                    map.postInvalidate()
                    if (correctMapCenter) {
                        (map.controller as MapController).animateTo(stopLocation, 17.0, 500L)
                    }
                }
            }
        }
    }

    interface RouteListener {
        fun onRouteReady(
            routeModel: FeatureCollectionModelRoute,
            stopIdOnRoute: Int?,
            tripStops: List<TripStop>
        )
    }

    companion object {
        /**
         * Fallback stop id when no stop is given, so a null stopIdOnRoute highlights only a stop
         * whose id is 0.
         */
        const val ZERO = 0
    }
}
