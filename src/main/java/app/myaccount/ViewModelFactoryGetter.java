/*
 * Produces the ViewModelProvider.Factory for a lazily created view model. It asks the owner
 * producer for its default factory, and when the owner offers none it uses the fragment's default
 * factory instead.
 */
package app.myaccount;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryGetter(ParentFragmentGetter ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // With the producer that UserIdQrFragment builds, the owner is that same fragment, so both
        // paths yield the same fragment's factory.
        Object owner = ownerProducer.invoke();

        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;

        // Falls back to the fragment's own factory.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // Throws if neither path produced a factory, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");

        return factory;
    }
}
