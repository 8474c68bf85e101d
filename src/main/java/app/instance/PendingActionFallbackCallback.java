/*
 * Runs the manager's instanceReadyAction if set, reading it at call time. Its behavior matches
 * PendingActionCallback, so both callbacks end in the same ready action.
 */
package app.instance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PendingActionFallbackCallback extends Lambda implements Function0 {
    public final AppInstanceManager $manager;

    public PendingActionFallbackCallback(AppInstanceManager appInstanceManager) {
        super(0);
        this.$manager = appInstanceManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<Unit> function0;
        function0 = this.$manager.instanceReadyAction;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
