/*
 * Navigates to the ticket with the activity as context, then finishes the activity, the same two
 * steps as FinishTripAction; AutoStartCountdownHandler passes it to launchStartTrip.
 */
package app.trip.ui;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FinishTripAutoAction extends Lambda implements Function0 {
    public final TripActivity activity;

    public FinishTripAutoAction(TripActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.getViewModel().navigator.navigateToTicket(activity);
        activity.finish();
        return Unit.INSTANCE;
    }
}
