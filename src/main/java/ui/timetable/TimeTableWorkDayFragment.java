package ui.timetable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.p_2;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.t0;
import androidx.lifecycle.v0;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.planner.FunctionObserver;
import app.timetable.DepartureAdapter2;
import app.timetable3.TimeTableFromStopSuspend;

import bd.l_2;
import bd.m_2;
import bd.v_2;

import databinding.ContractRow;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel;

import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop;
import trip.planner.stopinfo.BottomSheetStopInfoFragment.NavigationListener;

import x5.lb_2;

/**
 * Shows planned departures at one stop for a day counted from today. dayOffset also picks which
 * view-model list feeds the adapter.
 */
public final class TimeTableWorkDayFragment
        extends HiltFragmentBase
{
    public static final int ZERO;
    public final DetailsLineAtStop detailsLineAtStop;
    public LinkedHashMap cache;
    public final int dayOffset;
    public final t0 viewModel;
    public final NavigationListener direction;
    public ContractRow binding;

    static {
        ZERO = 0;
    }

    @Override
    public final View bindContentView()
    {
        FrameLayout frameLayout;
        // Inflated without a parent. The root FrameLayout is returned for the caller to attach.
        View view = e0().inflate(R.layout.fragment_time_table_work_day, null, false);
        int n = R.id.time_table_work_day_rv;
        RecyclerView recyclerView;
        // A layout without the RecyclerView throws, naming the missing resource, instead of
        // failing later.
        if ((recyclerView = (RecyclerView) lb_2.d(view, n)) == null)
        {
            String s = view.getResources().getResourceName(n);
            throw new NullPointerException("Missing required view with ID: ".concat(s));
        }
        this.binding = new ContractRow((FrameLayout)view, recyclerView, 1);

        ContractRow binding = this.binding;
        frameLayout = binding.a();

        l_2.e(frameLayout, "binding.root");
        return (View)frameLayout;
    }

    @Override
    public final void initObservers()
    {
        // binding is set only in bindContentView, so this must run after it or it throws.
        ContractRow binding = this.binding;
        if (binding == null)
        {
            l_2.l("binding");
            throw null;
        }
        binding.recyclerView.setHasFixedSize(true);
        ContractRow binding2 = this.binding;
        if (binding2 == null)
        {
            l_2.l("binding");
            throw null;
        }
        RecyclerView recyclerView = binding2.recyclerView;
        P0();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
    }

    @Override
    public final void initViews()
    {
        // Date of the requested day, counted in days from today
        Calendar calendar = Calendar.getInstance();
        // Field 5 is Calendar.DATE, so whole days are added with month rollover. For example,
        // offset 2 on the 30th of a 31-day month gives the 1st of the next month.
        calendar.add(5, this.dayOffset);
        Date date = calendar.getTime();
        if (date != null) {
            TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.a();
            DetailsLineAtStop details = this.detailsLineAtStop;
            int offset = this.dayOffset;
            viewModel.getClass();
            l_2.f(details, "detailsLineAtStop");
            // Starts the load for this date and offset in the view model's scope.
            s0_2.s(se.a_2.e(viewModel), null, 0,
                    new TimeTableFromStopSuspend(viewModel, details, date, offset, null), 3);
        }

        // Each day offset observes its own departures list
        int offset = this.dayOffset;
        // Offset 1 observes selectedDepartures, 2 observes filteredDepartures and 3 observes
        // departuresByDay. Any other offset still starts the load above but attaches no observer,
        // so the list never gets an adapter.
        if (offset != 1) {
            if (offset != 2) {
               if (offset != 3) {
                   return;
               }
                TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.a();
                final class DayDeparturesCallback extends m_2 implements ad.l_2 {
                    public DayDeparturesCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        List list = (List) o;
                        // binding is read on each emission rather than captured, so the current
                        // view's binding is the one used.
                        ContractRow binding = TimeTableWorkDayFragment.this.binding;
                        if (binding == null) {
                            l_2.l("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = binding.recyclerView;
                        l_2.e(list, "plannedDepartures");
                        int stopId = TimeTableWorkDayFragment.this.detailsLineAtStop.stopId;
                        TimeTableWorkDayFragment fragment = TimeTableWorkDayFragment.this;
                        // Every emission replaces the adapter with a new one over the full list.
                        // false here differs from the today tab, which passes true.
                        recyclerView.setAdapter(new DepartureAdapter2(list, stopId, fragment.direction, false));
                        return pc.j_2.a;
                    }
                }
                viewModel.departuresByDay.e(k0(), new FunctionObserver(new DayDeparturesCallback(), 8));
            } else {
                TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.a();
                final class FilteredDeparturesCallback extends m_2 implements ad.l_2 {
                    public FilteredDeparturesCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        List list = (List) o;
                        ContractRow binding = TimeTableWorkDayFragment.this.binding;
                        if (binding == null) {
                            l_2.l("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = binding.recyclerView;
                        l_2.e(list, "plannedDepartures");
                        int stopId = TimeTableWorkDayFragment.this.detailsLineAtStop.stopId;
                        TimeTableWorkDayFragment fragment = TimeTableWorkDayFragment.this;
                        recyclerView.setAdapter(new DepartureAdapter2(list, stopId, fragment.direction, false));
                        return pc.j_2.a;
                    }
                }
                viewModel.filteredDepartures.e(k0(), new FunctionObserver(new FilteredDeparturesCallback(), 7));
            }
        } else {
            TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.a();
            final class SelectedDeparturesCallback extends m_2 implements ad.l_2 {
                public SelectedDeparturesCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    List list = (List) o;
                    ContractRow binding = TimeTableWorkDayFragment.this.binding;
                    if (binding == null) {
                        l_2.l("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.recyclerView;
                    l_2.e(list, "plannedDepartures");
                    int stopId = TimeTableWorkDayFragment.this.detailsLineAtStop.stopId;
                    TimeTableWorkDayFragment fragment = TimeTableWorkDayFragment.this;
                    recyclerView.setAdapter(new DepartureAdapter2(list, stopId, fragment.direction, false));
                    return pc.j_2.a;
                }
            }
            viewModel.selectedDepartures.e(k0(), new FunctionObserver(new SelectedDeparturesCallback(), 6));
        }
    }

    @Override
    public final void x0() {
        T = true;
        // Empties the map when this hook runs. The map is created only in the constructor, so the
        // same instance is reused afterwards.
        this.cache.clear();
    }

    public TimeTableWorkDayFragment(
            DetailsLineAtStop detailsLineAtStop,
            NavigationListener navigationListener,
            int offset
    ) {
        super();
        l_2.f(detailsLineAtStop, "detailsLineAtStop");
        cache = new LinkedHashMap<>();
        this.detailsLineAtStop = detailsLineAtStop;
        this.direction = navigationListener;
        this.dayOffset = offset;
        // Owner is this fragment, so the store and the factory both come from it and not from the
        // activity.
        final FragmentProvider ownerProducer = new FragmentProvider(this);
        this.viewModel = s0_2.j(this, v_2.a(TimeTableViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                new ViewModelFactoryProvider(ownerProducer, this)
        );
    }

    /**
     * Hands the owner fragment to the store and factory providers.
     */
    private static final class FragmentProvider extends m_2 implements ad.a_2 {
        private final p_2 fragment;

        FragmentProvider(p_2 fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object j() {
            return fragment;
        }
    }

    /**
     * Uses the owner's default factory when it offers one. Otherwise it falls back to the
     * fragment's l(), which the Hilt base overrides.
     */
    private static final class ViewModelFactoryProvider extends m_2 implements ad.a_2 {

        private final ad.a_2 fragmentProvider;
        private final p_2 fragment;
        ViewModelFactoryProvider(FragmentProvider fragmentProvider, p_2 fragment) {
            super(0);
            this.fragmentProvider = fragmentProvider;
            this.fragment = fragment;
        }

        @Override
        public final Object j() {
            v0.b_2 factory;
            Object owner = this.fragmentProvider.j();
            if (owner instanceof k_2) {
                factory = ((k_2) owner).l();
            } else {
                factory = null;
            }
            if (factory == null) {
                factory = this.fragment.l();
            }
            l_2.e(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Returns the store of the owner from FragmentProvider. The cast fails if that owner is not a
     * y0_2.
     */
    private static final class ViewModelStoreProvider extends m_2 implements ad.a_2 {
        private final ad.a_2 fragmentProvider;
        ViewModelStoreProvider(FragmentProvider fragmentProvider) {
            super(0);
            this.fragmentProvider = fragmentProvider;
        }

        @Override
        public final Object j() {
            x0_2 store = ((y0_2) this.fragmentProvider.j()).v();
            l_2.e(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

}
