package app.transaction.details;

import androidx.fragment.app.p_2;
import androidx.lifecycle.v0;

/**
 * Supplies the owner's own factory when it has one, otherwise the fragment's.
 */
public final class ViewModelFactorySupplier extends bd.m_2 implements ad.a_2 {
    public final ad.a_2 ownerProducer;
    public final p_2 fragment;

    public ViewModelFactorySupplier(OwnerSupplier ownerProducer, p_2 fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        Object owner = ownerProducer.j();
        // An owner that is not a k_2 gives no factory of its own, so the fragment's factory is
        // used.
        boolean hasFactory = owner instanceof androidx.lifecycle.k_2;
        androidx.lifecycle.k_2 factoryOwner;
        if (hasFactory) {
            factoryOwner = (androidx.lifecycle.k_2) owner;
        } else {
            factoryOwner = null;
        }

        v0.b_2 factory = null;
        if (factoryOwner != null) {
            factory = factoryOwner.l();
        }
        // falls back to the fragment's own factory
        if (factory == null) {
            factory = fragment.l();
        }
        return factory;
    }
}
