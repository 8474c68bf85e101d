/*
 * Shows the departures of one line at a stop for a day chosen by an offset from today. The
 * constructor stores the line-at-stop details, navigation listener and offset, and wires a lazily
 * created TimeTableViewModel through the Hilt-aware factory from HiltFragmentBase. bindContentView
 * builds the binding, initObservers configures the list, and initViews computes the target date,
 * starts a load coroutine and, for offsets 1, 2 and 3 only, observes one of three LiveData lists,
 * rebuilding the adapter on each emission. Other offsets start the load but register no observer,
 * so no adapter is ever set.
 */
package ui.timetable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.planner.FunctionObserver;
import app.timetable.DepartureAdapter2;
import app.timetable3.TimeTableFromStopSuspend;

import databinding.ContractRow;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel;

import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop;
import trip.planner.stopinfo.BottomSheetStopInfoFragment.NavigationListener;

public final class TimeTableWorkDayFragment
        extends HiltFragmentBase
{
    public static final int ZERO;
    public final DetailsLineAtStop detailsLineAtStop;
    /**
     * Emptied in onDestroyView along with the view.
     */
    public LinkedHashMap cache;
    /**
     * Number of days added to today. Offsets 1, 2 and 3 each select a different LiveData in
     * initViews; any other value still triggers the load but observes nothing.
     */
    public final int dayOffset;
    /**
     * Lazy ViewModel. initObservers here never reads it, so initViews is where this class first
     * calls getValue and creates it.
     */
    public final Lazy viewModel;
    /**
     * Handed unchanged to each DepartureAdapter2 built by the three callbacks; the constructor
     * does not require it to be non-null.
     */
    public final NavigationListener direction;
    /**
     * Assigned only by bindContentView; every reader before that throws an uninitialized-property
     * exception.
     */
    public ContractRow binding;

    static {
        ZERO = 0;
    }

    @Override
    public final View bindContentView()
    {
        FrameLayout frameLayout;
        // Inflated without a parent, so the root's layout params are left for the framework to set
        // when it attaches the view.
        View view = getLayoutInflater().inflate(R.layout.fragment_time_table_work_day, null, false);
        int n = R.id.time_table_work_day_rv;
        RecyclerView recyclerView;
        // A layout without this RecyclerView id makes the method throw a NullPointerException
        // carrying the resource name.
        if ((recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n)) == null)
        {
            String s = view.getResources().getResourceName(n);
            throw new NullPointerException("Missing required view with ID: ".concat(s));
        }
        // Same binding class as the today fragment, with a different value in the third argument.
        this.binding = new ContractRow((FrameLayout)view, recyclerView, 1);

        ContractRow binding = this.binding;
        frameLayout = binding.getRoot();

        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return (View)frameLayout;
    }

    @Override
    public final void initObservers()
    {
        ContractRow binding = this.binding;
        // Throws if bindContentView has not run yet, since the binding is only assigned there.
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Lets RecyclerView avoid re-measuring itself each time the adapter's data changes.
        binding.recyclerView.setHasFixedSize(true);
        ContractRow binding2 = this.binding;
        if (binding2 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding2.recyclerView;
        // requireContext throws when detached. When attached, it returns the wrapped context from
        // the base's getContext.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    public final void initViews()
    {
        // Date of the requested day, counted in days from today
        Calendar calendar = Calendar.getInstance();
        // Field 5 is Calendar.DATE, so the offset moves the current moment by whole days, carrying
        // over month and year ends. For example, offset 2 gives the same time of day two days from
        // now, and a negative offset goes back.
        calendar.add(5, this.dayOffset);
        Date date = calendar.getTime();
        if (date != null) {
            TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.getValue();
            DetailsLineAtStop details = this.detailsLineAtStop;
            int offset = this.dayOffset;
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(details, "detailsLineAtStop");
            // Passes both the computed date and the raw offset. The coroutine runs in
            // viewModelScope, so it is tied to the ViewModel rather than to this view.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeTableFromStopSuspend(viewModel, details, date, offset, null));
        }

        // Each day offset observes its own departures list
        int offset = this.dayOffset;
        // Dispatch on the offset: 1 observes selectedDepartures, 2 filteredDepartures and 3
        // departuresByDay. Offset 0, for example, fails all three tests and returns after only
        // starting the load.
        if (offset != 1) {
            if (offset != 2) {
               if (offset != 3) {
                   // Any offset other than 1, 2 or 3 leaves here with no observer registered and
                   // the RecyclerView without an adapter.
                   return;
               }
                TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.getValue();
                final class DayDeparturesCallback extends Lambda implements Function1 {
                    public DayDeparturesCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        List list = (List) o;
                        ContractRow binding = TimeTableWorkDayFragment.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = binding.recyclerView;
                        // A null list from departuresByDay throws here before any adapter is
                        // built.
                        Intrinsics.checkNotNullExpressionValue(list, "plannedDepartures");
                        int stopId = TimeTableWorkDayFragment.this.detailsLineAtStop.stopId;
                        TimeTableWorkDayFragment fragment = TimeTableWorkDayFragment.this;
                        // The fourth argument is false in all three callbacks here, where the
                        // today fragment passes true.
                        recyclerView.setAdapter(new DepartureAdapter2(list, stopId, fragment.direction, false));
                        return Unit.INSTANCE;
                    }
                }
                // Tied to the view lifecycle owner, so updates stop when the view is destroyed and
                // a recreated view subscribes again through initViews.
                viewModel.departuresByDay.observe(getViewLifecycleOwner(), new FunctionObserver(new DayDeparturesCallback(), 8));
            } else {
                TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.getValue();
                final class FilteredDeparturesCallback extends Lambda implements Function1 {
                    public FilteredDeparturesCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        List list = (List) o;
                        ContractRow binding = TimeTableWorkDayFragment.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = binding.recyclerView;
                        // A null emission from filteredDepartures throws instead of reaching the
                        // adapter.
                        Intrinsics.checkNotNullExpressionValue(list, "plannedDepartures");
                        int stopId = TimeTableWorkDayFragment.this.detailsLineAtStop.stopId;
                        TimeTableWorkDayFragment fragment = TimeTableWorkDayFragment.this;
                        // A new adapter replaces the old one on every emission rather than
                        // updating it in place.
                        recyclerView.setAdapter(new DepartureAdapter2(list, stopId, fragment.direction, false));
                        return Unit.INSTANCE;
                    }
                }
                // Observed with the view lifecycle owner, so no callback runs after the view is
                // destroyed.
                viewModel.filteredDepartures.observe(getViewLifecycleOwner(), new FunctionObserver(new FilteredDeparturesCallback(), 7));
            }
        } else {
            TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.getValue();
            final class SelectedDeparturesCallback extends Lambda implements Function1 {
                public SelectedDeparturesCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    List list = (List) o;
                    ContractRow binding = TimeTableWorkDayFragment.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.recyclerView;
                    // A null list from selectedDepartures throws here.
                    Intrinsics.checkNotNullExpressionValue(list, "plannedDepartures");
                    int stopId = TimeTableWorkDayFragment.this.detailsLineAtStop.stopId;
                    TimeTableWorkDayFragment fragment = TimeTableWorkDayFragment.this;
                    recyclerView.setAdapter(new DepartureAdapter2(list, stopId, fragment.direction, false));
                    return Unit.INSTANCE;
                }
            }
            // Registered against the view lifecycle owner, so the subscription ends with the view.
            viewModel.selectedDepartures.observe(getViewLifecycleOwner(), new FunctionObserver(new SelectedDeparturesCallback(), 6));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    public TimeTableWorkDayFragment(
            DetailsLineAtStop detailsLineAtStop,
            NavigationListener navigationListener,
            int offset
    ) {
        super();
        // The details are required and are checked before any field is assigned.
        Intrinsics.checkNotNullParameter(detailsLineAtStop, "detailsLineAtStop");
        cache = new LinkedHashMap<>();
        this.detailsLineAtStop = detailsLineAtStop;
        this.direction = navigationListener;
        // Stored without a range check; out-of-range values reach initViews and take its early
        // return.
        this.dayOffset = offset;
        final FragmentProvider ownerProducer = new FragmentProvider(this);
        // Store and factory come from this fragment through the shared owner producer, and extras
        // come from getDefaultViewModelCreationExtras. The factory therefore resolves to the
        // base's Hilt-aware override.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TimeTableViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProducer, this));
    }

    /**
     * Returns the fragment it was built with. The store and factory providers share it, so they
     * resolve against the same owner.
     */
    private static final class FragmentProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Uses the owner's default factory when it offers one. Otherwise it falls back to the
     * fragment's getDefaultViewModelProviderFactory(), which the Hilt base overrides.
     */
    private static final class ViewModelFactoryProvider extends Lambda implements Function0 {

        private final Function0 fragmentProvider;
        private final Fragment fragment;
        ViewModelFactoryProvider(FragmentProvider fragmentProvider, Fragment fragment) {
            super(0);
            this.fragmentProvider = fragmentProvider;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory;
            // The owner is this fragment, which implements HasDefaultViewModelProviderFactory, so
            // the first branch normally supplies the factory.
            Object owner = this.fragmentProvider.invoke();
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Returns the store of the owner from FragmentProvider. The cast fails if that owner is not a
     * ViewModelStoreOwner.
     */
    private static final class ViewModelStoreProvider extends Lambda implements Function0 {
        private final Function0 fragmentProvider;
        ViewModelStoreProvider(FragmentProvider fragmentProvider) {
            super(0);
            this.fragmentProvider = fragmentProvider;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.fragmentProvider.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

}
