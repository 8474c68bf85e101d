/*
 * Default onItemClick handler for TransactionAdapter: invoke casts its argument to Transaction,
 * throws on null, and otherwise returns Unit with no effect, so onItemClick is never null by
 * default.
 */
package welvinia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.transactions2.Transaction;

public final class TransactionAdapterNoOpCallback extends Lambda implements Function1 {
    public static final TransactionAdapterNoOpCallback INSTANCE = new TransactionAdapterNoOpCallback();

    public TransactionAdapterNoOpCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((Transaction) o, "it");
        return Unit.INSTANCE;
    }
}
