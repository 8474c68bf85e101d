package pep.payform.coroutines;

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the activity's closeAction if one is set and does nothing when it is null.
 */
public final class ActivityDismissHandler extends Lambda implements Function0 {
    public final PePPayFormActivity activity;

    public ActivityDismissHandler(PePPayFormActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The field is read once into a local, so the null check and the call see the same value.
        Function0<Unit> callback = this.activity.closeAction;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
