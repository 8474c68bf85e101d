/*
 * Kotlin zero-argument function that wraps a PIN result finish action so it can be passed as the
 * biometric configuration's button action.
 */
package app.pinpad;

import app.pin.PinResultFinishAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Runs the wrapped action and returns Unit */
public final class DelegatingAction extends Lambda implements Function0 {
    public DelegatingAction(PinResultFinishAction action) {
        // Lambda is given the function's arity, zero here.
        super(0);
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public final Function0 action;
}
