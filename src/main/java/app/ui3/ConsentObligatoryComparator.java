package app.ui3;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;

public final class ConsentObligatoryComparator<T> implements Comparator<ConsentsV2Response.Embedded.ConsentV2ResourceList> {
    @Override
    public int compare(ConsentsV2Response.Embedded.ConsentV2ResourceList first,
                       ConsentsV2Response.Embedded.ConsentV2ResourceList second) {
        // Only Boolean.TRUE counts as obligatory. Null and FALSE both map to true here, so such
        // consents hand compareValues identical arguments.
        return ComparisonsKt.compareValues(!Intrinsics.areEqual(first.getConsentObligatory(), Boolean.TRUE), !Intrinsics.areEqual(second.getConsentObligatory(), Boolean.TRUE));
    }
}
