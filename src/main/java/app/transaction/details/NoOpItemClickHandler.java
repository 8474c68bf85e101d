/*
 * Default item-click function for ValidationRowAdapter: a shared one-argument lambda that checks
 * its argument is a non-null ValidationPair and returns Unit with no other effect.
 */
package app.transaction.details;

import app.transactions2.Transaction;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NoOpItemClickHandler extends Lambda implements Function1 {

    public static final NoOpItemClickHandler INSTANCE = new NoOpItemClickHandler();

    public NoOpItemClickHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Object item) {
        // The cast throws for any other type, and the check throws for null.
        Intrinsics.checkNotNullParameter((Transaction.ValidationPair) item, "it");
        return Unit.INSTANCE;
    }
}
