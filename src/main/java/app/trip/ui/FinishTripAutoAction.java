package app.trip.ui;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;

/**
 * Hide action for the auto-start path: it navigates away and then finishes.
 */
public final class FinishTripAutoAction extends bd.m_2 implements ad.a_2 {
    public final TripActivity activity;

    public FinishTripAutoAction(TripActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object j() {
        activity.getViewModel().navigator.navigate(activity);
        activity.finish();
        return pc.j_2.a;
    }
}
