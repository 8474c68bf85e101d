/*
 * Sorts consents whose consentObligatory is Boolean.TRUE before all others. The flag is negated,
 * so false sorts below true, and FALSE and null compare equal.
 */
package app.discount.ui;


import java.util.Comparator;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import kotlin.comparisons.ComparisonsKt;

public final class ObligatoryFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(!kotlin.jvm.internal.Intrinsics.areEqual(((ConsentsV2Response.Embedded.ConsentV2ResourceList) first).getConsentObligatory(), Boolean.TRUE), !kotlin.jvm.internal.Intrinsics.areEqual(((ConsentsV2Response.Embedded.ConsentV2ResourceList) second).getConsentObligatory(), Boolean.TRUE));
    }
}
