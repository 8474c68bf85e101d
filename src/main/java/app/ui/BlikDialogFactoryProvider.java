/*
 * Supplies the ViewModelProvider.Factory for the lazily created BlikDialogViewModel in
 * BlikDialogFragment. Each invoke asks ownerProvider for the owner and reads the fragment's
 * default factory at call time, not at construction, so both reflect the fragment's state when the
 * view model is first built.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;



import org.jetbrains.annotations.NotNull;

public final class BlikDialogFactoryProvider extends Lambda implements Function0 {
    public final /* synthetic */ Function0 ownerProvider;
    public final /* synthetic */ Fragment fragment;

    public BlikDialogFactoryProvider(BlikDialogOwnerProvider ownerProvider, Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Object invoke() {
        Function0 ownerProducer = this.ownerProvider;
        Object owner = ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        // The owner's own getDefaultViewModelProviderFactory() is used when the owner is a
        // HasDefaultViewModelProviderFactory and returns non-null. Otherwise it
        // falls back to the fragment's getDefaultViewModelProviderFactory(). In BlikDialogFragment
        // both are the same object.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // If both sources return null, this throws NullPointerException with the given message, so
        // a null factory never reaches the caller.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
