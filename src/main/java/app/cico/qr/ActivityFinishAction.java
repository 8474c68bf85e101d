package app.cico.qr;

import android.app.Activity;

import ad.Function0;
import bd.Lambda;
import app.cymeren.CymeRenFragment;
import pc.Unit;

/**
 * Finishes the activity returned by host.a0(). When that returns null the call does nothing.
 */
public final class ActivityFinishAction extends Lambda implements Function0 {
    public final CymeRenFragment host;

    public ActivityFinishAction(CymeRenFragment cymeRenFragment) {
        super(0);
        this.host = cymeRenFragment;
    }

    @Override
    public final Object invoke() {
        Activity activity = host.a0();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
