package app.closeaccount;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Chooses the view-model factory: the owner's, when the owner is a
 * HasDefaultViewModelProviderFactory and yields one; otherwise
 * the stored fragment's.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;
    public final Fragment fragment;

    public ViewModelFactoryProvider(FragmentProvider fragmentProvider, Fragment fragment) {
        super(0);
        this.fragmentProvider = fragmentProvider;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object owner = this.fragmentProvider.invoke();
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = null;
        if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner;
        }
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        // A non-HasDefaultViewModelProviderFactory owner and a null result both fall back to the fragment. In
        // CloseAccountApplicationFragment, owner and fragment are the same object.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
