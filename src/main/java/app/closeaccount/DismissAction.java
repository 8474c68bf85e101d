package app.closeaccount;

import ad.Function0;
import bd.Lambda;
import pc.Unit;

/**
 * Reads onDismiss when invoked, not when built, so a callback assigned later still runs.
 */
public final class DismissAction extends Lambda implements Function0 {
    public final CloseAccountApplicationFragment fragment;

    public DismissAction(CloseAccountApplicationFragment closeAccountApplicationFragment) {
        super(0);
        this.fragment = closeAccountApplicationFragment;
    }

    @Override // ad.Function0
    public final Object j() {
        this.fragment.onDismiss.j();
        return Unit.a;
    }
}
