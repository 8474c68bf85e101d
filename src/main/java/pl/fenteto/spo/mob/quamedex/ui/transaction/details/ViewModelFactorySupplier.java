/*
 * A zero-argument function that yields the ViewModelProvider.Factory for the view-model lazy. Each
 * time it is invoked, it asks the owner supplier for the current owner and prefers that owner's
 * default factory. If none is available, it falls back to the fragment passed at construction.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    /**
     * Held as a plain Function0, so any owner-producing function works here, although the
     * constructor accepts only a FragmentOwnerSupplier.
     */
    public final Function0 ownerSupplier;
    public final Fragment fragment;

    public ViewModelFactorySupplier(FragmentOwnerSupplier fragmentOwnerSupplier, Fragment fragment) {
        super(0);
        this.ownerSupplier = fragmentOwnerSupplier;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = this.ownerSupplier.invoke();
        // The owner's factory is used only when the owner implements
        // HasDefaultViewModelProviderFactory and its getDefaultViewModelProviderFactory() is
        // non-null.
        // Otherwise the fragment's own getDefaultViewModelProviderFactory() result is returned.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // checkNotNullExpressionValue throws NullPointerException if even the fallback factory is
        // null, so invoke never returns null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
