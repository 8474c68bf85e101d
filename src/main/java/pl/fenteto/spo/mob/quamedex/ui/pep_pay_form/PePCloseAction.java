/*
 * A zero-argument Kotlin function object that, when invoked, finishes the PePPayFormActivity it
 * was built with and then returns Unit.
 */
package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PePCloseAction extends Lambda implements Function0 {

    public final PePPayFormActivity activity;

    public PePCloseAction(PePPayFormActivity pePPayFormActivity) {
        super(0);
        this.activity = pePPayFormActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
