package app.cico.qr;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.cymeren.CymeRenFragment;
import kotlin.Unit;

/**
 * Finishes the activity returned by host.getActivity(). When that returns null the call does nothing.
 */
public final class ActivityFinishAction extends Lambda implements Function0 {
    public final CymeRenFragment host;

    public ActivityFinishAction(CymeRenFragment cymeRenFragment) {
        super(0);
        this.host = cymeRenFragment;
    }

    @Override
    public final Object invoke() {
        Activity activity = host.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
