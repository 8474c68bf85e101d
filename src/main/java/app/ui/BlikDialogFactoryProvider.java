package app.ui;

import ad.a_2;

import androidx.lifecycle.v0;

import bd.l_2;
import bd.m_2;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the factory for this dialog's view model.
 */
public final class BlikDialogFactoryProvider extends m_2 implements a_2 {
    public final /* synthetic */ a_2 ownerProvider;
    public final /* synthetic */ androidx.fragment.app.p_2 fragment;

    public BlikDialogFactoryProvider(BlikDialogOwnerProvider ownerProvider, androidx.fragment.app.p_2 fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Object j() {
        a_2 ownerProducer = this.ownerProvider;
        Object owner = ownerProducer.j();
        v0.b_2 factory = null;
        // The owner's own l() is used when the owner is a k_2 and returns non-null. Otherwise it
        // falls back to the fragment's l(). In BlikDialogFragment both are the same object.
        androidx.lifecycle.k_2 hasDefaultViewModelProviderFactory = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.l();
        }
        if (factory == null) {
            factory = this.fragment.l();
        }
        l_2.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
