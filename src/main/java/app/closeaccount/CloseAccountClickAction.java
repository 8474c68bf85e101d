/*
 * Zero-argument action that first runs the fragment's onDismiss callback, then starts
 * CloseAccountActivity through CloseAccountArgs.
 */
package app.closeaccount;

import kotlin.jvm.functions.Function0;
import app.base2.ActivityIntentSource;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CloseAccountClickAction extends Lambda implements Function0 {
    public final CloseAccountApplicationFragment fragment;

    public CloseAccountClickAction(CloseAccountApplicationFragment closeAccountApplicationFragment) {
        super(0);
        this.fragment = closeAccountApplicationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.onDismiss.invoke();
        // requireContext throws IllegalStateException if the fragment is detached when the action
        // runs.
        ActivityIntentSource.ActivityStarter.start(new CloseAccountArgs(0), this.fragment.requireContext());
        return Unit.INSTANCE;
    }
}
