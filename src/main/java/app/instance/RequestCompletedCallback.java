/*
 * A no-argument callback that runs the AppInstanceManager's anonymousAssignAction when it is set.
 * The field is read at call time, and nothing happens when it is null.
 */
package app.instance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestCompletedCallback extends Lambda implements Function0 {
    public final AppInstanceManager $manager;

    public RequestCompletedCallback(AppInstanceManager appInstanceManager) {
        super(0);
        this.$manager = appInstanceManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<Unit> function0;
        function0 = this.$manager.anonymousAssignAction;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
