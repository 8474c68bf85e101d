package app.discount.ui;

import androidx.fragment.app.s0_2;

import java.util.Comparator;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;

/**
 * Each key is the negated match of a consent's obligatory flag against Boolean.TRUE. Both items
 * must be consent resources.
 */
public final class ObligatoryFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return s0_2.h(!bd.l_2.a(((ConsentsV2Response.Embedded.ConsentV2ResourceList) first).getConsentObligatory(), Boolean.TRUE), !bd.l_2.a(((ConsentsV2Response.Embedded.ConsentV2ResourceList) second).getConsentObligatory(), Boolean.TRUE));
    }
}
