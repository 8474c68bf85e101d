/*
 * Chooses the ViewModelProvider.Factory used to create ChoosePayMethodViewModel. It prefers the
 * owner's default factory and falls back to the fragment's own.
 */
package app.paymethod;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModels;
    public final Function0 $ownerProducer;

    public FactoryProducer(OwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {

        // The owner comes from OwnerProducer. In this code that is the fragment itself, which
        // implements HasDefaultViewModelProviderFactory, so the first branch supplies the factory.
        Object ownerObject = this.$ownerProducer.invoke();

        boolean hasFactory = ownerObject instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory owner = hasFactory ? (HasDefaultViewModelProviderFactory) ownerObject : null;

        if (owner != null) {
            factory = owner.getDefaultViewModelProviderFactory();
        }
        // Used only when the owner lacks the interface or gives a null factory.
        if (factory == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // Throws if both sources produced null, so a null factory never reaches the lazy view
        // model.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
