/*
 * Function0 that ends the captured AnonymousAccountActivity by calling finish() each time it is
 * invoked, then returns Unit.
 */
package anonymous.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountActivity;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {

    public final AnonymousAccountActivity activity;


    public FinishActivityAction(final AnonymousAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
