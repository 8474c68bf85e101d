/*
 * Shows the stops near the device once location access is granted, as a child screen inside a
 * GpsCicoFragment. The constructor only prepares a lazy view model. bindContentView2 inflates and
 * binds the layout, and initObservers attaches the list adapter, the two refresh listeners and the
 * first location request. initViews subscribes observers to the view model's LiveData. Every
 * location result goes through onLocation$lambda$9, which either asks the view model to load stops
 * for the coordinates or redirects the parent, and the observers then switch between the loading,
 * list and empty views. A tap on a stop row records the choice in this view model and in the
 * parent's, and drives the parent's swipe button or fragment result.
 */
package app.cico.gps;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.viewbinding.ViewBindings;
import app.location.LocationFinder;
import app.location.LocationStatus;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.neareststop.NearestStopAdapter;
import app.neareststop.PassingLineAdapter;
import tickets.CallbackObserver;
import app.permission.LocationAccess;
import app.support.LiveDataUtilsKt;
import app.ui.binding2.HomeScreenBinding;
import databinding.FragmentGpsCicoBinding;
import model.stop.ReducedStop;
import ui.binding2.SwipeListBinding;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsPermissionGrantedCicoViewModel;

/**
 * Row taps from NearestStopAdapter come back through onStopSelected. Stop data comes from the view
 * model, and location comes from the LocationFinder.
 */
public final class GpsPermissionGrantedCicoFragment extends HiltFragmentBaseThree implements NearestStopAdapter.StopSelectionCallback {
    public static final int $stable = 0;
    /**
     * Set only by bindContentView2. Every reader checks it for null and throws an
     * UninitializedPropertyAccessException naming binding, so no observer or listener may fire
     * before the view is bound.
     */
    public SwipeListBinding binding;
    /**
     * Created in initObservers. NearestStopsObserver and onStopSelected throw if a stop list or a
     * tap arrives before that.
     */
    public NearestStopAdapter adapter;
    /**
     * Public and never assigned in this class, so getLocationFinder throws until it has been set
     * from outside.
     */
    public LocationFinder locationManager;
    public LinkedHashMap viewCache;
    /**
     * The hosting screen. Its view models receive the chosen route, its swipe button is reset or
     * enabled from here, and it is told to switch to the denied screen.
     */
    public final GpsCicoFragment parentFragment;
    public final Lazy viewModelLazy;

