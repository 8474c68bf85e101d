/*
 * Supplies the ViewModelProvider factory for the fragment's view model. It asks the owner from
 * FragmentOwner for its default factory and otherwise falls back to the fragment's own default
 * factory.
 */
package app.ui.mydata;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;

public final class FactoryProducer extends Lambda implements Function0 {
    public final Function0 $ownerProducer;
    public final Fragment $this_viewModels;

    public FactoryProducer(FragmentOwner aVar, Fragment fragment) {
        super(0);
        $ownerProducer = aVar;
        $this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        Object ownerProducer = this.$ownerProducer.invoke();
        // An owner that cannot supply a default factory is treated like a missing one.
        if (!(ownerProducer instanceof HasDefaultViewModelProviderFactory)) {
            ownerProducer = null;
        }
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) ownerProducer;
        // With FragmentOwner as producer, the owner is the fragment itself, so both branches yield
        // the fragment's default factory. The fallback also covers a null factory from the owner.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = $this_viewModels.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
