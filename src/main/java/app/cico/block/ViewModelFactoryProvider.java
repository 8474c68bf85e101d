/*
 * Lazily supplies the view model factory for MainCicoFragment. It asks the owner lambda for the
 * owner and uses that owner's default factory when it has one; otherwise it uses the fragment's.
 * With ViewModelOwnerProvider the owner is the fragment itself, so both paths reach the
 * Hilt-wrapped factory.
 */
package app.cico.block;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProvider(ViewModelOwnerProvider viewModelOwnerProvider, Fragment fragment) {
        super(0);
        this.ownerProducer = viewModelOwnerProvider;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object obj = this.ownerProducer.invoke();
        // An owner that does not implement HasDefaultViewModelProviderFactory yields null here and
        // takes the fallback.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = obj instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) obj : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
            // Fallback that is also used when the owner returns a null factory.
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
