/*
 * Orders consent resources by consentId ascending, with null ids first through Kotlin
 * compareValues; both arguments are cast, so any other type throws ClassCastException.
 */
package anonymous.consents;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;

public final class ConsentIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
            ((ConsentsV2Response.Embedded.ConsentV2ResourceList) a).getConsentId(),
            ((ConsentsV2Response.Embedded.ConsentV2ResourceList) b).getConsentId()
        );
    }
}
