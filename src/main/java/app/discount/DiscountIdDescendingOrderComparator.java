/*
 * Sorts discount responses by discountId in descending order by comparing the second argument's id
 * with the first's. A null element or null id ranks below every id under compareValues, so it ends
 * up last; for example, ids 2, null, 9 sort as 9, 2, null. Other element types fail the cast.
 */
package app.discount;


import java.util.Comparator;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response;
import kotlin.comparisons.ComparisonsKt;

public final class DiscountIdDescendingOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        DiscountsV4Response.Embedded.DiscountV4Response discountV4Response = (DiscountsV4Response.Embedded.DiscountV4Response) t2;
        Integer discountId = null;
        Integer discountId2 = discountV4Response != null ? discountV4Response.getDiscountId() : null;
        DiscountsV4Response.Embedded.DiscountV4Response discountV4Response2 = (DiscountsV4Response.Embedded.DiscountV4Response) t;
        if (discountV4Response2 != null) {
            discountId = discountV4Response2.getDiscountId();
        }
        return ComparisonsKt.compareValues(discountId2, discountId);
    }
}
