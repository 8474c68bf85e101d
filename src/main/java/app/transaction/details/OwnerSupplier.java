package app.transaction.details;

import androidx.fragment.app.p_2;

/**
 * Returns the fragment it was built with, unchanged, on every call.
 */
public final class OwnerSupplier extends bd.m_2 implements ad.a_2 {
    public final p_2 fragment;

    public OwnerSupplier(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        return fragment;
    }
}
