/*
 * Callback that forwards to the fragment's onDismiss as it stands at call time, so a handler
 * assigned after construction still runs.
 */
package app.closeaccount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissAction extends Lambda implements Function0 {
    public final CloseAccountApplicationFragment fragment;

    public DismissAction(CloseAccountApplicationFragment closeAccountApplicationFragment) {
        super(0);
        this.fragment = closeAccountApplicationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
