package app.closeaccount;

import androidx.fragment.app.p_2;
import androidx.lifecycle.v0;

import ad.Function0;
import bd.Intrinsics;
import bd.Lambda;

/**
 * Chooses the view-model factory: the owner's, when the owner is a k_2 and yields one; otherwise
 * the stored fragment's.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;
    public final p_2 fragment;

    public ViewModelFactoryProvider(FragmentProvider fragmentProvider, p_2 fragment) {
        super(0);
        this.fragmentProvider = fragmentProvider;
        this.fragment = fragment;
    }

    @Override // ad.Function0
    public final Object j() {
        Object owner = this.fragmentProvider.j();
        androidx.lifecycle.k_2 factoryOwner = null;
        if (owner instanceof androidx.lifecycle.k_2) {
            factoryOwner = (androidx.lifecycle.k_2) owner;
        }
        v0.b_2 factory = factoryOwner != null ? factoryOwner.l() : null;
        // A non-k_2 owner and a null result both fall back to the fragment. In
        // CloseAccountApplicationFragment, owner and fragment are the same object.
        if (factory == null) {
            factory = this.fragment.l();
        }
        Intrinsics.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
