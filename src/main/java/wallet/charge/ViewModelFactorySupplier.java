/*
 * WalletChargeAmountFragment uses this as the factory producer of its view-model lazy, together
 * with a FragmentOwnerSupplier that returns the same fragment. In that use, the owner's factory
 * and the fallback factory both come from one fragment.
 */
package wallet.charge;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's factory when the owner is a HasDefaultViewModelProviderFactory and gives a
 * non-null one. Otherwise it falls
 * back to the fragment's own factory.
 */
public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModel;
    public final Function0 $ownerProducer;

    public ViewModelFactorySupplier(FragmentOwnerSupplier function0, Fragment fragment) {
        super(0);
        this.$ownerProducer = function0;
        this.$this_viewModel = fragment;
    }

    @Override
    public final Object invoke() {
        // The owner is requested again on every invoke rather than cached.
        Object object = this.$ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (object instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) object;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.$this_viewModel.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException if the fallback also returned null; the message only labels
        // the expression.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
