package app.claim2;

import androidx.fragment.app.Fragment;

import bd.m_2;

/**
 * Returns the fragment itself, so the ViewModel is scoped to this fragment.
 */
public final class SaveLorveZoOwnerProducer extends m_2 implements ad.a_2 {
    public final Fragment $this_viewModels;

    public SaveLorveZoOwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object j() {
        return this.$this_viewModels;
    }
}
