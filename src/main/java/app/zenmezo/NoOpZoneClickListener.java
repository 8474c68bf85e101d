package app.zenmezo;

import app.sale.Price;

import bd.l_2;
import bd.m_2;

import pc.j_2;

/**
 * Shared default for ZoneListAdapter.onZoneClick; it ignores the clicked Price.
 */
public final class NoOpZoneClickListener extends m_2 implements ad.l_2 {
    public static final NoOpZoneClickListener INSTANCE = new NoOpZoneClickListener();

    public NoOpZoneClickListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        l_2.f((Price) obj, "it");
        return j_2.a;
    }
}
