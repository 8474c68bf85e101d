package app.trip.ui;

import app.cymeren.CymeRenFragment;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;

/**
 * Navigates to the sheet's target and then finishes the activity. Navigation is requested while
 * the activity is still alive.
 */
public final class SaveStatusAndFinish extends bd.m_2 implements ad.a_2 {
    public final TripActivity activity;
    public final CymeRenFragment statusSheetCallback;

    public SaveStatusAndFinish(TripActivity activity, CymeRenFragment statusSheetCallback) {
        super(0);
        this.activity = activity;
        this.statusSheetCallback = statusSheetCallback;
    }

    @Override
    public final Object j() {
        activity.getViewModel().navigator.navigate(statusSheetCallback.P0());
        // finish() comes after navigate so the navigator still receives a live activity.
        activity.finish();
        return pc.j_2.a;
    }
}
