/*
 * Shows one selected trip connection on an osmdroid map, with a bottom sheet that holds a
 * ConnectionDetailsFragment header and a list. bindContentView2 builds the view binding and sets
 * the map's tile source, zoom and centre. initObservers fills the sheet and starts converting the
 * connection in the details model. initViews asks the planner model for trip details and, on each
 * result, either draws the connection's segments directly or plans routes and registers
 * RoutesObserver on them. drawRoutes turns route objects and segments into polylines and markers,
 * adds them to the map and posts a follow-up task. The planner model is shared with the hosting
 * activity while the details model belongs to this fragment, and both binding and detailsAdapter
 * must be set before the lifecycle methods that read them.
 */
package app.tripplanner.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import org.osmdroid.util.BoundingBox;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlin.collections.EmptyList;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function1;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.views.MapController;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.cico.ConnectionDetailsFragment;
import app.config.loader.PropertiesReader;
import app.map.overlay2.RouteConnection;
import app.support.LiveDataUtilsKt;
import app.trip.ui.ClickDispatcher;
import app.ui.util.WindowUtilsKt;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.osmdroid.views.MapView;


import planner.GetConnectionDetailsCoroutine;
import planner.PlanSegmentsCoroutine;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Connection;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.ConnectionSegment;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.Trip;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.FeatureModelRoute;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.FeatureWalkingRoute;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.ModelRouteResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.WalkingRouteResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripDetailsResponse;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripStop;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.details.DetailsViewModel;


import tickets.CallbackObserver;

import ui.binding2.ScreenBinding;
import org.osmdroid.config.Configuration;
import org.osmdroid.config.DefaultConfigurationProvider;
import org.osmdroid.config.IConfigurationProvider;
import androidx.preference.PreferenceManager;



public final class DetailsFragment extends BaseHiltFragment {
    public static final int DEFAULT_INDEX = 0;
    public final Lazy plannerViewModelDelegate;
    public final Lazy detailsViewModelDelegate;
    /**
     * Must be assigned before initObservers runs, which throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public ConnectionListAdapter detailsAdapter;
    public ConnectionDetailsFragment connectionDetailsFragment;
    public ScreenBinding binding;
    /**
     * Read from the ARG_TOTAL_TRAVELED_MIN argument in bindContentView2 and stays null without
     * arguments, in which case initObservers passes "0" to the header instead.
     */
    public String totalTraveledMin;
    /**
     * Holds the result of the latest drawRoutes call, and each call replaces it.
     */
    public RouteConnection routeOverlays;
    /**
     * Emptied in onDestroyView once the base class has torn the view down.
     */
    public LinkedHashMap cache = new LinkedHashMap();
    /**
     * Starts true, and each drawRoutes call overwrites it with whether the route's latitude span
     * exceeds its longitude span.
     */
    public boolean fitToBounds;
    /**
     * The offsets form four negative/positive pairs, which pickNegativeOffset and
     * pickPositiveOffset choose between from two boolean flags.
     */
    public final int minorNegativeOffset;
    public final int minorPositiveOffset;
    public final int midNegativeOffset;
    public final int midPositiveOffset;
    public final int majorNegativeOffset;
    public final int majorPositiveOffset;
    public final int extraNegativeOffset;
    public final int extraPositiveOffset;

