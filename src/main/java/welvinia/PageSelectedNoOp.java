/*
 * Default TransactionMainFragment.onTabSelected handler: it only unboxes the flag, so a null
 * argument throws, and otherwise returns Unit with no effect.
 */
package welvinia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PageSelectedNoOp extends Lambda implements Function1 {
    public static final PageSelectedNoOp INSTANCE = new PageSelectedNoOp();

    public PageSelectedNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }
}
