/*
 * Navigates to the ticket using the given sheet fragment's context rather than the activity's,
 * then finishes the activity.
 */
package app.trip.ui;

import app.cymeren.CymeRenFragment;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveStatusAndFinish extends Lambda implements Function0 {
    public final TripActivity activity;
    public final CymeRenFragment statusSheetCallback;

    public SaveStatusAndFinish(TripActivity activity, CymeRenFragment statusSheetCallback) {
        super(0);
        this.activity = activity;
        this.statusSheetCallback = statusSheetCallback;
    }

    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the sheet is still attached.
        activity.getViewModel().navigator.navigateToTicket(statusSheetCallback.requireContext());
        activity.finish();
        return Unit.INSTANCE;
    }
}
