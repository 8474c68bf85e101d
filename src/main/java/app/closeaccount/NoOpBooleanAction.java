package app.closeaccount;

import ad.Function1;
import bd.Lambda;
import pc.Unit;

/**
 * Default toggle callback that ignores the value; unboxing still throws on a null or non-Boolean
 * argument.
 */
public final class NoOpBooleanAction extends Lambda implements Function1 {
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    public NoOpBooleanAction() {
        super(1);
    }

    @Override // ad.Function1
    public final Object invoke(Object obj) {
        ((Boolean)obj).booleanValue();
        return Unit.a;
    }
}
