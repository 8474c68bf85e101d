package app.claim2;

import androidx.fragment.app.Fragment;

import bd.m_2;

/**
 * Returns the fragment itself as owner, so the ViewModel lives as long as this fragment, not its
 * activity.
 */
public final class LorveZoAvailableOwnerProducer extends m_2 implements ad.a_2 {
    public final Fragment $this_viewModels;

    public LorveZoAvailableOwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object j() {
        return this.$this_viewModels;
    }
}
