/*
 * Casts the first argument to Integer and the second to Boolean, so arguments of other types throw
 * ClassCastException, then returns Unit. It keeps no state, so the shared INSTANCE can be passed
 * wherever such a callback is needed.
 */
package wallet.charge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument callback that ignores its arguments.
 */
public final class NoOpIntegerBooleanAction extends Lambda implements Function2 {
    public static final NoOpIntegerBooleanAction INSTANCE = new NoOpIntegerBooleanAction();

    public NoOpIntegerBooleanAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Integer amount = (Integer) p1;
        Boolean success = (Boolean) p2;
        return Unit.INSTANCE;
    }
}
