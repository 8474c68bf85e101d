package app.zenmezo;

import bd.m_2;

import java.util.List;

import pc.j_2;

/**
 * Shared default for ZonesDialogFragment.onSelectionChanged; the list is ignored.
 */
public final class NoOpZonesListener extends m_2 implements ad.l_2 {
    public static final NoOpZonesListener INSTANCE = new NoOpZonesListener();

    public NoOpZonesListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        return j_2.a;
    }
}
