package app.cico.gps;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Prefers the owner's default factory and falls back to the fragment's own. Here both are the same
 * fragment.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;
    public final Fragment fragment;

    public ViewModelFactoryProvider(FragmentProvider $fragmentProvider, Fragment fragment) {
        super(0);
        this.fragmentProvider = $fragmentProvider;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = this.fragmentProvider.invoke();
        HasDefaultViewModelProviderFactory candidate = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factoryPromise = candidate != null ? candidate.getDefaultViewModelProviderFactory() : null;
        // The fallback only applies when the owner lacks a default factory.
        if (factoryPromise == null) {
            factoryPromise = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factoryPromise, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factoryPromise;
    }
}
