/*
 * Supplies the view-model factory for the lazily created ZenmeZo view model, asking the produced
 * owner first and the fragment second.
 */
package app.zenmezo;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;


public final class FactoryProvider extends Lambda implements Function0 {
    /**
     * Typed as a plain Function0 but built only from an OwnerProvider, so in ZenmeZoFragment the
     * owner is that same fragment.
     */
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public FactoryProvider(OwnerProvider ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    /**
     * Uses the owner's factory when the owner is a HasDefaultViewModelProviderFactory that returns
     * one. Otherwise it falls back
     * to the fragment's factory. The result must not be null.
     */
    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        // The owner is produced again on every call rather than cached.
        Object invoke = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (invoke instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) invoke;
        }
        // An androidx Fragment owner always passes the instanceof check, so the fragment fallback
        // below runs only for other owners or when the owner's factory is null.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = null;
        }
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
