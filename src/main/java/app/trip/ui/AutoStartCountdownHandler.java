package app.trip.ui;

import androidx.fragment.app.s0_2;

import app.logarchive.CountDownManager;
import app.cymeren.CymeRenFragment;
import app.transactions2.TripData;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel;

/**
 * Handles the auto-start check result. The countdown is cancelled first, so it cannot fire again
 * in either branch.
 */
public final class AutoStartCountdownHandler extends bd.m_2 implements ad.l_2 {
    public final TripActivity activity;

    public AutoStartCountdownHandler(TripActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        boolean autoCicoStart = (Boolean) o;
        CountDownManager.cancelByKey(activity.getViewModel().countDownManager, "count_down_auto_start");
        if (autoCicoStart) {
            // The progress sheet is shown before the server call, so it covers the whole request.
            CymeRenFragment.CymeRenFactory.create$default(CymeRenFragment.Companion, null, null, null, null, null, null, 0L, null, 1023)
                    .e1(activity.E(), "BottomCymeRen");
            TripActivityViewModel model = activity.getViewModel();
            TripData tripData = activity.getViewModel().tripData;
            FinishTripAutoAction finishTripAutoAction = new FinishTripAutoAction(activity);
            // Runs in the view model's scope, so the request is tied to the model and not to this
            // handler. On success it navigates away and finishes the activity.
            s0_2.s(se.a_2.e(model), null, 0, new StartTripOnServerForAutoMode(model, tripData, "EPurse", finishTripAutoAction, null), 3);
        } else {
            // With no auto start, the activity stays open and shows the CICO error.
            activity.getViewModel().logInfo("Auto cico break start. No founds money, go home.");
            TripActivity.showCicoError$default(activity);
        }
        return pc.j_2.a;
    }
}
