package app.ui.mydata;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;
    public final Fragment $this_activityViewModel;

    public ViewModelFactoryProvider(FragmentOwnerProvider function0, Fragment fragment) {
        super(0);
        this.$ownerProducer = function0;
        this.$this_activityViewModel = fragment;
    }

    /**
     * Here the producer and $this_activityViewModel are the same fragment, so both lookups reach
     * one object. The owner's factory takes precedence, and the fragment's own factory is used
     * only when that gives null.
     */
    @Override
    public final Object invoke() {
        // Get the owner from the producer, whatever the owner may be.
        Object owner8 = this.$ownerProducer.invoke();
        // Take the factory from the owner if it provides one.
        HasDefaultViewModelProviderFactory castedOwner = (owner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner8 : null);
        ViewModelProvider.Factory factory = castedOwner != null ? castedOwner.getDefaultViewModelProviderFactory() : null;
        // Otherwise fall back to the fragment's default factory.
        if (factory == null) {
            factory = this.$this_activityViewModel.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
