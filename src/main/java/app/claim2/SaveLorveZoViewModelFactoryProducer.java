/*
 * Builds the ViewModelProvider.Factory for SaveLorveZoFragment's viewModel lazy. It first asks the
 * produced owner for its default factory and falls back to the fragment's own only when that gives
 * null. Since the owner is that same fragment, the lazy ends up with the fragment's default
 * factory.
 */
package app.claim2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveLorveZoViewModelFactoryProducer extends Lambda implements Function0 {
    public final Function0 $ownerProducer;
    public final Fragment $this_viewModels;

    public SaveLorveZoViewModelFactoryProducer(SaveLorveZoOwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelProvider.Factory factory;
        Object owner = this.$ownerProducer.invoke();
        // With SaveLorveZoOwnerProducer the owner is a Fragment, so this branch is always
        // taken.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }
        // The fallback applies when the owner offers no default factory, either by not
        // implementing the interface or by returning null.
        if (factory == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // Fails if no factory was found, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
