/*
 * Invoked as a zero-argument function, it sets the fragment view model's navigator to the host's
 * textLink value and finishes the activity hosting that fragment.
 */
package app.cico.ticket;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.cymeren.CymeRenFragment;

public final class FinishOnError extends Lambda implements Function0 {
    public final OtherTicketsFragment fragment;
    public final CymeRenFragment host;

    public FinishOnError(OtherTicketsFragment otherTicketsFragment, CymeRenFragment cymeRenFragment) {
        super(0);
        this.fragment = otherTicketsFragment;
        this.host = cymeRenFragment;
    }

    @Override
    public final Object invoke() {
        OtherTicketsFragment otherTicketsFragment = this.fragment;
        int companion = OtherTicketsFragment.Companion;
        otherTicketsFragment.getViewModel().navigator.setValue(this.host.textLink());
        Activity activity = this.host.getActivity();
        // Skipped when getActivity returns null, so a detached host only gets the navigator
        // update.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
