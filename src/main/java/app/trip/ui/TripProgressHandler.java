/*
 * Turns a trip message from the view model into a result sheet. On success it shows a SUCCESS
 * sheet. On failure it selects the trip fragment's reduced tab when that fragment exists, calls
 * observeCountDown, and shows a FAIL sheet carrying the message text. Either way the sheet
 * receives a callback that navigates to the ticket and finishes the activity; this handler never
 * finishes the activity itself.
 */
package app.trip.ui;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivityViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TripProgressHandler extends Lambda implements Function1 {
    public final TripActivity activity;

    public TripProgressHandler(TripActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        TripActivityViewModel.Msg message = (TripActivityViewModel.Msg) o;
        CymeRenFragment statusSheetCallback;
        Function0<Unit> onHideAction;
        if (message.successful) {
            statusSheetCallback = CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion, null, null, ProgressState.SUCCESS, null, null, null, 0L, null, 1019);
            statusSheetCallback.show(activity.getSupportFragmentManager(), "BottomCymeRen");
            onHideAction = new FinishTripAction(activity);
        } else {
            // A null tripFragment only skips the tab change; the countdown call and the failure
            // sheet still follow.
            TripMainFragment tripFragment = activity.tripFragment;
            if (tripFragment != null) {
                tripFragment.selectReducedTab();
            }
            activity.observeCountDown();
            // Only the failure sheet receives message.message; the success sheet gets null in that
            // position.
            statusSheetCallback = CymeRenFragment.Companion.newInstance(CymeRenFragment.Companion, message.message, null, ProgressState.FAIL, null, null, null, 0L, null, 1018);
            statusSheetCallback.show(activity.getSupportFragmentManager(), "BottomCymeRen");
            onHideAction = new FinishTripOnFailure(activity);
        }
        // The action is stored on the sheet, not run here; FinishTripAction and
        // FinishTripOnFailure perform the same two steps.
        statusSheetCallback.onDestroyCallback = onHideAction;
        return Unit.INSTANCE;
    }
}
