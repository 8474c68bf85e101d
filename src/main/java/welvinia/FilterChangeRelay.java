/*
 * Forwards filter changes from the transactions screen to the pager adapter. invoke casts its two
 * arguments to the criteria and a flag, and rejects null criteria. It then calls whatever
 * pagerAdapter.filterCallback holds at that moment, so a later replacement of that callback takes
 * effect without rebuilding this relay.
 */
package welvinia;

import app.transactions.filter.FilterEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterChangeRelay extends Lambda implements Function2 {
    public final TransactionPagerAdapter pagerAdapter;

    public FilterChangeRelay(TransactionPagerAdapter transactionPagerAdapter) {
        super(2);
        this.pagerAdapter = transactionPagerAdapter;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        FilterEvents.FilterCriteria filterCriteria = (FilterEvents.FilterCriteria) o;
        // Unboxing throws NullPointerException when the flag argument is null.
        boolean booleanValue = (Boolean) o1;
        Intrinsics.checkNotNullParameter(filterCriteria, "filters");
        ((Function2) this.pagerAdapter.filterCallback).invoke(filterCriteria, booleanValue);
        return Unit.INSTANCE;
    }
}
