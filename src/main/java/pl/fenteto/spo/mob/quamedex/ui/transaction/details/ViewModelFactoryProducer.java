/*
 * Supplies the view model factory for the lazy lookup in NonFinancialDetailsFragment. It asks the
 * owner returned by ownerProducer for its default factory. If the owner does not provide one, it
 * falls back to the fragment's own default factory.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * Returns the fragment itself in the shown wiring, so the owner and the fragment given here
     * are the same object.
     */
    public final Function0 ownerProducer;

    public ViewModelFactoryProducer(FragmentOwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        // The owner is resolved on every invoke rather than once at construction. An owner that
        // does not implement HasDefaultViewModelProviderFactory yields null here and drops to the
        // fallback.
        HasDefaultViewModelProviderFactory defaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) (owner instanceof HasDefaultViewModelProviderFactory ? owner : null);
        if (defaultViewModelProviderFactory != null) {
            factory = defaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }

        // Covers both an owner without a default factory and one that returned null, so the method
        // always answers with the fragment's factory at worst.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
