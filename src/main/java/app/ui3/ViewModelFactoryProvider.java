package app.ui3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public final Fragment fragment;

    public ViewModelFactoryProvider(FragmentOwnerProvider ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    /**
     * Uses the owner's getDefaultViewModelProviderFactory() when the owner is a
     * HasDefaultViewModelProviderFactory and that call returns non-null; otherwise it
     * falls back to the fragment's getDefaultViewModelProviderFactory(). For
     * CountryCodeBottomSheet, the owner and the fragment are
     * the same object.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        Object owner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory hasDefaultVMFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;

        if (hasDefaultVMFactory != null) {
            factory = hasDefaultVMFactory.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

}
