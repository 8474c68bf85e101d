/*
 * Zero-argument callback that calls finish() on the captured AnonymousAccountActivity and returns
 * Unit, for any place that takes a Function0.
 */
package anonymous.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity;

public final class CloseAccountAction extends Lambda<Unit> implements Function0<Unit> {

    public final AnonymousAccountActivity activity;

    public CloseAccountAction(final AnonymousAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
