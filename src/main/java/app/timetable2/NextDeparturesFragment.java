package app.timetable2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k_2;
import androidx.lifecycle.t0;
import androidx.lifecycle.v0;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.planner.FunctionObserver;
import app.timetable.DepartureAdapter;

import bd.l_2;
import bd.v_2;

import binding.NextDeparturesBinding;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import pc.j_2;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel;

import trip.planner.stopinfo.BottomSheetStopInfoFragment;
import trip.planner.stopinfo.PlannedDeparturesFetch;

import x5.lb_2;

/**
 * Lists planned departures for one plan and direction, and pushes the current minute to the
 * adapter on every clock tick.
 */
public final class NextDeparturesFragment extends HiltFragment {
    public static final int DEFAULT_OFFSET = 0;
    public NextDeparturesBinding binding;
    public List<PlannedDeparture> departures;
    public final int direction;
    public DepartureAdapter plannedDeparturesAdapter;
    public final int planId;
    public final t0 viewModel;
    public final BottomSheetStopInfoFragment.NavigationListener navCallback;
    public final BroadcastReceiver timeTickReceiver;

    public LinkedHashMap itemCache = new LinkedHashMap();

    public NextDeparturesFragment(int planId, int direction, BottomSheetStopInfoFragment.NavigationListener navCallback) {
        l_2.f(navCallback, "navCallback");
        this.planId = planId;
        this.direction = direction;
        this.navCallback = navCallback;
        // This owner producer returns the fragment itself, so the view model lives in this
        // fragment's store, not the activity's.
        final ad.a_2 function0 = new ad.a_2() {
            @Override
            public final Object j() {
                return NextDeparturesFragment.this;
            }
        };
        this.viewModel = s0_2.j(this, v_2.a(DeparturesViewModel.class), new ad.a_2() {
            @Override
            public final Object j() {
                x0_2 viewModelStore = ((y0_2) function0.j()).v();
                l_2.e(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, new ad.a_2() {
            @Override
            public final Object j() {
                // The owner's own default factory is used if it has one. Otherwise this fragment's
                // factory is used, and the fallback is never null.
                Object owner = function0.j();
                k_2 hasFactory = null;
                if (owner instanceof k_2) {
                   hasFactory = (k_2) owner;
                }

                v0.b_2 factory;
                if (hasFactory != null) {
                    factory = hasFactory.l();
                } else {
                    factory = null;
                }

                if (factory == null) {
                    factory = NextDeparturesFragment.this.l();
                }

                l_2.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return factory;
            }
        });
        // TIME_TICK arrives once a minute and can only be received by a receiver registered at
        // runtime, as done in C0.
        this.timeTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                l_2.f(intent, "intent");
                if (id.i_2.W(intent.getAction(), "android.intent.action.TIME_TICK", false)) {
                    Log.d("StopInfoFragment", "onReceive ACTION_TIME_TICK");
                    // Ticks that arrive before the first departure list has been shown are
                    // ignored.
                    if (plannedDeparturesAdapter != null) {
                        Log.d("StopInfoFragment", "plannedDeparturesAdapter is Initialized send time shift");

                        DepartureAdapter adapter = plannedDeparturesAdapter;
                        if (adapter != null) {
                            Calendar calendar = Calendar.getInstance(Locale.getDefault());
                            // Field 13 is Calendar.SECOND. Zeroing it aligns the time to the
                            // minute, so 14:05:37 becomes 14:05:00. Milliseconds are left
                            // unchanged.
                            calendar.set(13, 0);
                            Date time = calendar.getTime();
                            l_2.e(time, "getInstance(Locale.getDe\u2026D, 0) }\n            .time");
                            adapter.clockTime = time;
                            adapter.updateClockTime();
                        } else {
                            l_2.l("plannedDeparturesAdapter");
                            throw null;
                        }
                    }
                }
            }
        };
    }

    @Override
    public final void B0() {
        this.T = true;
        Context context = a0();
        if (context != null) {
            context.unregisterReceiver(timeTickReceiver);
        }

    }

    @Override
    public final void C0() {
        this.T = true;
        Context context = a0();
        if (context != null)   {
            // From this registration until the unregister in B0, the adapter gets minute updates.
            context.registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
        }
    }

    /**
     * The views are checked in order: progress bar, list, error text. The exception names the
     * first one missing. The error text is checked but not kept in the binding.
     */
    @Override
    public final View bindContentView2() {
        View view = this.e0().inflate(R.layout.fragment_next_departures, null, false);
        int viewId = R.id.next_departures_pb;
        LottieAnimationView progressBar = (LottieAnimationView) lb_2.d(view, R.id.next_departures_pb);
        if (progressBar != null) {
            viewId = R.id.next_departures_rv;
            RecyclerView recyclerView = (RecyclerView) lb_2.d(view, R.id.next_departures_rv);
            if (recyclerView != null) {
                viewId = R.id.next_departures_tv_error_message;
                if ((TextView) lb_2.d(view, R.id.next_departures_tv_error_message) != null) {
                    this.binding = new NextDeparturesBinding((ConstraintLayout) view, progressBar, recyclerView, 0);
                    ConstraintLayout root = this.binding.getRoot();
                    l_2.e(root, "binding.root");
                    return root;
                }
            }
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
        ((DeparturesViewModel) viewModel.a()).logScreen("NextDeparturesFragment screen");
    }

    @Override
    public final void initViews() {
        DeparturesViewModel model = (DeparturesViewModel) viewModel.a();
        int planId = this.planId;
        int direction = this.direction;
        // The fetch is started before observing. Its results only arrive through
        // plannedDepartures.
        s0_2.s(se.a_2.e(model), null, 0, new PlannedDeparturesFetch(model, planId, direction, null), 3);
        LiveData departuresData = ((DeparturesViewModel) viewModel.a()).plannedDepartures;
        q0_2 owner = k0();
        departuresData.e(owner, new FunctionObserver(new ad.l_2() {
            @Override
            public final Object invoke(Object o) {
                List<PlannedDeparture> nextDepartures = (List<PlannedDeparture>) o;
                NextDeparturesFragment.this.departures = nextDepartures;
                // A null list is stored, but the shown list and the progress bar stay as they
                // were.
                if (nextDepartures != null) {
                    NextDeparturesFragment.this.showDepartures(nextDepartures);
                }
                return j_2.a;
            }
        }, 4));
    }


    public final void showDepartures(List<PlannedDeparture> departures) {
        // Each update builds a new adapter. Its clock time is only set at the next tick.
        DepartureAdapter adapter = new DepartureAdapter(departures, new DepartureAdapter.DepartureCallback() {

            @Override
            public void onDepartureSelected(PlannedDeparture departure) {
                navCallback.navigate("DepartureInfoFragment", departure, planId);
            }
        });
        this.plannedDeparturesAdapter = adapter;

        NextDeparturesBinding binding = this.binding;
        if (binding == null) {
            l_2.l("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        this.P0();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // 0 is View.VISIBLE.
        recyclerView.setVisibility(0);

        NextDeparturesBinding currentBinding = this.binding;
        if (currentBinding == null) {
            l_2.l("binding");
            throw null;
        }
        LottieAnimationView progressBar = currentBinding.progressBar;
        // The progress bar is hidden only once a non-null list has been shown.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void x0() {
        this.T = true;
        itemCache.clear();
    }

}
