/*
 * Default do-nothing click handler. It is a one-argument Kotlin function that only rejects a null
 * argument and returns Unit, and TicketGroupAdapter starts with this shared instance.
 */
package app.buytickets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyClickAction extends Lambda implements Function1 {
    public static final EmptyClickAction INSTANCE = new EmptyClickAction();

    public EmptyClickAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TicketWrapper) obj, "it");
        return Unit.INSTANCE;
    }
}
