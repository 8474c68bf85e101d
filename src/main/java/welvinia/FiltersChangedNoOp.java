/*
 * Default value of TransactionMainFragment.filtersCallback until onViewCreated swaps in a relay;
 * invoke ignores both arguments and returns Unit, yet still throws when the criteria are null or
 * when the null flag is unboxed.
 */
package welvinia;

import app.transactions.filter.FilterEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FiltersChangedNoOp extends Lambda implements Function2 {
    public static final FiltersChangedNoOp INSTANCE = new FiltersChangedNoOp();

    public FiltersChangedNoOp() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        FilterEvents.FilterCriteria filterCriteria = (FilterEvents.FilterCriteria) o;
        ((Boolean) o1).booleanValue();
        Intrinsics.checkNotNullParameter(filterCriteria, "<anonymous parameter 0>");
        return Unit.INSTANCE;
    }
}
