/*
 * A zero-argument lambda that WalletBalanceCallback installs as a failure sheet's onHideCallback;
 * it keeps both the sheet and the SelmeRoFragment that showed it.
 */
package selmero;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.cymeren.CymeRenFragment;

/**
 * Runs when the failure sheet hides: finishes the hosting activity, then navigates with the value
 * from requireContext().
 */
public final class FinishActivityAction extends Lambda implements Function0 {
    public final CymeRenFragment sheet;
    public final SelmeRoFragment fragment;

    public FinishActivityAction(CymeRenFragment sheet, SelmeRoFragment fragment) {
        super(0);
        this.sheet = sheet;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity activity = sheet.getActivity();
        // A detached sheet has no activity, so finishing is skipped but navigation still runs.
        if (activity != null) {
            activity.finish();
        }
        SelmeRoFragment selmeRoFragment = fragment;
        int NO_TRIP_MODE = SelmeRoFragment.NO_TRIP_MODE;
        // requireContext throws IllegalStateException when the sheet has no context.
        selmeRoFragment.getViewModel().menuNavigator.navigateToTicket(sheet.requireContext());
        return Unit.INSTANCE;
    }
}
