package app.cico.gps;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's ViewModelStore. The owner must implement ViewModelStoreOwner, or the cast
 * throws.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    public ViewModelStoreProvider(FragmentProvider $fragmentProvider) {
        super(0);
        this.fragmentProvider = $fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The provider is called on each invoke, not once when this is built.
        ViewModelStoreOwner ownerProducer = (ViewModelStoreOwner) this.fragmentProvider.invoke();
        ViewModelStore viewModelStore = ownerProducer.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
