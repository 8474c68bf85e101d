/*
 * Shows the upcoming planned departures for one plan and direction in a list. initViews() asks a
 * DeparturesViewModel scoped to this fragment to fetch departures and observes its
 * plannedDepartures LiveData. Each non-null list builds a fresh DepartureAdapter, shows the
 * RecyclerView and hides the progress animation. While the fragment is resumed, a TIME_TICK
 * receiver pushes the current minute into the adapter, so rows are redrawn each minute. Tapping a
 * departure calls the navigation listener with "DepartureInfoFragment", the departure and planId.
 */
package app.timetable2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.planner.FunctionObserver;
import app.timetable.DepartureAdapter;


import databinding.NextDeparturesBinding;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;


import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.connection.PlannedDeparture;
import pl.fenteto.spo.mob.mod_trip_planner.ui.sheet.DeparturesViewModel;

import trip.planner.stopinfo.BottomSheetStopInfoFragment;
import trip.planner.stopinfo.PlannedDeparturesFetch;


public final class NextDeparturesFragment extends HiltFragment {
    public static final int DEFAULT_OFFSET = 0;
    public NextDeparturesBinding binding;
    /**
     * Holds the latest list from the LiveData, including null; only non-null lists reach the
     * adapter.
     */
    public List<PlannedDeparture> departures;
    public final int direction;
    /**
     * Stays null until the first list arrives, which is why the time receiver tests it before use.
     */
    public DepartureAdapter plannedDeparturesAdapter;
    public final int planId;
    /**
     * Resolved on the first getValue(), in initObservers() or initViews(), not at construction.
     */
    public final Lazy viewModel;
    public final BottomSheetStopInfoFragment.NavigationListener navCallback;
    public final BroadcastReceiver timeTickReceiver;

    public LinkedHashMap itemCache = new LinkedHashMap();

