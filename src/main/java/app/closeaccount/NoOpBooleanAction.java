/*
 * One-argument singleton callback that unboxes its Boolean and discards it, serving as the
 * fragment's default onToggle. A null argument throws NullPointerException during unboxing.
 */
package app.closeaccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpBooleanAction extends Lambda implements Function1 {
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    public NoOpBooleanAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean)obj).booleanValue();
        return Unit.INSTANCE;
    }
}
