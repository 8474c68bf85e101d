/*
 * Lists the departures of one stop, optionally limited to chosen line numbers. The departures view
 * model is created lazily and scoped to this fragment. initViews starts a load only when
 * routeStops holds no value, then observes routeStops on the view lifecycle. Each non-null
 * emission is stored in allDepartures and then either passed through the current line filter or
 * shown whole, sorted. filterByLines saves the filter, so later emissions are filtered the same
 * way.
 */
package app.timetable2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import databinding.NextDeparturesBinding;

import departure.ExtendedPlannedDeparture;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel;

import app.planner.FunctionObserver;

import androidx.lifecycle.ViewModelKt;

import trip.planner.stopinfo.BottomSheetStopInfoFragment;
import trip.planner.stopinfo.BottomSheetStopInfoFragment.NavigationListener;
import trip.planner.stopinfo.TimeTableListLoader;

import app.timetable.LineDepartureAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;


public final class TimeTableListFragment extends HiltFragmentAlt {

    /**
     * Latest non-null list from routeStops; while it is still null, filterByLines finds no
     * departures and shows an empty list.
     */
    public List<ExtendedPlannedDeparture> allDepartures;

    /**
     * Null means no filter; once filterByLines sets it, it stays in effect for every later
     * emission.
     */
    public List<String> lineFilter;

    public static final int DEFAULT_FILTER_MODE = 0;

    public final int stopId;
    public final String stopName;
    public final int routeId;
    public final int tripId;
    public final NavigationListener navCallback;
    public NextDeparturesBinding binding;
    public LinkedHashMap cache;
    /**
     * Resolved on the first getValue call; because it is scoped to this fragment's ViewModelStore,
     * it outlives view recreation but not the fragment.
     */
    public final Lazy viewModel;


    public TimeTableListFragment(int stopId, String stopName, int routeId, int tripId, BottomSheetStopInfoFragment.NavigationListener listener) {
        super();

        cache = new LinkedHashMap();
        Intrinsics.checkNotNullParameter(stopName, "stopName");
        Intrinsics.checkNotNullParameter(listener, "navCallback");
        this.stopId = stopId;
        this.stopName = stopName;
        this.routeId = routeId;
        this.tripId = tripId;
        this.navCallback = listener;


        OwnerProvider ownerProvider = new OwnerProvider(this);
        // Both providers reach the view model owner through the same OwnerProvider, so the store
        // and the factory come from this fragment.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeparturesViewModel.class), new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProvider, this));
    }

    @Override
    public final View bindContentView2() {
        // Inflated with no parent and not attached; the caller is expected to place the returned
        // root.
        View view = getLayoutInflater().inflate(R.layout.fragment_time_table_list, null, false);
        // i follows the ID being checked, so the exception names the first missing view; if the
        // recycler view is absent, i is still time_table_list_rv when it is thrown.
        int i = R.id.time_table_list_pb;
        LottieAnimationView progressView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.time_table_list_pb);
        if (progressView != null) {
            i = R.id.time_table_list_rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.time_table_list_rv);
            if (recyclerView != null) {
                i = R.id.time_table_list_tv_error_message;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.time_table_list_tv_error_message);
                if (textView != null) {
                    this.binding = new NextDeparturesBinding((ConstraintLayout) view, progressView, recyclerView, 1);
                    ConstraintLayout root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        // Reached only when one of the three required child views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void initObservers() {
        DeparturesViewModel departureViewModel = (DeparturesViewModel)this.viewModel.getValue();
        departureViewModel.logScreen("TimeTableListFragment screen");
    }

    @Override
    public final void initViews() {
        // Skipping the load when data is already present stops a recreated view from fetching the
        // departures again.
        if (((DeparturesViewModel) this.viewModel.getValue()).routeStops.getValue() == null) {
            DeparturesViewModel departureViewModel = (DeparturesViewModel)this.viewModel.getValue();
            departureViewModel.getClass();
            TimetableLaunches.launchTimeTableListLoader(departureViewModel, this.stopId, this.tripId);
        }

        DeparturesViewModel departureViewModel = (DeparturesViewModel)this.viewModel.getValue();
        LiveData routeStops = departureViewModel.routeStops;

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Runs for every routeStops emission while the view lifecycle is active.
        final class RouteStopsObserver extends Lambda implements Function1 {
            public RouteStopsObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object receiver) {
                List departures =  (List) receiver;
                // A null emission is ignored, so the previously shown list stays on screen.
                if (departures != null) {
                    TimeTableListFragment.this.allDepartures = departures;

                    List<String> lineFilter = TimeTableListFragment.this.lineFilter;
                    if (lineFilter != null) {
                        TimeTableListFragment.this.filterByLines(lineFilter);
                    } else {
                        TimeTableListFragment.this.showDepartures(CollectionsKt.sortedWith(departures, new LineNumberComparator<>()));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        RouteStopsObserver observer = new RouteStopsObserver();
        // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        routeStops.observe(lifecycleOwner, new FunctionObserver(observer, 5));
    }

    /**
     * Replaces the adapter and layout manager on every call, hides the progress bar (GONE) and
     * shows the list (VISIBLE); throws if called before bindContentView2 has set binding.
     */
    public final void showDepartures(List<ExtendedPlannedDeparture> departures) {
        NextDeparturesBinding binding = this.binding;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setAdapter(new LineDepartureAdapter(departures, this.stopId, this.stopName, this.routeId, this.navCallback));
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            // binding is read again before each use, and each read throws when it is null.
            NextDeparturesBinding binding2 = this.binding;
            if (binding2 != null) {
                binding2.progressBar.setVisibility(8);
                NextDeparturesBinding binding3 = this.binding;
                if (binding3 != null) {
                    binding3.recyclerView.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * For each requested line in turn, appends the departures whose line number string equals it;
     * a repeated line adds its departures twice, so ["5","5"] shows each line-5 departure twice,
     * and an empty list shows nothing.
     */
    public final void filterByLines(List<String> lines) {
        lineFilter = lines;

        ArrayList filteredDepartures = new ArrayList();

        for (String lineNumber : lines) {
            Iterable departures = allDepartures;
            if (departures != null) {
                ArrayList result = new ArrayList();
                for (Object element : departures) {
                    if (Intrinsics.areEqual(((ExtendedPlannedDeparture)element).trip.getLine().getLineNumberString(), lineNumber)) {
                        result.add(element);
                    }
                }
                filteredDepartures.addAll(result);
            }
        }

        // Sorting by line number string drops the order in which lines were requested; because
        // sortedWith is stable, departures of the same line keep their order from allDepartures.
        List<ExtendedPlannedDeparture> sortedDepartures = CollectionsKt.sortedWith(filteredDepartures, new DepartureComparator<>());
        showDepartures(sortedDepartures);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied together with the view so that entries do not outlive the view they belong to.
        this.cache.clear();
    }
}
