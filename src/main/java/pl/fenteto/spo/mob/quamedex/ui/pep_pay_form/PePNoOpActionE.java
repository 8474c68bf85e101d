/*
 * A zero-argument function object with an empty body that returns Unit; INSTANCE is a shared
 * instance, while the constructor stays public.
 */
package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PePNoOpActionE extends Lambda implements Function0 {

    public static final PePNoOpActionE INSTANCE = new PePNoOpActionE();

    public PePNoOpActionE() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
