/*
 * Shows today's departures of one line at a stop in a vertical list. The constructor takes the
 * line-at-stop details and a navigation listener and sets up a lazily created TimeTableViewModel,
 * stored in this fragment and built by the Hilt-aware factory from HiltFragmentBaseTwo.
 * bindContentView inflates the layout and keeps the binding, initObservers configures the list,
 * and initViews starts the load coroutine and observes the departures LiveData, replacing the
 * adapter each time a new list arrives. The binding must exist before initObservers, initViews or
 * any LiveData callback reads it.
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
import app.timetable3.TimeTableTodaySuspend;

import databinding.ContractRow;

import java.util.LinkedHashMap;
import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel;

import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop;
import trip.planner.stopinfo.BottomSheetStopInfoFragment.NavigationListener;

public final class TimeTableTodayFragment
        extends HiltFragmentBaseTwo
{
    public static final int ZERO;
    public final DetailsLineAtStop detailsLineAtStop;
    public LinkedHashMap cache;
    /**
     * Kotlin Lazy: the ViewModel is created on the first getValue call, which in this class
     * happens in initObservers or initViews, whichever runs first.
     */
    public final Lazy viewModel;
    /**
     * Passed unchanged to every DepartureAdapter2 this fragment builds. The constructor accepts
     * null here, unlike the details.
     */
    public final NavigationListener direction;
    /**
     * Assigned only in bindContentView; until then every reader throws an uninitialized-property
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
        // Inflated with no parent, so the root gets no layout params until the framework attaches
        // it.
        View view = getLayoutInflater().inflate(R.layout.fragment_time_table_today, null, false);
        int n = R.id.time_table_today_rv;
        RecyclerView recyclerView;
        // The layout must contain a RecyclerView with this id. If it is absent, the method throws
        // a NullPointerException naming the resource rather than building a partial binding.
        if ((recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n)) == null)
        {
            String s = view.getResources().getResourceName(n);
            throw new NullPointerException("Missing required view with ID: ".concat(s));
        }
        this.binding = new ContractRow((FrameLayout)view, recyclerView, 0);

        ContractRow binding = this.binding;
        frameLayout = binding.getRoot();

        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return (View)frameLayout;
    }

    @Override
    public final void initObservers()
    {
        TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.getValue();
        viewModel.logScreen("TimeTableTodayFragment screen");
        ContractRow binding = this.binding;
        // Fails fast if bindContentView has not run yet, since the binding is only assigned there.
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        binding.recyclerView.setHasFixedSize(true);
        ContractRow binding2 = this.binding;
        if (binding2 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding2.recyclerView;
        // requireContext throws if the fragment is detached. When attached, it goes through the
        // base's getContext and yields the wrapped context.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    public final void initViews()
    {
        TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.getValue();
        DetailsLineAtStop details = this.detailsLineAtStop;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(details, "detailsLineAtStop");
        // Runs in viewModelScope, so the load is tied to the ViewModel's lifetime rather than to
        // this view. The observer below only renders whatever departures emits.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimeTableTodaySuspend(viewModel, details, null));

        TimeTableViewModel viewModel2 = (TimeTableViewModel) this.viewModel.getValue();
        // Called with each list departures emits. It builds a new adapter each time rather than
        // updating the previous one.
        final class TodayDeparturesCallback extends Lambda implements Function1 {
            public TodayDeparturesCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                List list = (List) o;
                ContractRow binding = TimeTableTodayFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = binding.recyclerView;
                // A null emission throws here instead of reaching the adapter.
                Intrinsics.checkNotNullExpressionValue(list, "plannedDepartures");
                int stopId = TimeTableTodayFragment.this.detailsLineAtStop.stopId;
                TimeTableTodayFragment fragment = TimeTableTodayFragment.this;
                // The last argument is true here, while the work-day fragment passes false to the
                // same adapter.
                recyclerView.setAdapter(new DepartureAdapter2(list, stopId, fragment.direction, true));
                return Unit.INSTANCE;
            }
        }
        // Bound to the view lifecycle owner, so callbacks stop once the view is destroyed and each
        // recreated view registers a fresh observer.
        viewModel2.departures.observe(getViewLifecycleOwner(), new FunctionObserver(new TodayDeparturesCallback(), 9));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    public TimeTableTodayFragment(
            DetailsLineAtStop detailsLineAtStop,
            NavigationListener navigationListener
    ) {
        super();
        // The details are required; a null value is rejected before any field is set.
        Intrinsics.checkNotNullParameter(detailsLineAtStop, "detailsLineAtStop");
        cache = new LinkedHashMap<>();
        this.detailsLineAtStop = detailsLineAtStop;
        this.direction = navigationListener;
        final FragmentProvider ownerProducer = new FragmentProvider(this);
        // Wires the lazy ViewModel: store and factory both come from this fragment through the
        // shared owner producer, and creation extras come from getDefaultViewModelCreationExtras.
        // A Fragment implements HasDefaultViewModelProviderFactory, so the factory resolves to the
        // base's Hilt-aware override.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TimeTableViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProducer, this));

    }

    /**
     * Owner producer that returns the fragment it was built with. The store and factory providers
     * share it, so both resolve against the same owner.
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
     * Uses the owner's default factory when available, otherwise the fragment's
     * getDefaultViewModelProviderFactory(), which the
     * Hilt base overrides.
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
            // Here the owner is this fragment itself, so the instanceof branch is the one that
            // normally supplies the factory.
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
     * Casts the owner to ViewModelStoreOwner to read its store. An owner of any other type fails the cast.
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
