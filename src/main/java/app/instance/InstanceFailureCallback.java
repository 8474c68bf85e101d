/*
 * A no-argument callback that, when run, invokes one of the AppInstanceManager's access actions. A
 * flag fixed at construction chooses it: anonymousFullAccessAction when the flag is true,
 * fullAccessAction otherwise.
 */
package app.instance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFailureCallback extends Lambda implements Function0 {
    public final AppInstanceManager $manager;
    public final boolean $anonymousAccount;

    public InstanceFailureCallback(boolean z, AppInstanceManager appInstanceManager) {
        super(0);
        this.$anonymousAccount = z;
        this.$manager = appInstanceManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$anonymousAccount) {
            // Both actions are read from the manager when invoke runs, not at construction, so a
            // later reassignment is seen. A null action means nothing runs.
            Function0<Unit> anonymousFullAccessAction = this.$manager.anonymousFullAccessAction;
            if (anonymousFullAccessAction != null) {
                anonymousFullAccessAction.invoke();
            }
        } else {
            Function0<Unit> fullAccessAction = this.$manager.fullAccessAction;
            if (fullAccessAction != null) {
                fullAccessAction.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
