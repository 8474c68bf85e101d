/*
 * Handles the boolean outcome of the trip screen's automatic start. It always cancels the
 * count_down_auto_start countdown first. On true it shows the BottomCymeRen sheet and calls
 * launchStartTrip with the view model, its trip data, "EPurse" and a FinishTripAutoAction; on
 * false it logs the break and shows the activity's error.
 */
package app.trip.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

import app.logarchive.CountDownManager;
import app.cymeren.CymeRenFragment;
import app.transactions2.TripData;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel;

public final class AutoStartCountdownHandler extends Lambda implements Function1 {
    public final TripActivity activity;

    public AutoStartCountdownHandler(TripActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a non-null Boolean: a null fails on unboxing with
        // NullPointerException, and any other type fails the cast.
        boolean autoCicoStart = (Boolean) o;
        // Cancelled before branching, so the countdown stops on both outcomes and not only on
        // success.
        CountDownManager.cancelByKey(activity.getViewModel().countDownManager, "count_down_auto_start");
        if (autoCicoStart) {
            CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion, null, null, null, null, null, null, 0L, null, 1023)
                    .show(activity.getSupportFragmentManager(), "BottomCymeRen");
            TripActivityViewModel model = activity.getViewModel();
            TripData tripData = activity.getViewModel().tripData;
            FinishTripAutoAction finishTripAutoAction = new FinishTripAutoAction(activity);
            TripCallsKt.launchStartTrip(model, tripData, "EPurse", finishTripAutoAction);
        } else {
            activity.getViewModel().logInfo("Auto cico break start. No founds money, go home.");
            activity.showCicoError();
        }
        return Unit.INSTANCE;
    }
}