    public DetailsFragment() {
        super();
        // The planner model's store and factory come from requireActivity(), so this fragment gets
        // the same PlannerViewModel instance as anything else scoped to that activity. Creation is
        // lazy, so the fragment must be attached by the first getPlannerModel call.
        this.plannerViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlannerViewModel.class), new RequireActivityStoreProducer(this), this::getDefaultViewModelCreationExtras, new RequireActivityFactoryProducer(this));
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // OwnerProducer yields this fragment, so the details model lives in the fragment's own
        // store and is cleared with the fragment, not with the activity.
        this.detailsViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DetailsViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(ownerProducer, this));
        this.fitToBounds = true;
        this.minorNegativeOffset = -200;
        this.minorPositiveOffset = 300;
        this.midNegativeOffset = -150;
        this.midPositiveOffset = 200;
        this.majorNegativeOffset = -500;
        this.majorPositiveOffset = 400;
        this.extraNegativeOffset = -400;
        this.extraPositiveOffset = 300;
    }

    /**
     * Inflates the layout without a parent and looks up each required child in turn. The binding
     * is built and the map configured only when every one exists, so a missing view fails fast
     * instead of leaving a half-built binding.
     */
    @Override
    public final View bindContentView2() {
        View view = this.getLayoutInflater().inflate(R.layout.fragment_details, null, false);
        // viewId is advanced before each lookup, so when a lookup returns null the exception at
        // the end names exactly the first missing ID.
        int viewId = R.id.bts_cl;
        ConstraintLayout bottomSheet = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bts_cl);
        if(bottomSheet != null) {
            viewId = R.id.bts_cl_upper;
            ConstraintLayout bottomSheetUpper = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bts_cl_upper);
            if(bottomSheetUpper != null) {
                viewId = R.id.bts_fragment_header;
                FragmentContainerView header = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.bts_fragment_header);
                if(header != null) {
                    viewId = R.id.bts_lav_loading;
                    LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.bts_lav_loading);
                    if(loadingAnimation != null) {
                        viewId = R.id.bts_rv;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.bts_rv);
                        if(recyclerView != null) {
                            viewId = R.id.bts_v_divider;
                            View divider = ViewBindings.findChildViewById(view, R.id.bts_v_divider);
                            if(divider != null) {
                                viewId = R.id.details_fab_back;
                                FloatingActionButton backButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.details_fab_back);
                                if(backButton != null) {
                                    viewId = R.id.details_fab_position;
                                    FloatingActionButton positionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.details_fab_position);
                                    if(positionButton != null) {
                                        viewId = R.id.details_mv;
                                        MapView detailsMap = (MapView) ViewBindings.findChildViewById(view, R.id.details_mv);
                                        if(detailsMap != null) {
                                            // The inflated root is cast to CoordinatorLayout, so
                                            // the layout's top element must be one.
                                            this.binding = new ScreenBinding(((CoordinatorLayout) view), bottomSheet, bottomSheetUpper, header, loadingAnimation, recyclerView, divider, backButton, positionButton, detailsMap);
                                            BaseBundle arguments = this.getArguments();
                                            if(arguments != null) {
                                                this.totalTraveledMin = arguments.getString("ARG_TOTAL_TRAVELED_MIN");
                                            }
                                            // osmdroid's global configuration is loaded from the
                                            // default shared preferences before a tile source is
                                            // set, so its stored settings apply before the map
                                            // requests any tiles.
                                            IConfigurationProvider configuration = Configuration.getInstance();
                                            Context context = this.getContext();
                                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.requireContext());
                                            ((DefaultConfigurationProvider) configuration).load(context, preferences);
                                            ScreenBinding mapBinding = this.binding;
                                            if(mapBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            MapView map = (MapView) mapBinding.mapView;
                                            // The tile source name, protocol and host all come
                                            // from the planner model's bluetoothManager
                                            // properties, and each read throws if that field was
                                            // never initialised.
                                            PropertiesReader nameProperties = this.getPlannerModel().bluetoothManager;
                                            if(nameProperties == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("bluetoothManager");
                                                throw null;
                                            }
                                            String tileSourceName = nameProperties.getProperty("osm.name");
                                            PlannerViewModel plannerModel = this.getPlannerModel();
                                            StringBuilder urlBuilder = new StringBuilder();
                                            PropertiesReader protocolProperties = plannerModel.bluetoothManager;
                                            if(protocolProperties == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("bluetoothManager");
                                                throw null;
                                            }
                                            StringBuilder protocolBuilder = urlBuilder.append(protocolProperties.getProperty("osm.protocol"));
                                            PropertiesReader hostProperties = plannerModel.bluetoothManager;
                                            if(hostProperties == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("bluetoothManager");
                                                throw null;
                                            }
                                            // The single base URL is osm.protocol and osm.host
                                            // concatenated with nothing between them, so any
                                            // separator must already be part of one of those
                                            // values.
                                            String[] baseUrls = {protocolBuilder.append(hostProperties.getProperty("osm.host")).toString()};
                                            // Tiles are requested for zoom levels 8 to 18 as
                                            // 256-pixel PNG images, and setTilesScaledToDpi
                                            // enlarges them on dense screens.
                                            map.setTileSource(new XYTileSource(tileSourceName, 8, 18, 256, ".png", baseUrls));
                                            map.setTilesScaledToDpi(true);
                                            // Zoom is limited to the range 8.0 to 18.5.
                                            map.setMaxZoomLevel(Double.valueOf(18.5));
                                            map.setMinZoomLevel(Double.valueOf(8.0));
                                            ((MapController) map.getController()).setZoom(15.0);
                                            // The map opens at zoom 15, centred on the details
                                            // model's mapCenter, and this is the call that creates
                                            // the details model if it does not exist yet.
                                            IMapController controller = map.getController();
                                            GeoPoint center = this.getDetailsModel().mapCenter;
                                            ((MapController) controller).setCenter(center);
                                            map.setMultiTouchControls(true);
                                            ScreenBinding rootBinding = this.binding;
                                            if(rootBinding != null) {
                                                return rootBinding.rootLayout;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Collapsed gives majorPositiveOffset (400) when largeScreen is set and extraPositiveOffset
     * (300) otherwise. Not collapsed gives minorPositiveOffset (300) or midPositiveOffset (200).
     * Example: largeScreen=false, sheetCollapsed=true returns 300.
     */
    public final int pickPositiveOffset(boolean largeScreen, boolean sheetCollapsed) {
        if(sheetCollapsed) {
            return largeScreen ? this.majorPositiveOffset : this.extraPositiveOffset;
        }
        return largeScreen ? this.minorPositiveOffset : this.midPositiveOffset;
    }

    /**
     * Negative counterpart of pickPositiveOffset. Collapsed gives -500 when largeScreen is set and
     * -400 otherwise, and not collapsed gives -200 or -150. Example: both flags true returns
     * majorNegativeOffset, -500.
     */
    public final int pickNegativeOffset(boolean largeScreen, boolean sheetCollapsed) {
        if(sheetCollapsed) {
            return largeScreen ? this.majorNegativeOffset : this.extraNegativeOffset;
        }
        return largeScreen ? this.minorNegativeOffset : this.midNegativeOffset;
    }

    /**
     * Resolves the lazy delegate, creating the activity-scoped model on the first call and
     * returning the same instance afterwards.
     */
    public final PlannerViewModel getPlannerModel() {
        return (PlannerViewModel)this.plannerViewModelDelegate.getValue();
    }

    public final DetailsViewModel getDetailsModel() {
        return (DetailsViewModel)this.detailsViewModelDelegate.getValue();
    }

    /**
     * Wires the bottom sheet, the list and the buttons. binding must come from bindContentView2
     * and detailsAdapter must already be set, or this throws. Everything that depends on the
     * selected connection is skipped when the planner model has none.
     */
    @Override
    public final void initObservers() {
        WindowUtilsKt.applyStatusBarTransparent(this, this.getActivity());
        ScreenBinding sheetBinding = this.binding;
        if(sheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // BottomSheetBehavior.from reads the behaviour from the view's CoordinatorLayout
        // parameters, so bottomSheet must be a direct child of the coordinator root with a bottom
        // sheet behaviour.
        BottomSheetBehavior.from(sheetBinding.bottomSheet).addBottomSheetCallback(new SheetStateCallback(this));
        ScreenBinding listBinding = this.binding;
        if(listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        ConnectionListAdapter adapter = this.detailsAdapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        Connection connection = this.getPlannerModel().selectedConnection;
        if(connection != null) {
            // The header gets the connection, the travelled-minutes text (or "0" when no argument
            // was passed) and the planner model's connectionHeader.
            this.connectionDetailsFragment = new ConnectionDetailsFragment(connection, this.totalTraveledMin == null ? "0" : this.totalTraveledMin, this.getPlannerModel().connectionHeader);
            FragmentManager manager = this.getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            ConnectionDetailsFragment detailsFragment = this.connectionDetailsFragment;
            if(detailsFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("connectionDetailsFragment");
                throw null;
            }
            // replace discards any fragment already in bts_fragment_header. commit is
            // asynchronous, so the header is attached on a later pass of the main thread.
            transaction.replace(R.id.bts_fragment_header, detailsFragment, null);
            transaction.commit();
            LiveData routesData = this.getDetailsModel().detailsRoutes;
            // The observer is bound to the view lifecycle owner, so it is removed when this view
            // is destroyed.
            routesData.observe(this.getViewLifecycleOwner(), new CallbackObserver(new ConnectionDetailsObserver(this), 24));
            DetailsViewModel detailsModel = this.getDetailsModel();
            // SelectedConnectionConverter runs in the details model's viewModelScope, so it keeps
            // running when the view goes away and is cancelled only when that model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(detailsModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedConnectionConverter(connection, detailsModel, null));
        }

        ScreenBinding buttonBinding = this.binding;
        if(buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FloatingActionButton) buttonBinding.backButton).setOnClickListener(new ClickDispatcher(2, this));
        // String.matches requires the whole variant string to match, so only a variant exactly
        // equal to inno hides the position button. 4 is View.INVISIBLE, which keeps the button's
        // space in the layout.
        if(this.getDetailsModel().buildVariant.matches("inno")) {
            ((FloatingActionButton) buttonBinding.positionButton).setVisibility(4);
        }
    }

    /**
     * Starts loading trip details for the selected connection's segments and reacts to every
     * tripDetails value. With no selected connection, or with null segments, nothing is launched
     * or observed.
     */
    @Override
    public final void initViews() {
        Connection connection = this.getPlannerModel().selectedConnection;
        if(connection != null) {
            List segments = connection.getConnectionSegments();
            if(segments != null) {
                PlannerViewModel plannerModel = this.getPlannerModel();
                // Launched in the planner model's scope, which outlives this view. The same
                // segments list is captured and reused by the callback below.
                BuildersKt.launch(ViewModelKt.getViewModelScope(plannerModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetConnectionDetailsCoroutine(segments, plannerModel, null));
                LiveData tripDetailsData = this.getPlannerModel().tripDetails;
                // Runs on each tripDetails emission. drawRoutes reads the current tripDetails
                // value from the planner model itself instead of taking the emitted list as an
                // argument.
                final class TripDetailsCallback extends Lambda implements Function1 {
                    public TripDetailsCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object value) {
                        ArrayList tripDetails = (ArrayList) value;
                        // For the skup variant the connection's own segments are drawn directly,
                        // and every other variant plans routes first.
                        if(DetailsFragment.this.getDetailsModel().buildVariant.matches("skup")) {
                            DetailsFragment.drawRoutes(DetailsFragment.this, segments);
                        }
                        else {
                            PlannerViewModel model = DetailsFragment.this.getPlannerModel();
                            List<ConnectionSegment> connectionSegments = segments;
                            model.getClass();
                            Intrinsics.checkNotNullParameter(connectionSegments, "connectionSegments");
                            // A new PlanSegmentsCoroutine is launched in the planner model's scope
                            // on every tripDetails emission.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlanSegmentsCoroutine(connectionSegments, model, null));
                            // Removing this owner's routes observers before adding a new one keeps
                            // repeated tripDetails emissions from stacking several RoutesObserver
                            // instances on the same LiveData.
                            DetailsFragment.this.getPlannerModel().routes.removeObservers(DetailsFragment.this.getViewLifecycleOwner());
                            LiveDataUtilsKt.observeNonNull(DetailsFragment.this.getPlannerModel().routes, DetailsFragment.this.getViewLifecycleOwner(), new RoutesObserver(DetailsFragment.this));
                        }

                        return Unit.INSTANCE;
                    }
                }
                // Bound to the view lifecycle owner, so the callback is dropped when the view is
                // destroyed.
                tripDetailsData.observe(this.getViewLifecycleOwner(), new CallbackObserver(new TripDetailsCallback(), 23));
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // binding must still be set here, or this throws before any cleanup runs.
        ScreenBinding currentBinding = this.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MapView) currentBinding.mapView).getOverlays().clear();
        // routes lives in the activity-scoped planner model and outlasts this view. LiveData hands
        // its current value to each new observer, so resetting it to an empty list keeps a
        // recreated view from receiving the old routes.
        this.getPlannerModel().routes.setValue(EmptyList.INSTANCE);
        super.onDestroyView();
        // Cleared only after super.onDestroyView, so the base class teardown still runs with the
        // cache intact.
        this.cache.clear();
    }

    /**
     * Builds and shows all map overlays for the connection. Each item in routes becomes one
     * polyline when it is a WalkingRouteResponse, ModelRouteResponse or ConnectionSegment, and any
     * other type is skipped. Boundary and stop markers then come from the selected connection's
     * segments rather than from routes. The result is stored in routeOverlays and added to the
     * map, and binding must be set.
     */
    public static final void drawRoutes(DetailsFragment fragment, List routes) {
        ScreenBinding currentBinding = fragment.binding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MapView detailsMap = (MapView) currentBinding.mapView;
        Intrinsics.checkNotNullExpressionValue(detailsMap, "binding.detailsMv");
        Context context = fragment.requireContext();
        RouteConnection.RouteLineBuilder builder = new RouteConnection.RouteLineBuilder(detailsMap, context);
        // A null tripDetails value is treated as empty, and then no unique trip can match, so the
        // last feature of every model route is left out.
        Iterable tripDetails = (ArrayList<PlannerViewModel.TripDetails>) fragment.getPlannerModel().tripDetails.getValue();
        if(tripDetails == null) {
            tripDetails = EmptyList.INSTANCE;
        }

        boolean isInno = fragment.getDetailsModel().buildVariant.matches("inno");
        Intrinsics.checkNotNullParameter(routes, "routes");
        for(Object route : routes) {
            ArrayList points;
            // Walking parts are drawn as dashed lines.
            boolean dashed;
            if(route instanceof WalkingRouteResponse) {
                points = new ArrayList<>();
                // Coordinates from all features are joined into one point list, so the walk
                // becomes a single polyline even when it spans several features.
                for(FeatureWalkingRoute feature : ((WalkingRouteResponse) route).getWalkingRoute().getFeatures()) {
                    for(List<Double> coordinate : feature.getGeometry().getCoordinates()) {
                        // Coordinates are longitude-latitude pairs, so index 1 is read as latitude
                        // and index 0 as longitude. Model routes use the same order.
                        double latitude = ((Number) coordinate.get(1)).doubleValue();
                        double longitude = ((Number) coordinate.get(0)).doubleValue();
                        points.add(new GeoPoint(latitude, longitude));
                    }
                }
                dashed = true;
            }
            else if(route instanceof ModelRouteResponse) {
                points = new ArrayList<>();
                ModelRouteResponse response = (ModelRouteResponse) route;
                // Every feature other than the last is appended without further checks, in the
                // else branch below.
                for(FeatureModelRoute feature : response.getModelRoute().getFeatures()) {
                    if(Intrinsics.areEqual(feature, CollectionsKt.last(response.getModelRoute().getFeatures()))) {
                        // The last feature is drawn only when it ends at the trip's final stop.
                        PlannerViewModel.TripDetails stopsTrip = null;
                        // This search and the next keep the single TripDetails whose tripId equals
                        // the route's tripId. No match or more than one match gives null, and a
                        // null route tripId matches nothing.
                        boolean stopsTripFound = false;
                        for(Object item : tripDetails) {
                            PlannerViewModel.TripDetails details = (PlannerViewModel.TripDetails) item;
                            Integer tripId = response.getModelRoute().getTripId();
                            if(tripId == null || details.tripId != tripId.intValue()) {
                                continue;
                            }
                            if(stopsTripFound) {
                                stopsTrip = null;
                                break;
                            }
                            stopsTrip = details;
                            stopsTripFound = true;
                        }
                        TripDetailsResponse tripResponse;
                        List<TripStop> tripStops;
                        // tripStops stays null when no unique trip matched or when that trip has
                        // no details response.
                        if(stopsTrip != null && (tripResponse = stopsTrip.details) != null) {
                            tripStops = tripResponse.getTripStops();
                        }
                        else {
                            tripStops = null;
                        }

                        // Same unique-match search as above, this time to read destinationStopId.
                        PlannerViewModel.TripDetails destinationTrip = null;
                        boolean destinationTripFound = false;
                        for(Object item : tripDetails) {
                            PlannerViewModel.TripDetails details = (PlannerViewModel.TripDetails) item;
                            Integer tripId = response.getModelRoute().getTripId();
                            if(tripId == null || details.tripId != tripId.intValue()) {
                                continue;
                            }
                            if(destinationTripFound) {
                                destinationTrip = null;
                                break;
                            }
                            destinationTrip = details;
                            destinationTripFound = true;
                        }
                        Integer destinationStopId;
                        if(destinationTrip != null) {
                            destinationStopId = destinationTrip.destinationStopId;
                        }
                        else {
                            destinationStopId = null;
                        }

                        TripStop lastStop;
                        Stop lastStopInfo;
                        boolean endsAtLastStop;
                        // The final stop is the last entry of tripStops, and its stop id must
                        // equal the feature's stopIdTo.
                        if(tripStops != null && (lastStop = CollectionsKt.lastOrNull(tripStops)) != null
                                && (lastStopInfo = lastStop.getStop()) != null
                                && feature.getProperties().getStopIdTo() == lastStopInfo.getStopId()) {
                            endsAtLastStop = true;
                        }
                        else {
                            endsAtLastStop = false;
                        }

                        if(endsAtLastStop) {
                            int stopIdTo = feature.getProperties().getStopIdTo();
                            // The feature must also end at the trip's destinationStopId. Example:
                            // last trip stop 42, stopIdTo 42 and destinationStopId 42 draw the
                            // feature, while a destinationStopId of 41 or null skips it.
                            if(destinationStopId != null && stopIdTo == destinationStopId.intValue()) {
                                for(List<Double> coordinate : feature.getGeometry().getCoordinates()) {
                                    double latitude = ((Number) coordinate.get(1)).doubleValue();
                                    double longitude = ((Number) coordinate.get(0)).doubleValue();
                                    points.add(new GeoPoint(latitude, longitude));
                                }
                            }
                        }
                    }
                    else {
                        for(List<Double> coordinate : feature.getGeometry().getCoordinates()) {
                            double latitude = ((Number) coordinate.get(1)).doubleValue();
                            double longitude = ((Number) coordinate.get(0)).doubleValue();
                            points.add(new GeoPoint(latitude, longitude));
                        }
                    }
                }
                // Model route lines keep the Polyline's default paint.
                dashed = false;
            }
            else if(route instanceof ConnectionSegment) {
                // A walking distance of exactly 0 gives a solid line, and a null or non-zero
                // walking distance gives a dashed one. For example 0 is solid, while 350 or null
                // is dashed.
                points = new ArrayList<>();
                ConnectionSegment segment = (ConnectionSegment) route;
                Integer walkingDistanceMeters = segment.getWalkingDistanceMeters();
                if(walkingDistanceMeters == null || walkingDistanceMeters.intValue() != 0) {
                    Iterable segmentPoints = segment.getSegments();
                    if(segmentPoints != null) {
                        // Each point is also appended to builder.routePoints, which therefore
                        // accumulates the points of every ConnectionSegment item in list order.
                        for(ConnectionSegment.Point point : (Iterable<ConnectionSegment.Point>) segmentPoints) {
                            double latitude = point.getLatitude();
                            double longitude = point.getLongitude();
                            points.add(new GeoPoint(latitude, longitude));
                            ArrayList<GeoPoint> routePoints = builder.routePoints;
                            routePoints.add(new GeoPoint(point.getLatitude(), point.getLongitude()));
                        }
                    }
                    dashed = true;
                }
                else {
                    // A null point list leaves the polyline empty, but it is still added below.
                    Iterable segmentPoints = segment.getSegments();
                    if(segmentPoints != null) {
                        for(ConnectionSegment.Point point : (Iterable<ConnectionSegment.Point>) segmentPoints) {
                            double latitude = point.getLatitude();
                            double longitude = point.getLongitude();
                            points.add(new GeoPoint(latitude, longitude));
                            ArrayList<GeoPoint> routePoints = builder.routePoints;
                            routePoints.add(new GeoPoint(point.getLatitude(), point.getLongitude()));
                        }
                    }
                    dashed = false;
                }
            }
            else {
                continue;
            }

            // One Polyline is created per handled route item, even when points is empty.
            Polyline line = new Polyline();
            line.setPoints(points);
            if(dashed) {
                Paint paint = line.getOutlinePaint();
                // Dashes are 20 units drawn and 20 skipped, starting with phase 1.
                paint.setPathEffect(new DashPathEffect(new float[]{20f, 20f}, 1f));
                // Only dashed lines get a colour here. The inno variant uses one colour and every
                // other variant uses another.
                line.getOutlinePaint().setColor((!isInno ? 0xFF000000 : -65281));
            }
            ((ArrayList) builder.polylines).add(line);
        }

        // Markers come from the selected connection's segments. A missing connection or a null
        // segment list means no segment markers are added, but the build and map update still run.
        Connection connection = fragment.getPlannerModel().selectedConnection;
        List connectionSegments;
        if(connection == null || (connectionSegments = connection.getConnectionSegments()) == null) {
            connectionSegments = EmptyList.INSTANCE;
        }

        Iterable segmentTripDetails = (ArrayList<PlannerViewModel.TripDetails>) fragment.getPlannerModel().tripDetails.getValue();
        if(segmentTripDetails == null) {
            segmentTripDetails = EmptyList.INSTANCE;
        }

        boolean showStops = fragment.getDetailsModel().buildVariant.matches("inno");
        // A single segment is passed both as first and as last, with the flag set to true. This
        // branch adds no intermediate stop markers.
        if(connectionSegments.size() == 1) {
            builder.addFirstSegment(((ConnectionSegment) connectionSegments.get(0)), true, showStops);
            RouteConnection.RouteLineBuilder.addLastSegment$default(builder, (ConnectionSegment) connectionSegments.get(0), true, showStops, false, 8);
        }
        else {
            int index = 0;
            for(Object item : connectionSegments) {
                int nextIndex = index + 1;
                // index can only go negative after int overflow past Integer.MAX_VALUE elements,
                // and this guard throws in that case.
                if(index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                ConnectionSegment segment = (ConnectionSegment) item;
                // Index 0 is the first segment, the final index is the last segment, and
                // everything in between is a middle segment.
                if(index == 0) {
                    builder.addFirstSegment(segment, false, showStops);
                }
                else if(index == connectionSegments.size() - 1) {
                    Integer previousWalkingDistance = ((ConnectionSegment) connectionSegments.get(index - 1)).getWalkingDistanceMeters();
                    // afterTransfer is true only when the previous segment's walking distance is
                    // exactly 0, and a null or any other value gives false. Example: previous 0
                    // gives true, 120 gives false.
                    boolean afterTransfer = previousWalkingDistance == null || previousWalkingDistance.intValue() != 0 ? false : true;
                    RouteConnection.RouteLineBuilder.addLastSegment$default(builder, segment, false, showStops, afterTransfer, (afterTransfer ? 2 : 10));
                }
                else {
                    Integer previousWalkingDistance = ((ConnectionSegment) connectionSegments.get(index - 1)).getWalkingDistanceMeters();
                    // Middle segments get the same test on the previous segment as their third
                    // argument: true only when its walking distance is exactly 0.
                    if(previousWalkingDistance == null || previousWalkingDistance.intValue() != 0) {
                        builder.addMiddleSegment(segment, showStops, false);
                    }
                    else {
                        builder.addMiddleSegment(segment, showStops, true);
                    }
                }

                // Intermediate stop markers are added only for segments that have a trip, and only
                // when showStops holds, which means the inno variant.
                if(segment.getTrip() != null && showStops) {
                    PlannerViewModel.TripDetails segmentTrip = null;
                    boolean segmentTripFound = false;
                    // Same unique-match search as for model routes, keyed on the segment's trip
                    // id, so no match or several matches add no markers.
                    for(Object tripItem : segmentTripDetails) {
                        PlannerViewModel.TripDetails details = (PlannerViewModel.TripDetails) tripItem;
                        Trip trip = segment.getTrip();
                        if(trip == null || details.tripId != trip.getTripId()) {
                            continue;
                        }
                        if(segmentTripFound) {
                            segmentTrip = null;
                            break;
                        }
                        segmentTrip = details;
                        segmentTripFound = true;
                    }

                    TripDetailsResponse tripResponse;
                    ArrayList<TripStop> stopsOnSegment;
                    if(segmentTrip != null && (tripResponse = segmentTrip.details) != null) {
                        stopsOnSegment = new ArrayList<>();
                        for(TripStop stop : tripResponse.getTripStops()) {
                            // Keeps stops strictly between the segment's boarding and alighting
                            // orders. With stopOrderFrom 3 and stopOrderTo 7, orders 4, 5 and 6
                            // are kept, while 3 and 7 are not.
                            int firstStopOrder = segment.getStopOrderFrom() + 1;
                            short stopOrderTo = segment.getStopOrderTo();
                            int stopOrder = stop.getStopOrder();
                            if(firstStopOrder <= stopOrder && stopOrder < stopOrderTo) {
                                stopsOnSegment.add(stop);
                            }
                        }
                    }
                    else {
                        stopsOnSegment = null;
                    }

                    if(stopsOnSegment != null) {
                        for(TripStop stop : stopsOnSegment) {
                            Marker marker = new Marker(builder.mapView);
                            double latitude = stop.getPlatform().getLatitude();
                            double longitude = stop.getPlatform().getLongitude();
                            // The marker sits on the platform's coordinates, not the stop's, at
                            // altitude 0.
                            marker.setPosition(new GeoPoint(latitude, longitude, 0.0));
                            Drawable icon = ContextCompat.getDrawable(builder.context, R.drawable.ic_circle);
                            // Throws if the circle drawable cannot be loaded.
                            Intrinsics.checkNotNull(icon);
                            marker.setIcon(icon);
                            Stop stopInfo = stop.getStop();
                            marker.setTitle(stopInfo != null ? stopInfo.getStopName() : null);
                            // An anchor of 0.5, 0.5 centres the icon on the position.
                            marker.setAnchor(0.5f, 0.5f);
                            builder.markers.add(marker);
                        }
                    }
                }

                index = nextIndex;
            }
        }

        // The built RouteConnection supplies the line overlays, marker overlays and bounding box
        // used below.
        RouteConnection overlays = builder.build();
        fragment.routeOverlays = overlays;
        ScreenBinding mapBinding = fragment.binding;
        if(mapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MapView map = (MapView) mapBinding.mapView;
        map.getOverlays().addAll(overlays.lineOverlays);
        // Markers are added after the lines, so osmdroid draws them on top.
        map.getOverlays().addAll(overlays.markerOverlays);
        BoundingBox box = overlays.boundingBox;
        double max = Math.max(box.getLatNorth(), box.getLatSouth());
        BoundingBox spanBox = overlays.boundingBox;
        double span = spanBox.getLonEast();
        // fitToBounds is true when the bounding box spans more degrees of latitude than of
        // longitude. Example: north 52.30, south 52.10, east 21.10 and west 21.00 give 0.20 >
        // 0.10, so true.
        fragment.fitToBounds = max - Math.min(spanBox.getLatNorth(), spanBox.getLatSouth()) > span - overlays.boundingBox.getLonWest();
        // Posted to the map's message queue, so it runs after the current UI work, with the new
        // overlays and the updated fitToBounds.
        map.post(new MapScrollTask(map, fragment, overlays, 0));
    }
}
