/*
 * Returns the fragment it was built with, which makes that fragment the owner whose store and
 * default factory back the viewModel lazy.
 */
package app.claim2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class LorveZoAvailableOwnerProducer extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_viewModels;

    public LorveZoAvailableOwnerProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
