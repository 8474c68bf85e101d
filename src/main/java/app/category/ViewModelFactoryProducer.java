/*
 * Supplies the view model factory for the lazy view model. It asks the owner for its default
 * factory when the owner offers one and falls back to the fragment's own. It throws if neither
 * yields a factory.
 */
package app.category;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;

    public ViewModelFactoryProducer(OwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasFactory;
        Object invoke = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        // With OwnerProducer the owner is the fragment, which as an androidx Fragment implements
        // this interface, so the Hilt-wrapped factory from InjectableFragment is used.
        if (invoke instanceof HasDefaultViewModelProviderFactory) {
            hasFactory = (HasDefaultViewModelProviderFactory) invoke;
        } else {
            hasFactory = null;
        }
        if (hasFactory != null) {
            factory = hasFactory.getDefaultViewModelProviderFactory();
        }
        // Reached only when the owner does not offer a default factory or returns null.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
