package app.ui;

import ad.a_2;

import bd.m_2;

/**
 * Returns the fragment it was given, which the store and factory providers use as the owner.
 */
public final class BlikDialogOwnerProvider extends m_2 implements a_2 {
    public final /* synthetic */ androidx.fragment.app.p_2 fragment;

    public BlikDialogOwnerProvider(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        return this.fragment;
    }
}
