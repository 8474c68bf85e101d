/*
 * Supplies the view-model factory lazily. It asks the owner returned by ownerProducer for its
 * default factory when that owner provides one, and otherwise falls back to the fragment's own
 * default factory. With OwnerProvider the owner is the fragment itself, so both paths give the
 * same factory.
 */
package app.discount.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProvider(OwnerProvider ownerProvider, Fragment fragment) {
        super(0);
        ownerProducer = ownerProvider;
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {

        Object owner = ownerProducer.invoke();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;

        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // A null factory here throws NullPointerException carrying this expression text as its
        // message.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
