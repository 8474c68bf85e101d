/*
 * A zero-argument Kotlin function object that closes the PePPayFormActivity it holds by calling
 * finish on it, then returns Unit to the caller.
 */
package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PePDismissAction extends Lambda implements Function0 {

    public final PePPayFormActivity activity;

    public PePDismissAction(PePPayFormActivity pePPayFormActivity) {
        super(0);
        this.activity = pePPayFormActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
