package app.tripplanner.details;

import ad.Function0;

import androidx.fragment.app.p_2;
import androidx.lifecycle.v0;

import bd.Intrinsics;
import bd.Lambda;

/**
 * Chooses the factory for a model scoped to the produced owner.
 */
public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final p_2 fragment;

    public ViewModelFactoryProducer(OwnerProducer ownerProducer, p_2 fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = this.ownerProducer.invoke();
        // An owner that offers a default factory is preferred; otherwise the factory of the
        // fragment passed in is used.
        androidx.lifecycle.k_2 factoryOwner = owner instanceof androidx.lifecycle.k_2 ? ((androidx.lifecycle.k_2) owner) : null;
        v0.b_2 factory = factoryOwner == null ? null : factoryOwner.l();
        if(factory == null) {
            factory = this.fragment.l();
        }

        Intrinsics.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
