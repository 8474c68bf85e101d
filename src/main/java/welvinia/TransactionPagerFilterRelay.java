/*
 * Forwards filter changes to one FinanceFragment: invoke casts the arguments to the criteria and a
 * flag, rejects null criteria, and calls whatever getOnStateChanged returns at that moment. A null
 * flag throws while unboxing.
 */
package welvinia;

import app.transactions.filter.FilterEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionPagerFilterRelay extends Lambda implements Function2 {
    public final FinanceFragment fragment;

    public TransactionPagerFilterRelay(FinanceFragment financeFragment) {
        super(2);
        this.fragment = financeFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        FilterEvents.FilterCriteria filterCriteria = (FilterEvents.FilterCriteria) o;
        boolean booleanValue = (Boolean) o1;
        Intrinsics.checkNotNullParameter(filterCriteria, "filters");
        ((Function2) this.fragment.getOnStateChanged()).invoke(filterCriteria, booleanValue);
        return Unit.INSTANCE;
    }
}
