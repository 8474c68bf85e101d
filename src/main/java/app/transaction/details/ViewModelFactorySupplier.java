/*
 * Supplies the ViewModelProvider.Factory that createViewModelLazy uses for
 * TransactionDetailsSheet's view model. Each invoke asks ownerProducer for the owner again. If
 * that owner implements HasDefaultViewModelProviderFactory and returns a non-null factory, that
 * factory is used. Otherwise the default factory of the fragment given at construction is used. In
 * TransactionDetailsSheet the owner and the fragment are the same sheet, so either path yields the
 * sheet's own default factory.
 */
package app.transaction.details;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactorySupplier(OwnerSupplier ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = ownerProducer.invoke();
        // An owner that is not a HasDefaultViewModelProviderFactory gives no factory of its own, so
        // the fragment's factory is
        // used.
        boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }

        ViewModelProvider.Factory factory = null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // falls back to the fragment's own factory
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
