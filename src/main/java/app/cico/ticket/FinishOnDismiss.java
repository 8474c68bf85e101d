/*
 * A zero-argument callback: invoking it stores the host's textLink result in the view model's
 * navigator, then closes the host's activity and returns Unit.
 */
package app.cico.ticket;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.cymeren.CymeRenFragment;

public final class FinishOnDismiss extends Lambda implements Function0 {
    public final OtherTicketsFragment fragment;
    public final CymeRenFragment host;

    public FinishOnDismiss(OtherTicketsFragment otherTicketsFragment, CymeRenFragment cymeRenFragment) {
        super(0);
        this.fragment = otherTicketsFragment;
        this.host = cymeRenFragment;
    }

    @Override
    public final Object invoke() {
        OtherTicketsFragment otherTicketsFragment = this.fragment;
        int companion = OtherTicketsFragment.Companion;
        otherTicketsFragment.getViewModel().navigator.setValue(this.host.textLink());
        Activity activity2 = this.host.getActivity();
        // A null activity means the host is not attached. The navigator is still updated, but
        // nothing is finished.
        if (activity2 != null) {
            activity2.finish();
        }
        return Unit.INSTANCE;
    }
}
