/*
 * Shared Boolean callback that does nothing, used as a default handler; invoking it only unboxes
 * the argument, which throws on null or a non-Boolean, and returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanHandler extends Lambda implements Function1 {
    public static final NoOpBooleanHandler INSTANCE;

    public NoOpBooleanHandler() {
        super(1);
    }

    static {
        NoOpBooleanHandler instance = new NoOpBooleanHandler();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object value) {
        ((Boolean)value).booleanValue();
        return Unit.INSTANCE;
    }

}
