/*
 * Supplies the ViewModelProvider.Factory for a lazily created view model. It asks the owner
 * producer for its owner and uses that owner's default factory if the owner implements
 * HasDefaultViewModelProviderFactory; otherwise it falls back to the fragment's default factory.
 * Either constructor stores one producer in both fields, and only ownerProvider is read.
 */
package app.cico.gps;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0
{
    public final Function0 ownerProvider;
    public final Fragment fragment;
    public ViewModelFactoryProvider(final OwnerProvider ownerProvider, final Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
        this.fragmentProvider = ownerProvider;
    }

    public final Function0 fragmentProvider;

    public ViewModelFactoryProvider(FragmentProvider $fragmentProvider, Fragment fragment) {
        super(0);
        this.fragmentProvider = $fragmentProvider;
        this.fragment = fragment;
        this.ownerProvider = $fragmentProvider;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        HasDefaultViewModelProviderFactory owner;
        Object o = this.ownerProvider.invoke();
        factory = null;
        // A safe cast: an owner without a default factory becomes null here instead of throwing.
        owner = o instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) o : null;
        if (owner != null) {
            factory = owner.getDefaultViewModelProviderFactory();
        }
        // Example: when the owner is a plain object, factory is still null at this point, so the
        // fragment's own default factory is returned.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
