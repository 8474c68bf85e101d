/*
 * Returns the fragment it was built with, so that fragment owns the store and default factory
 * behind SaveLorveZoFragment's viewModel.
 */
package app.claim2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class SaveLorveZoOwnerProducer extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_viewModels;

    public SaveLorveZoOwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
