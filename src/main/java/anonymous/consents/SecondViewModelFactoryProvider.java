/*
 * Supplies the ViewModelProvider.Factory for the fragment's ConsentsFragmentViewModel lazy. The
 * owner comes from SecondFragmentOwnerProvider, which returns the fragment, so through
 * HiltBaseFragment's override the result is Hilt's fragment factory.
 */
package anonymous.consents;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecondViewModelFactoryProvider extends Lambda implements Function0 {
    /**
     * Called on each invoke to get the owner whose factory is preferred.
     */
    public final Function0 ownerProducer;
    /**
     * Fallback source of the factory when the owner gives none.
     */
    public final Fragment fragment;

    public SecondViewModelFactoryProvider(SecondFragmentOwnerProvider provider, Fragment fragment) {
        super(0);
        this.ownerProducer = provider;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Prefers the owner's factory when the owner is a HasDefaultViewModelProviderFactory and
        // returns one. Otherwise it falls
        // back to the fragment's getDefaultViewModelProviderFactory(). Here both are the same fragment.
        Object obj = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory parent = obj instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) obj : null;
        ViewModelProvider.Factory factory = parent != null
            ? parent.getDefaultViewModelProviderFactory()
            : null;
        if (factory == null) factory = this.fragment.getDefaultViewModelProviderFactory();

        // Throws NullPointerException if no factory was found; the message string only labels that
        // check.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
