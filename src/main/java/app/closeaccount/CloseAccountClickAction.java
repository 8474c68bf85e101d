package app.closeaccount;

import ad.Function0;
import app.base2.ActivityIntentSource;
import bd.Lambda;
import pc.Unit;

/**
 * Runs the dismiss callback before opening CloseAccountActivity. The args carry no intent flags,
 * so none are set on the intent.
 */
public final class CloseAccountClickAction extends Lambda implements Function0 {
    public final CloseAccountApplicationFragment fragment;

    public CloseAccountClickAction(CloseAccountApplicationFragment closeAccountApplicationFragment) {
        super(0);
        this.fragment = closeAccountApplicationFragment;
    }

    @Override // ad.Function0
    public final Object j() {
        this.fragment.onDismiss.j();
        ActivityIntentSource.ActivityStarter.start(new CloseAccountArgs(0), this.fragment.P0());
        return Unit.a;
    }
}
