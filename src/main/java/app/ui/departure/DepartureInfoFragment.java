/*
 * Shows one planned departure. It inflates a layout holding feature badges, the line number, the
 * vehicle type, the origin, the destination and a stop list, then fills the header from the
 * departure's trip in initObservers. In initViews it reads the stop id and the limited flag from
 * the arguments, and starts a trip load on the DeparturesViewModel when that view model holds no
 * departure info yet. Each emission of that info rebuilds the stop list and, when both a route and
 * stops are present, hands them to the route listener. Both init methods read the binding that
 * bindContentView sets, so bindContentView must run first.
 */
package app.ui.departure;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.planner.FunctionObserver;
import app.timetable.TripStopAdapter;

import databinding.DataBindingInfo;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.route.FeatureCollectionModelRoute;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.trip.TripStop;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.vehicle.enums.VehicleType;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel;

import formatting.TextFormatter;

import trip.planner.stopinfo.BottomSheetStopInfoFragment.NavigationListener;
import trip.planner.stopinfo.BottomSheetStopInfoFragment.RouteListener;
import trip.planner.stopinfo.DepartureInfoContinuation;

import androidx.lifecycle.ViewModelKt;

/**
 * The departure and both listeners arrive through the constructor; only the stop id and the
 * limited flag come from the argument bundle.
 */
public final class DepartureInfoFragment extends HiltFragmentBase {
    public static final int $stable = 0;
    /**
     * Null until bindContentView runs. Every read checks it and throws
     * UninitializedPropertyAccessException naming binding if it is still null.
     */
    public DataBindingInfo binding;
    /**
     * Set from the STOP_ID argument, or 0 when there are no arguments. It is passed both to the
     * stop adapter and to onRouteReady.
     */
    public int stopId;
    /**
     * When true, the adapter gets no navigation listener instead of navCallback.
     */
    public boolean limited;
    /**
     * Emptied in onDestroyView, so its entries do not outlive the view.
     */
    public LinkedHashMap cache;
    public final PlannedDeparture plannedDeparture;
    public final NavigationListener navCallback;
    public final RouteListener mapCallback;
    /**
     * Resolves a DeparturesViewModel lazily. getValue creates it on first use and returns the same
     * instance afterwards.
     */
    public final Lazy viewModel;

    public DepartureInfoFragment(PlannedDeparture plannedDeparture, NavigationListener navCallback, RouteListener mapCallback) {
        this.cache = new LinkedHashMap<>();
        this.plannedDeparture = plannedDeparture;
        this.navCallback = navCallback;
        this.mapCallback = mapCallback;
        // Both providers get this one owner function, which returns this fragment, so the store
        // and the factory come from the same owner.
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // Creation extras are taken from this fragment's getDefaultViewModelCreationExtras when
        // the view model is first built.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeparturesViewModel.class), new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProvider, this));
    }

    @Override
    public final View bindContentView() {
        // Inflated with a null parent and attachToRoot false, so no parent layout params are
        // applied here.
        View inflatedView = getLayoutInflater().inflate(R.layout.fragment_departure_info, null, false);
        // id is updated before each lookup. When a lookup returns null, the nested checks stop and
        // the exception below names that first missing view.
        int id = R.id.departure_info_iv_bicycle;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.departure_info_iv_bicycle);
        if (imageView != null) {
            id = R.id.departure_info_iv_low_floor;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.departure_info_iv_low_floor);
            if (imageView2 != null) {
                id = R.id.departure_info_iv_wifi;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.departure_info_iv_wifi);
                if (imageView3 != null) {
                    id = R.id.departure_info_rv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.departure_info_rv);
                    if (recyclerView != null) {
                        id = R.id.departure_info_tv_destination;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.departure_info_tv_destination);
                        if (textView != null) {
                            id = R.id.departure_info_tv_line_number;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.departure_info_tv_line_number);
                            if (textView2 != null) {
                                id = R.id.departure_info_tv_origin;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.departure_info_tv_origin);
                                if (textView3 != null) {
                                    id = R.id.departure_info_tv_type;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.departure_info_tv_type);
                                    if (textView4 != null) {
                                        // The root is cast to LinearLayout, so the layout's root
                                        // element must be one.
                                        LinearLayout layout = (LinearLayout) inflatedView;
                                        this.binding = new DataBindingInfo(layout, imageView, imageView2, imageView3, recyclerView, textView, textView2, textView3, textView4, 11);
                                        Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent. For example, a layout lacking
        // departure_info_tv_type would report that view's resource name here.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
    }

