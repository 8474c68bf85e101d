/*
 * A zero-argument Kotlin function that always returns the fragment it captured at construction.
 * The view-model lazy calls it to find the owner of the store and the factory.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
    public final Fragment owner;

    public FragmentOwnerSupplier(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
