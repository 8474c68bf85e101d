package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import ad.a_2;

import androidx.fragment.app.p_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.v0;

import bd.l_2;
import bd.m_2;

/**
 * Supplier for the view-model factory, with a fallback source.
 */
public final class ViewModelFactorySupplier extends m_2 implements a_2 {
    public final a_2 ownerSupplier;
    public final p_2 fragment;

    public ViewModelFactorySupplier(FragmentOwnerSupplier fragmentOwnerSupplier, p_2 fragment) {
        super(0);
        this.ownerSupplier = fragmentOwnerSupplier;
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        Object owner = this.ownerSupplier.j();
        // The owner's factory is used only when the owner implements k_2 and its l() is non-null.
        // Otherwise the fragment's own l() result is returned.
        k_2 factoryOwner = owner instanceof k_2 ? (k_2) owner : null;
        v0.b_2 factory = factoryOwner != null ? factoryOwner.l() : null;
        if (factory == null) {
            factory = this.fragment.l();
        }
        l_2.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