    public NextDeparturesFragment(int planId, int direction, BottomSheetStopInfoFragment.NavigationListener navCallback) {
        Intrinsics.checkNotNullParameter(navCallback, "navCallback");
        this.planId = planId;
        this.direction = direction;
        this.navCallback = navCallback;
        // Owner producer that returns the fragment itself, so the view model is kept in this
        // fragment's ViewModelStore.
        final Function0 function0 = new Function0() {
            @Override
            public final Object invoke() {
                return NextDeparturesFragment.this;
            }
        };
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeparturesViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, this::getDefaultViewModelCreationExtras, new Function0() {
            // Uses the owner's default factory when it has one; the owner is this fragment, so
            // this resolves to the Hilt-wrapped factory from
            // HiltFragment.getDefaultViewModelProviderFactory().
            @Override
            public final Object invoke() {
                Object owner = function0.invoke();
                HasDefaultViewModelProviderFactory hasFactory = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                   hasFactory = (HasDefaultViewModelProviderFactory) owner;
                }

                ViewModelProvider.Factory factory;
                if (hasFactory != null) {
                    factory = hasFactory.getDefaultViewModelProviderFactory();
                } else {
                    factory = null;
                }

                if (factory == null) {
                    factory = NextDeparturesFragment.this.getDefaultViewModelProviderFactory();
                }

                Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
                return factory;
            }
        });
        // TIME_TICK arrives once a minute and can only be received by a receiver registered at
        // runtime, as done in onResume.
        this.timeTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Case-sensitive match that also copes with a null action, which simply fails the
                // test.
                if (StringsKt.equals(intent.getAction(), "android.intent.action.TIME_TICK", false)) {
                    Log.d("StopInfoFragment", "onReceive ACTION_TIME_TICK");
                    if (plannedDeparturesAdapter != null) {
                        Log.d("StopInfoFragment", "plannedDeparturesAdapter is Initialized send time shift");

                        DepartureAdapter adapter = plannedDeparturesAdapter;
                        if (adapter != null) {
                            // Field 13 is Calendar.SECOND, so the seconds are zeroed while the
                            // milliseconds stay, for example 14:07:42.318 becomes 14:07:00.318.
                            Calendar calendar = Calendar.getInstance(Locale.getDefault());
                            calendar.set(13, 0);
                            Date time = calendar.getTime();
                            Intrinsics.checkNotNullExpressionValue(time, "getInstance(Locale.getDe\u2026D, 0) }\n            .time");
                            adapter.setClockTime(time);
                            // The whole list is rebound, so every row can redraw against the new
                            // clock time.
                            adapter.notifyDataSetChanged();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("plannedDeparturesAdapter");
                            throw null;
                        }
                    }
                }
            }
        };
    }

    @Override
    public final void onPause() {
        super.onPause();
        // getActivity() is null once the fragment is detached, and then nothing is unregistered
        // here; this pairs with the registration in onResume().
        Context context = getActivity();
        if (context != null) {
            context.unregisterReceiver(timeTickReceiver);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers on the hosting activity, the same context that onPause() unregisters from.
        Context context = getActivity();
        if (context != null)   {
            // From this registration until the unregister in onPause, the adapter gets minute updates.
            context.registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
        }
    }

    @Override
    public final View bindContentView2() {
        // Inflates without a parent and looks up the three required children in order; viewId
        // tracks the one being checked, so the error names the first missing view.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_next_departures, null, false);
        int viewId = R.id.next_departures_pb;
        LottieAnimationView progressBar = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.next_departures_pb);
        if (progressBar != null) {
            viewId = R.id.next_departures_rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.next_departures_rv);
            if (recyclerView != null) {
                viewId = R.id.next_departures_tv_error_message;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.next_departures_tv_error_message) != null) {
                    // The error-message TextView is only checked for presence; the binding keeps
                    // the root, progress bar and list.
                    this.binding = new NextDeparturesBinding((ConstraintLayout) view, progressBar, recyclerView, 0);
                    ConstraintLayout root = this.binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }

        // getResourceName gives a "package:id/name" string, so a missing list yields "Missing
        // required view with ID: <package>:id/next_departures_rv".
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
        ((DeparturesViewModel) viewModel.getValue()).logScreen("NextDeparturesFragment screen");
    }

    @Override
    public final void initViews() {
        DeparturesViewModel model = (DeparturesViewModel) viewModel.getValue();
        int planId = this.planId;
        int direction = this.direction;
        // Starts the fetch before observing; any value the LiveData already holds is delivered
        // once the observer becomes active.
        TimetableLaunches.launchPlannedDeparturesFetch(model, planId, direction);
        LiveData departuresData = ((DeparturesViewModel) viewModel.getValue()).plannedDepartures;
        // Observing with the view lifecycle owner stops delivery when the view is destroyed and
        // avoids stacking observers when the view is recreated.
        LifecycleOwner owner = getViewLifecycleOwner();
        departuresData.observe(owner, new FunctionObserver(new Function1() {
            @Override
            public final Object invoke(Object o) {
                List<PlannedDeparture> nextDepartures = (List<PlannedDeparture>) o;
                NextDeparturesFragment.this.departures = nextDepartures;
                // A null list is stored but ignored, which leaves the progress animation showing;
                // an empty list still replaces the adapter and hides it.
                if (nextDepartures != null) {
                    NextDeparturesFragment.this.showDepartures(nextDepartures);
                }
                return Unit.INSTANCE;
            }
        }, 4));
    }


    /**
     * Builds a new adapter on every emission and replaces the previous one, so the time receiver
     * then updates the new adapter.
     */
    public final void showDepartures(List<PlannedDeparture> departures) {
        DepartureAdapter adapter = new DepartureAdapter(departures, new DepartureAdapter.DepartureCallback() {

            @Override
            public void onDepartureSelected(PlannedDeparture departure) {
                // Navigation passes the tapped departure together with this fragment's planId.
                navCallback.navigate("DepartureInfoFragment", departure, planId);
            }
        });
        this.plannedDeparturesAdapter = adapter;

        NextDeparturesBinding binding = this.binding;
        // Needs bindContentView2() to have run first; otherwise the Kotlin uninitialized-property
        // exception is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // 0 is View.VISIBLE, which reveals the list once it has data.
        recyclerView.setVisibility(0);

        NextDeparturesBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView progressBar = currentBinding.progressBar;
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties itemCache together with the view.
        itemCache.clear();
    }

}
