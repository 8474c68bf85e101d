package app.cardsui;

import bd.l_2;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse;

/**
 * No-op item handler; invoke casts to EmvcardsResponse.Item, so other argument types throw
 * ClassCastException.
 */
public final class DefaultItemAction extends bd.m_2 implements ad.l_2 {
    public static final DefaultItemAction INSTANCE = new DefaultItemAction();

    public DefaultItemAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        l_2.f((EmvcardsResponse.Item) item, "it");
        return pc.j_2.a;
    }
}
