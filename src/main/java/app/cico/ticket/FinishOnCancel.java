/*
 * When invoked, this callback pushes the host's textLink value into the fragment view model's
 * navigator and then finishes the host's activity.
 */
package app.cico.ticket;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.cymeren.CymeRenFragment;

public final class FinishOnCancel extends Lambda implements Function0 {
    public final OtherTicketsFragment fragment;
    public final CymeRenFragment host;

    public FinishOnCancel(OtherTicketsFragment otherTicketsFragment, CymeRenFragment cymeRenFragment) {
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
        // If the host is detached, getActivity is null and only the navigator update happens.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
