/*
 * Initial TransactionPagerAdapter.filterCallback, in place until page 0 is created; filter changes
 * sent before then end here, though null criteria or a null flag still throw before Unit is
 * returned.
 */
package welvinia;

import app.transactions.filter.FilterEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FiltersNoOp extends Lambda implements Function2 {
    public static final FiltersNoOp INSTANCE = new FiltersNoOp();

    public FiltersNoOp() {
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
