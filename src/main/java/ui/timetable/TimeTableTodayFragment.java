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
import app.timetable3.TimeTableTodaySuspend;

import bd.l_2;
import bd.m_2;
import bd.v_2;

import databinding.ContractRow;

import java.util.LinkedHashMap;
import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.time_table.TimeTableViewModel;

import trip.planner.stopinfo.BottomSheetStopInfoFragment.DetailsLineAtStop;
import trip.planner.stopinfo.BottomSheetStopInfoFragment.NavigationListener;

import x5.lb_2;

/**
 * Today's planned departures at one stop. Unlike the work-day tab it has no day offset and always
 * observes departures.
 */
public final class TimeTableTodayFragment
        extends HiltFragmentBaseTwo
{
    public static final int ZERO;
    public final DetailsLineAtStop detailsLineAtStop;
    public LinkedHashMap cache;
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
        // Inflated without a parent. A layout missing the RecyclerView throws with its resource
        // name.
        View view = e0().inflate(R.layout.fragment_time_table_today, null, false);
        int n = R.id.time_table_today_rv;
        RecyclerView recyclerView;
        if ((recyclerView = (RecyclerView) lb_2.d(view, n)) == null)
        {
            String s = view.getResources().getResourceName(n);
            throw new NullPointerException("Missing required view with ID: ".concat(s));
        }
        this.binding = new ContractRow((FrameLayout)view, recyclerView, 0);

        ContractRow binding = this.binding;
        frameLayout = binding.a();

        l_2.e(frameLayout, "binding.root");
        return (View)frameLayout;
    }

    @Override
    public final void initObservers()
    {
        // Logs the screen each time observers are set up, before the binding check.
        TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.a();
        viewModel.logScreen("TimeTableTodayFragment screen");
        // binding comes only from bindContentView, so this must run after it or it throws.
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
        TimeTableViewModel viewModel = (TimeTableViewModel) this.viewModel.a();
        DetailsLineAtStop details = this.detailsLineAtStop;
        viewModel.getClass();
        l_2.f(details, "detailsLineAtStop");
        // Starts today's load in the view model's scope. Unlike the work-day tab, no date or
        // offset is passed.
        s0_2.s(se.a_2.e(viewModel), null, 0,
                new TimeTableTodaySuspend(viewModel, details, null), 3);

        TimeTableViewModel viewModel2 = (TimeTableViewModel) this.viewModel.a();
        final class TodayDeparturesCallback extends m_2 implements ad.l_2 {
            public TodayDeparturesCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                List list = (List) o;
                // Reads binding at emission time, so the current view's binding is used.
                ContractRow binding = TimeTableTodayFragment.this.binding;
                if (binding == null) {
                    l_2.l("binding");
                    throw null;
                }
                RecyclerView recyclerView = binding.recyclerView;
                l_2.e(list, "plannedDepartures");
                int stopId = TimeTableTodayFragment.this.detailsLineAtStop.stopId;
                TimeTableTodayFragment fragment = TimeTableTodayFragment.this;
                // Each emission sets a fresh adapter over the whole list. true here where the
                // work-day tab passes false.
                recyclerView.setAdapter(new DepartureAdapter2(list, stopId, fragment.direction, true));
                return pc.j_2.a;
            }
        }
        viewModel2.departures.e(k0(), new FunctionObserver(new TodayDeparturesCallback(), 9));
    }

    @Override
    public final void x0() {
        T = true;
        // Empties the map when this hook runs. The instance itself is kept, since only the
        // constructor creates it.
        this.cache.clear();
    }

    public TimeTableTodayFragment(
            DetailsLineAtStop detailsLineAtStop,
            NavigationListener navigationListener
    ) {
        super();
        l_2.f(detailsLineAtStop, "detailsLineAtStop");
        cache = new LinkedHashMap<>();
        this.detailsLineAtStop = detailsLineAtStop;
        this.direction = navigationListener;
        // Store and factory both come from this fragment, so the view model is scoped to it and
        // not to the activity.
        final FragmentProvider ownerProducer = new FragmentProvider(this);
        this.viewModel = s0_2.j(this, v_2.a(TimeTableViewModel.class),
                new ViewModelStoreProvider(ownerProducer),
                new ViewModelFactoryProvider(ownerProducer, this)
        );

    }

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
     * Uses the owner's default factory when available, otherwise the fragment's l(), which the
     * Hilt base overrides.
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
     * Casts the owner to y0_2 to read its store. An owner of any other type fails the cast.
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
