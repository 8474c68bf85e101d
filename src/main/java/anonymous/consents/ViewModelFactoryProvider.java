package anonymous.consents;

import androidx.fragment.app.p_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.v0;

import bd.Intrinsics;
import bd.Lambda;

import ad.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final p_2 fragment;

    public ViewModelFactoryProvider(FragmentOwnerProvider provider, p_2 fragment) {
        super(0);
        this.ownerProducer = provider;
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        // Prefers the owner's factory when the owner is a k_2 and returns one. Otherwise it falls
        // back to the fragment's l(). Here both are the same fragment.
        Object obj = this.ownerProducer.j();
        k_2 parent = obj instanceof k_2 ? (k_2) obj : null;
        v0.b_2 factory = parent != null
            ? parent.l()
            : null;
        if (factory == null) factory = this.fragment.l();

        Intrinsics.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
