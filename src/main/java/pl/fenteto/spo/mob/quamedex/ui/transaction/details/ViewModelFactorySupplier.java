package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.p_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.v0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier for the view-model factory, with a fallback source.
 */
public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;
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
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