    @Override
    public final void initObservers() {
        ((DeparturesViewModel) this.viewModel.getValue()).logScreen("DepartureInfoFragment screen");
        // Badges are only switched to visible (0 is View.VISIBLE) when the trip has the feature.
        // Nothing here hides them, so when a flag is false the layout's own visibility stays.
        if (this.plannedDeparture.getTrip().getBicycle()) {
            DataBindingInfo dataBindingInfo = this.binding;
            if (dataBindingInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) dataBindingInfo.bicycle).setVisibility(0);
        }
        if (this.plannedDeparture.getTrip().getWifi()) {
            DataBindingInfo dataBindingInfo2 = this.binding;
            if (dataBindingInfo2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) dataBindingInfo2.wifi).setVisibility(0);
        }
        if (this.plannedDeparture.getTrip().getLowFloor()) {
            DataBindingInfo dataBindingInfo3 = this.binding;
            if (dataBindingInfo3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) dataBindingInfo3.lowFloor).setVisibility(0);
        }
        DataBindingInfo dataBindingInfo4 = this.binding;
        if (dataBindingInfo4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) dataBindingInfo4.lineNumber).setText(this.plannedDeparture.getTrip().getLine().getLineNumberString());
        // The vehicle type code is turned into text by TextFormatter.localizedName, given the
        // VehicleType class and the context. requireContext throws IllegalStateException if the
        // fragment is not attached.
        DataBindingInfo dataBindingInfo5 = this.binding;
        if (dataBindingInfo5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) dataBindingInfo5.type).setText(TextFormatter.localizedName(Reflection.getOrCreateKotlinClass(VehicleType.class), this.plannedDeparture.getTrip().getLine().getVehicleType(), requireContext()));
        DataBindingInfo dataBindingInfo6 = this.binding;
        if (dataBindingInfo6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) dataBindingInfo6.origin).setText(this.plannedDeparture.getTrip().getOrigin());
        DataBindingInfo dataBindingInfo7 = this.binding;
        if (dataBindingInfo7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) dataBindingInfo7.destination).setText(this.plannedDeparture.getTrip().getDestination());
    }

    @Override
    public final void initViews() {
        BaseBundle arguments = getArguments();
        // Without arguments, the stop id is 0 and limited is false. getInt and getBoolean also
        // return those defaults when a key is absent.
        this.stopId = arguments != null ? arguments.getInt("STOP_ID") : 0;
        BaseBundle arguments2 = getArguments();
        this.limited = arguments2 != null ? arguments2.getBoolean("LIMITED") : false;
        // A load starts only when the view model holds no departure info. A view recreated while
        // the view model survives therefore reuses the held value instead of loading again.
        if (((DeparturesViewModel) this.viewModel.getValue()).departureInfo.getValue() == null) {
            DeparturesViewModel departuresViewModel = (DeparturesViewModel) this.viewModel.getValue();
            int tripId = this.plannedDeparture.getTrip().getTripId();
            departuresViewModel.getClass();
            // The load runs as a coroutine in the view model's scope with the trip id. It is
            // scheduled immediately, adds no extra context, and is tied to the view model's
            // lifetime rather than the view's.
            BuildersKt.launch(ViewModelKt.getViewModelScope(departuresViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DepartureInfoContinuation(departuresViewModel, tripId, null));
        }
        LiveData departureInfo = ((DeparturesViewModel) this.viewModel.getValue()).departureInfo;
        // Observing with the view lifecycle owner stops delivery when the view is destroyed.
        // LiveData delivers its current value again when a new view starts observing.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Fills the stop list and passes the route to the map once departure info arrives
        final class DepartureInfoObserver extends Lambda implements Function1 {
            public DepartureInfoObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Throws if the emitted value is null, before any field is read.
                DeparturesViewModel.DepartureInfo info = (DeparturesViewModel.DepartureInfo) o;
                DepartureInfoFragment fragment = DepartureInfoFragment.this;
                Intrinsics.checkNotNullExpressionValue(info, "it");
                List<TripStop> stops = info.tripStops;
                // Without stops, the list is left as it was. A new adapter is built on each
                // emission that has stops.
                if (stops != null) {
                    int stopId = fragment.stopId;
                    int lineNumber = fragment.plannedDeparture.getTrip().getLine().getLineNumber();
                    String lineNumberString = fragment.plannedDeparture.getTrip().getLine().getLineNumberString();
                    int vehicleType = fragment.plannedDeparture.getTrip().getLine().getVehicleType();
                    NavigationListener navigationListener = fragment.limited ? null : fragment.navCallback;
                    TripStopAdapter adapter = new TripStopAdapter(stops, stopId, lineNumber, lineNumberString, vehicleType, navigationListener);
                    DataBindingInfo dataBindingInfo = fragment.binding;
                    if (dataBindingInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) dataBindingInfo.recyclerView;
                    recyclerView.setAdapter(adapter);
                    // Declares that the adapter's contents do not change the RecyclerView's own
                    // size, so item changes need not relayout the RecyclerView.
                    recyclerView.setHasFixedSize(true);
                    Context context = fragment.requireContext();
                    // Orientation 1 is RecyclerView.VERTICAL and false means not reversed, so
                    // stops appear top to bottom in list order.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                }
                FeatureCollectionModelRoute route = info.routeModel;
                // The route is passed on only when stops are also present, because onRouteReady needs
                // both.
                if (route != null && info.tripStops != null) {
                    fragment.mapCallback.onRouteReady(route, fragment.stopId, info.tripStops);
                }
                return Unit.INSTANCE;
            }
        }
        Function1 function1 = new DepartureInfoObserver();
        departureInfo.observe(viewLifecycleOwner, new FunctionObserver(function1, 3));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }
}