    public GpsPermissionGrantedCicoFragment(GpsCicoFragment parentFragment) {
        Intrinsics.checkNotNullParameter(parentFragment, "parentFragment");
        this.viewCache = new LinkedHashMap<>();
        this.parentFragment = parentFragment;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Nothing is created yet. The store provider and the factory provider both get the same
        // FragmentProvider, which hands back this fragment, and the view model is built on the
        // first read through getViewModel.
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GpsPermissionGrantedCicoViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(fragmentProvider, this));
    }

    @Override
    public final View bindContentView2() {
        SwipeListBinding binding = null;
        // Inflated without a parent. The root is later cast to ConstraintLayout for the binding,
        // so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.fragment_gps_permission_granted_cico, null, false);
        // it always holds the id currently being checked, so the exception at the end names the
        // first missing id. The sixteen nested lookups run in this fixed order and stop at the
        // first null.
        int it = R.id.gps_permission_granted_cico_pb;
        LottieAnimationView gpsPermissionGrantedCicoPb = (LottieAnimationView) ViewBindings.findChildViewById(view, it);
        if (gpsPermissionGrantedCicoPb != null) {
            it = R.id.gps_permission_granted_cl_filter;
            ConstraintLayout gpsPermissionGrantedClFilter = (ConstraintLayout) ViewBindings.findChildViewById(view, it);
            if (gpsPermissionGrantedClFilter != null) {
                it = R.id.gps_permission_granted_cl_nothing;
                ConstraintLayout gpsPermissionGrantedClNothing = (ConstraintLayout) ViewBindings.findChildViewById(view, it);
                if (gpsPermissionGrantedClNothing != null) {
                    it = R.id.gps_permission_granted_iv_error;
                    ImageView gpsPermissionGrantedIvError = (ImageView) ViewBindings.findChildViewById(view, it);
                    if (gpsPermissionGrantedIvError != null) {
                        it = R.id.gps_permission_granted_iv_nothing;
                        ImageView gpsPermissionGrantedIvNothing = (ImageView) ViewBindings.findChildViewById(view, it);
                        if (gpsPermissionGrantedIvNothing != null) {
                            it = R.id.gps_permission_granted_iv_st;
                            ImageView gpsPermissionGrantedIvSt = (ImageView) ViewBindings.findChildViewById(view, it);
                            if (gpsPermissionGrantedIvSt != null) {
                                it = R.id.gps_permission_granted_iv_train;
                                ImageView gpsPermissionGrantedIvTrain = (ImageView) ViewBindings.findChildViewById(view, it);
                                if (gpsPermissionGrantedIvTrain != null) {
                                    it = R.id.gps_permission_granted_ll_error;
                                    LinearLayout gpsPermissionGrantedLlError = (LinearLayout) ViewBindings.findChildViewById(view, it);
                                    if (gpsPermissionGrantedLlError != null) {
                                        it = R.id.gps_permission_granted_rv;
                                        RecyclerView gpsPermissionGrantedRv = (RecyclerView) ViewBindings.findChildViewById(view, it);
                                        if (gpsPermissionGrantedRv != null) {
                                            it = R.id.gps_permission_granted_srl;
                                            SwipeRefreshLayout gpsPermissionGrantedSrl = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, it);
                                            if (gpsPermissionGrantedSrl != null) {
                                                it = R.id.gps_permission_granted_srl_nothing;
                                                SwipeRefreshLayout gpsPermissionGrantedSrlNothing = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, it);
                                                if (gpsPermissionGrantedSrlNothing != null) {
                                                    it = R.id.gps_permission_granted_tv_error;
                                                    TextView gpsPermissionGrantedTvError = (TextView) ViewBindings.findChildViewById(view, it);
                                                    if (gpsPermissionGrantedTvError != null) {
                                                        it = R.id.gps_permission_granted_tv_in_your_type;
                                                        TextView gpsPermissionGrantedTvInYourType = (TextView) ViewBindings.findChildViewById(view, it);
                                                        if (gpsPermissionGrantedTvInYourType != null) {
                                                            it = R.id.gps_permission_granted_tv_nothing_desc;
                                                            TextView gpsPermissionGrantedTvNothingDesc = (TextView) ViewBindings.findChildViewById(view, it);
                                                            if (gpsPermissionGrantedTvNothingDesc != null) {
                                                                it = R.id.gps_permission_granted_tv_nothing_title;
                                                                TextView gpsPermissionGrantedTvNothingTitle = (TextView) ViewBindings.findChildViewById(view, it);
                                                                if (gpsPermissionGrantedTvNothingTitle != null) {
                                                                    it = R.id.gps_permission_granted_tv_range_label;
                                                                    TextView gpsPermissionGrantedTvRangeLabel = (TextView) ViewBindings.findChildViewById(view, it);
                                                                    if (gpsPermissionGrantedTvRangeLabel != null) {
                                                                        // Only ten of the sixteen children found above go
                                                                        // into the binding. The other six are checked for
                                                                        // presence and then dropped.
                                                                        this.binding = new SwipeListBinding((ConstraintLayout) view, gpsPermissionGrantedCicoPb, gpsPermissionGrantedClFilter, gpsPermissionGrantedIvSt, gpsPermissionGrantedIvTrain, gpsPermissionGrantedLlError, gpsPermissionGrantedRv, gpsPermissionGrantedSrl, gpsPermissionGrantedSrlNothing, gpsPermissionGrantedTvNothingDesc, gpsPermissionGrantedTvRangeLabel);
                                                                        // Draws the icons for ALL before any event comes
                                                                        // from the view model; later changes arrive through
                                                                        // FilterEventObserver.
                                                                        updateFilterIcons(GpsPermissionGrantedCicoViewModel.TransportFilter.ALL);
                                                                        SwipeListBinding $this$bindContentView_u24lambda_u243_u24lambda_u242 = this.binding;
                                                                        if ($this$bindContentView_u24lambda_u243_u24lambda_u242 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        // Both images share TransportFilterClickListener and
                                                                        // differ only in the last argument, 0 for imageOne
                                                                        // and 1 for imageTwo.
                                                                        $this$bindContentView_u24lambda_u243_u24lambda_u242.imageOne.setOnClickListener(new TransportFilterClickListener($this$bindContentView_u24lambda_u243_u24lambda_u242, this, 0));
                                                                        $this$bindContentView_u24lambda_u243_u24lambda_u242.imageTwo.setOnClickListener(new TransportFilterClickListener($this$bindContentView_u24lambda_u243_u24lambda_u242, this, 1));
                                                                        SwipeListBinding swipeListBinding = this.binding;
                                                                        if (swipeListBinding == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        } else {
                                                                            binding = swipeListBinding;
                                                                        }
                                                                        ConstraintLayout resolveRoot = binding.resolveRoot();
                                                                        Intrinsics.checkNotNullExpressionValue(resolveRoot, "binding.root");
                                                                        return resolveRoot;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the id left in it into
        // readable text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(it)));
    }

    @Override
    public final void initViews() {
        // All observers below are tied to the view lifecycle owner, so LiveData drops them when
        // the view is destroyed. NearestStopsObserver uses adapter, so initObservers must have run
        // before the first stop list is delivered.
        LiveData $this$getViewModel_u24lambda_u245 = getViewModel().getNearestStops();
        LifecycleOwner k0 = getViewLifecycleOwner();
        NearestStopsObserver nearestStopsObserver = new NearestStopsObserver();
        $this$getViewModel_u24lambda_u245.observe(k0, new CallbackObserver(nearestStopsObserver, 16));
        LiveData $this$getViewModel_u24lambda_u247 = getViewModel().isDataLoaded();
        LifecycleOwner k02 = getViewLifecycleOwner();
        ImageOneVisibilityObserver imageOneVisibilityObserver = new ImageOneVisibilityObserver();
        $this$getViewModel_u24lambda_u247.observe(k02, new CallbackObserver(imageOneVisibilityObserver, 17));
        LiveData $this$getViewModel_u24lambda_u249 = getViewModel().hasError();
        LifecycleOwner k03 = getViewLifecycleOwner();
        ImageTwoVisibilityObserver imageTwoVisibilityObserver = new ImageTwoVisibilityObserver();
        $this$getViewModel_u24lambda_u249.observe(k03, new CallbackObserver(imageTwoVisibilityObserver, 18));
        LiveData $this$getViewModel_u24lambda_u2411 = getViewModel().getUiMessages();
        LifecycleOwner k04 = getViewLifecycleOwner();
        MessageObserver messageObserver = new MessageObserver();
        $this$getViewModel_u24lambda_u2411.observe(k04, new CallbackObserver(messageObserver, 19));
        // checkResult carries the ConsumableValue events posted by FilterStateUpdater and goes
        // through observeEvent rather than observe. Its handler redraws the filter icons.
        LiveDataUtilsKt.observeEvent(getViewModel().getCheckResult(), getViewLifecycleOwner(), new FilterEventObserver());
    }

    @Override
    public final void initObservers() {
        SwipeListBinding swipeListBinding = this.binding;
        if (swipeListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding's listView and refreshView are cast to RecyclerView and SwipeRefreshLayout,
        // so they must hold those view types.
        RecyclerView listView = (RecyclerView) swipeListBinding.listView;
        // The adapter reports row taps back into this fragment's onStopSelected.
        this.adapter = new NearestStopAdapter(this);
        listView.setAdapter(this.adapter);
        listView.setHasFixedSize(true);
        requireContext();
        // Orientation 1 is vertical, and the list is not reversed.
        listView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        SwipeListBinding swipeListBinding2 = this.binding;
        if (swipeListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwipeRefreshLayout) swipeListBinding2.refreshView).setOnRefreshListener(() -> GpsPermissionGrantedCicoFragment.initObservers$lambda$7(GpsPermissionGrantedCicoFragment.this));
        SwipeListBinding swipeListBinding3 = this.binding;
        if (swipeListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwipeRefreshLayout) swipeListBinding3.emptyView).setOnRefreshListener(() -> GpsPermissionGrantedCicoFragment.initObservers$lambda$8(GpsPermissionGrantedCicoFragment.this));
        // First location request when the screen is set up; its result is handled exactly like a
        // refresh. getLocationFinder throws here if locationManager is still unset.
        getLocationFinder().requestLocation(new OnLocationRefC(this));
    }

    /**
     * Refresh on the list view: asks for a new location and routes the outcome through
     * OnLocationRefB.
     */
    public static final void initObservers$lambda$7(GpsPermissionGrantedCicoFragment this$0) {
        LocationFinder locationFinder = this$0.getLocationFinder();
        Function2<? super Location, ? super LocationStatus, Unit> function2 = new OnLocationRefB(this$0);
        locationFinder.requestLocation(function2);
    }

    /**
     * Refresh on the empty view: the same request, routed through OnLocationRefA.
     */
    public static final void initObservers$lambda$8(GpsPermissionGrantedCicoFragment this$0) {
        LocationFinder locationFinder = this$0.getLocationFinder();
        Function2<? super Location, ? super LocationStatus, Unit> function2 = new OnLocationRefA(this$0);
        locationFinder.requestLocation(function2);
    }

    /**
     * Dispatches on the status ordinal, so the case numbers follow the declaration order of
     * LocationStatus. For ordinal 0 the coordinates go to the view model, and its stop list then
     * reaches NearestStopsObserver. For example, a fix at 1.5, 2.5 calls loadNearestStops(1.5,
     * 2.5, null).
     */
    public static final void onLocation$lambda$9(GpsPermissionGrantedCicoFragment this$0, Location location, LocationStatus locationStatus) {
        switch (locationStatus.ordinal()) {
            case 0:
                // With ordinal 0 and a null location nothing happens: no load starts and this path
                // does not stop the refresh spinners.
                if (location != null) {
                    this$0.getViewModel().loadNearestStops(location.getLatitude(), location.getLongitude(), null);
                }
                break;
            case 1:
                // A short toast (duration 0); the list and spinners stay as they are.
                Toast.makeText(this$0.requireContext(), this$0.getString(R.string.cico_gps_location_null), 0).show();
                break;
            case 2:
            // Statuses 2 and 4 both send the parent to the denied screen, with the same argument
            // onResume uses.
            case 4:
                this$0.parentFragment.showPaymentFragment("GpsPermissionDeniedCicoFragment");
                break;
            case 3:
                // Ordinal 3 asks the LocationFinder to show its dialog, using this fragment's
                // context.
                this$0.getLocationFinder().showLocationDialog(this$0.requireContext());
                break;
            // Ordinals above 4 are ignored.
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        // Runs on every return to the screen. If location services were switched off meanwhile,
        // the parent is sent to the denied screen.
        super.onResume();
        Context context = requireContext();
        if (!LocationAccess.isLocationEnabled(context)) {
            this.parentFragment.showPaymentFragment("GpsPermissionDeniedCicoFragment");
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Fails if the location finder was never injected
        getLocationFinder();
    }

    /**
     * The first call creates or fetches the view model through viewModelLazy; later calls return
     * that same instance.
     */
    public final GpsPermissionGrantedCicoViewModel getViewModel() {
        return (GpsPermissionGrantedCicoViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the view cache is cleared. binding and adapter keep their last values until the
        // view is bound again.
        viewCache.clear();
    }

    @Override
    public final void onStopSelected(PassingLine routeNumber, ReducedStop stop, int nearestStopPosition, int passingLinePosition) {
        Intrinsics.checkNotNullParameter(stop, "stop");
        GpsPermissionGrantedCicoViewModel viewModel = getViewModel();
        SelectedStopState newRoute = new SelectedStopState(routeNumber, stop, nearestStopPosition, passingLinePosition);
        SelectedStopState previousRoute = viewModel.getActiveRoute();
        SelectedStopState shownActiveRouteState;
        // There are three cases. With no active route yet, it is set and nothing is redrawn. With
        // the same route again, it is left alone. With a different route, the old one is kept for
        // redrawing and then replaced.
        if (previousRoute == null) {
            shownActiveRouteState = null;
            viewModel.setActiveRoute(newRoute);
        } else if (Intrinsics.areEqual(newRoute, previousRoute)) {
            shownActiveRouteState = null;
        } else {
            shownActiveRouteState = viewModel.getActiveRoute();
            viewModel.setActiveRoute(newRoute);
        }
        // Read back from the view model rather than taken from newRoute, so a repeated tap still
        // forwards the existing route to the parent.
        SelectedStopState currentRoute = getViewModel().getActiveRoute();
        if (!(currentRoute == null)) {
            GpsCicoFragment gpsCicoFragment = this.parentFragment;
            GpsCicoViewModel gpsCicoViewModel = gpsCicoFragment.getGpsCicoViewModel();
            gpsCicoViewModel.setSelectedRoute(currentRoute);
            // In parent steps 2 and 3, the choice goes back as a fragment result under
            // choose_line_key instead of touching the swipe button.
            if ((gpsCicoFragment.getGpsCicoViewModel().getCurrentStep() == 2) || (gpsCicoFragment.getGpsCicoViewModel().getCurrentStep() == 3)) {
                Pair[] pairArr = new Pair[3];
                PassingLine passingLine = currentRoute.getPassingLine();
                // With no passing line, String.valueOf receives a null Integer and stores the text
                // "null", while the label entry stays null.
                pairArr[0] = new Pair<>("data_value_key", String.valueOf(passingLine != null ? Integer.valueOf(passingLine.getLineNumber()) : null));
                PassingLine passingLine2 = currentRoute.getPassingLine();
                pairArr[1] = new Pair<>("data_label_key", passingLine2 != null ? passingLine2.getLineNumberString() : null);
                pairArr[2] = new Pair<>("data_stop_id_key", String.valueOf(currentRoute.getStop().stopId));
                FragmentKt.setFragmentResult(gpsCicoFragment, "choose_line_key", BundleKt.bundleOf(pairArr));
            } else if (!(gpsCicoFragment.getCicoViewModel().getStateLiveData().getValue() == null) && !gpsCicoFragment.getGpsCicoViewModel().isReloadPending()) {
                FragmentGpsCicoBinding homeScreenBinding = gpsCicoFragment.getBinding();
                Intrinsics.checkNotNull(homeScreenBinding);
                ((SwipeButton) homeScreenBinding.gpsCicoSwipeButton).setButtonEnabled(true);
                gpsCicoFragment.getBlockedCountdown().cancel();
                gpsCicoFragment.getEnabledCountdown().start();
                gpsCicoFragment.getGpsCicoViewModel().setReloadPending(true);
            }
        }
        // Non-null only when a different route replaced an earlier one; the earlier item is
        // redrawn with the new state.
        if (shownActiveRouteState != null) {
            NearestStopAdapter nearestStopAdapter = this.adapter;
            if (nearestStopAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            int nearestStopPosition2 = shownActiveRouteState.getNearestStopPosition();
            int passingLinePosition2 = shownActiveRouteState.getPassingLinePosition();
            // A stored position at or beyond the current list size is skipped. For example,
            // position 5 with four visible stops refreshes nothing.
            if (nearestStopAdapter.visibleStops.size() > nearestStopPosition2) {
                Object fetchAdapter = nearestStopAdapter.visibleStops.get(nearestStopPosition2);
                // A non-null entry is used as that stop's PassingLineAdapter, and only the line
                // item is redrawn. A null entry redraws the whole stop row instead.
                if (!(fetchAdapter == null)) {
                    PassingLineAdapter passingLineAdapter = (PassingLineAdapter) fetchAdapter;
                    passingLineAdapter.notifyItemChanged(passingLinePosition2);
                } else {
                    nearestStopAdapter.notifyItemChanged(nearestStopPosition2);
                }
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException naming locationManager when the field is unset,
     * rather than returning null.
     */
    public final LocationFinder getLocationFinder() {
        LocationFinder locationFinder = this.locationManager;
        if (!(locationFinder == null)) {
            return locationFinder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationManager");
        throw null;
    }

    /**
     * For each new stop list, it hides the loading and empty views, shows the content, stops both
     * spinners, hands the list to the adapter and resets the parent's swipe button.
     */
    final class NearestStopsObserver extends Lambda implements Function1 {
        NearestStopsObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            List p0 = (List) o;
            SwipeListBinding $this$onViewCreated_u24lambda_u240 = GpsPermissionGrantedCicoFragment.this.binding;
            if ($this$onViewCreated_u24lambda_u240 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SwipeListBinding it = $this$onViewCreated_u24lambda_u240;
            it.loadingView.setVisibility(8);
            it.emptyView.setVisibility(8);
            it.contentLayout.setVisibility(0);
            GpsPermissionGrantedCicoFragment.stopRefreshing(GpsPermissionGrantedCicoFragment.this);
            NearestStopAdapter nearestStopAdapter = GpsPermissionGrantedCicoFragment.this.adapter;
            if (nearestStopAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            nearestStopAdapter.submitStops(p0);
            GpsCicoFragment gpsCicoFragment = GpsPermissionGrantedCicoFragment.this.parentFragment;
            FragmentGpsCicoBinding homeScreenBinding = gpsCicoFragment.getBinding();
            Intrinsics.checkNotNull(homeScreenBinding);
            SwipeButton swipeButton = (SwipeButton) homeScreenBinding.gpsCicoSwipeButton;
            // The button is unchecked, disabled and relabelled for every new list. Within this
            // class, only onStopSelected enables it again.
            swipeButton.setChecked(false);
            swipeButton.setButtonEnabled(false);
            String string = gpsCicoFragment.requireContext().getString(R.string.cico_gps_start_travel);
            Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri\u2026ng.cico_gps_start_travel)");
            swipeButton.setText(string);
            return Unit.INSTANCE;
        }
    }

    /**
     * Clears the spinner on both refresh layouts, whichever one started the refresh.
     */
    public static final void stopRefreshing(GpsPermissionGrantedCicoFragment fragment) {
        SwipeListBinding swipeListBinding = fragment.binding;
        if (swipeListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwipeRefreshLayout) swipeListBinding.refreshView).setRefreshing(false);
        ((SwipeRefreshLayout) swipeListBinding.emptyView).setRefreshing(false);
    }

    /**
     * Shows imageOne (0, VISIBLE) while isDataLoaded is true and removes it from layout (8, GONE)
     * otherwise.
     */
    final class ImageOneVisibilityObserver extends Lambda implements Function1 {
        ImageOneVisibilityObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Boolean p0 = (Boolean) o;
            SwipeListBinding swipeListBinding = GpsPermissionGrantedCicoFragment.this.binding;
            if (swipeListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            swipeListBinding.imageOne.setVisibility(p0.booleanValue() ? 0 : 8);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same rule for imageTwo, driven by hasError.
     */
    final class ImageTwoVisibilityObserver extends Lambda implements Function1 {
        ImageTwoVisibilityObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Boolean p0 = (Boolean) o;
            SwipeListBinding swipeListBinding = GpsPermissionGrantedCicoFragment.this.binding;
            if (swipeListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            swipeListBinding.imageTwo.setVisibility(p0.booleanValue() ? 0 : 8);
            return Unit.INSTANCE;
        }
    }

    /**
     * Any UI message, whatever its content, switches to the empty state. Loading is hidden,
     * spinners stop, emptyView is shown and the list content is hidden.
     */
    final class MessageObserver extends Lambda implements Function1 {
        MessageObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            SwipeListBinding swipeListBinding = GpsPermissionGrantedCicoFragment.this.binding;
            if (swipeListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SwipeListBinding $this$onViewCreated_u24lambda_u248 = swipeListBinding;
            $this$onViewCreated_u24lambda_u248.loadingView.setVisibility(8);
            GpsPermissionGrantedCicoFragment.stopRefreshing(GpsPermissionGrantedCicoFragment.this);
            $this$onViewCreated_u24lambda_u248.emptyView.setVisibility(0);
            $this$onViewCreated_u24lambda_u248.contentLayout.setVisibility(8);
            return Unit.INSTANCE;
        }
    }

    /**
     * Unwraps the ActionMessage posted by FilterStateUpdater. Its action must be a
     * TransportFilter, or the cast fails.
     */
    final class FilterEventObserver extends Lambda implements Function1 {
        FilterEventObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            ConsumableValue ev = (ConsumableValue) o;
            Intrinsics.checkNotNullParameter(ev, "ev");
            ActionMessage actionMessage = (ActionMessage) ev.value;
            GpsPermissionGrantedCicoFragment.this.updateFilterIcons((GpsPermissionGrantedCicoViewModel.TransportFilter) actionMessage.action);
            return Unit.INSTANCE;
        }
    }

    /**
     * Re-enables both images first, then picks the selected or plain drawable for each by filter
     * ordinal. Ordinal 0 marks only imageOne, 1 only imageTwo, 2 both and 3 neither. For ordinal
     * 2, imageOne gets ic_st_filter_selected and imageTwo gets ic_train_filter_selected.
     */
    public final void updateFilterIcons(GpsPermissionGrantedCicoViewModel.TransportFilter filter) {
        SwipeListBinding swipeListBinding = this.binding;
        if (swipeListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwipeListBinding $this$updateFilterIcons_u24lambda_u249 = swipeListBinding;
        $this$updateFilterIcons_u24lambda_u249.imageOne.setEnabled(true);
        $this$updateFilterIcons_u24lambda_u249.imageTwo.setEnabled(true);
        switch (filter.ordinal()) {
            case 0:
                $this$updateFilterIcons_u24lambda_u249.imageOne.setImageResource(R.drawable.ic_st_filter_selected);
                $this$updateFilterIcons_u24lambda_u249.imageTwo.setImageResource(R.drawable.ic_train_filter);
                return;
            case 1:
                $this$updateFilterIcons_u24lambda_u249.imageOne.setImageResource(R.drawable.ic_st_filter);
                $this$updateFilterIcons_u24lambda_u249.imageTwo.setImageResource(R.drawable.ic_train_filter_selected);
                return;
            case 2:
                $this$updateFilterIcons_u24lambda_u249.imageOne.setImageResource(R.drawable.ic_st_filter_selected);
                $this$updateFilterIcons_u24lambda_u249.imageTwo.setImageResource(R.drawable.ic_train_filter_selected);
                return;
            case 3:
                $this$updateFilterIcons_u24lambda_u249.imageOne.setImageResource(R.drawable.ic_st_filter);
                $this$updateFilterIcons_u24lambda_u249.imageTwo.setImageResource(R.drawable.ic_train_filter);
                return;
            // Ordinals above 3 leave both drawables as they were.
            default:
                return;
        }
    }

    /** The view model, for the listeners that act on this screen. */
    public final GpsPermissionGrantedCicoViewModel requireViewModel() {
        return getViewModel();
    }
}
