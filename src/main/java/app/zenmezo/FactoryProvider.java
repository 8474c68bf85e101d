package app.zenmezo;

import androidx.fragment.app.p_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.v0;

import functions.Function0;
import jvminternal.Intrinsics;
import jvminternal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final p_2 fragment;

    public FactoryProvider(OwnerProvider ownerProducer, p_2 fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    /**
     * Uses the owner's factory when the owner is a k_2 that returns one. Otherwise it falls back
     * to the fragment's factory. The result must not be null.
     */
    @Override
    public final Object invoke() {
        v0.b_2 factory;
        Object invoke = this.ownerProducer.invoke();
        k_2 factoryOwner = null;
        if (invoke instanceof k_2) {
            factoryOwner = (k_2) invoke;
        }
        if (factoryOwner == null || (factory = factoryOwner.l()) == null) {
            factory = null;
        }
        if (factory == null) {
            factory = this.fragment.l();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
