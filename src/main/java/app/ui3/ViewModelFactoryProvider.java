package app.ui3;

import androidx.fragment.app.p_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.v0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public final p_2 fragment;

    public ViewModelFactoryProvider(FragmentOwnerProvider ownerProducer, p_2 fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    /**
     * Uses the owner's l() when the owner is a k_2 and that call returns non-null; otherwise it
     * falls back to the fragment's l(). For CountryCodeBottomSheet, the owner and the fragment are
     * the same object.
     */
    @Override
    public final v0.b_2 invoke() {
        v0.b_2 factory;
        Object owner = this.ownerProducer.invoke();
        k_2 hasDefaultVMFactory = owner instanceof k_2 ? (k_2)owner : null;

        if (hasDefaultVMFactory != null) {
            factory = hasDefaultVMFactory.l();
        } else {
            factory = null;
        }

        if (factory == null) {
            factory = this.fragment.l();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

}
