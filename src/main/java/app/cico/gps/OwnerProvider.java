package app.cico.gps;

import ad.a_2;
import androidx.fragment.app.Fragment;
import bd.m_2;

/**
 * Returns the given fragment as the owner for view-model lookups.
 */
public final class OwnerProvider extends m_2 implements a_2
{
    public final Fragment fragment;
    public OwnerProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        return this.fragment;
    }
}
