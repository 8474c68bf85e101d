/*
 * Shared String callback that does nothing, used as a default handler; invoking it only checks
 * that the argument is a non-null String, throwing otherwise, and returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringHandler extends Lambda implements Function1 {
    public static final NoOpStringHandler INSTANCE;

    public NoOpStringHandler() {
        super(1);
    }

    static {
        NoOpStringHandler instance = new NoOpStringHandler();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String)value, "it");
        return Unit.INSTANCE;
    }

}
