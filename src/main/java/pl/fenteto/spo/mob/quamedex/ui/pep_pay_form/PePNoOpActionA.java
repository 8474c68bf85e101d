/*
 * A zero-argument function object that does nothing and returns Unit; INSTANCE holds one shared
 * instance, though the public constructor allows more.
 */
package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PePNoOpActionA extends Lambda implements Function0 {

    public static final PePNoOpActionA INSTANCE = new PePNoOpActionA();

    public PePNoOpActionA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
