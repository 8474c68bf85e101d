/*
 * Zero-argument function that returns the fragment it was built with, so the store and factory
 * producers can fetch their view model owner lazily.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
