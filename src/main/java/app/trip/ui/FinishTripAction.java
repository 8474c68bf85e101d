/*
 * Opens the ticket screen through the view model's navigator, using the activity as context, then
 * finishes the activity; TripProgressHandler sets it as the success sheet's onDestroyCallback.
 */
package app.trip.ui;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FinishTripAction extends Lambda implements Function0 {
    public final TripActivity activity;

    public FinishTripAction(TripActivity activity) {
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
