/*
 * Returns the ViewModelStore of the owner produced by ownerProvider, so lazily created view models
 * live in that owner's store. Either constructor stores the same producer in both fields, and
 * invoke reads only ownerProvider.
 */
package app.cico.gps;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0
{

    public final Function0 ownerProvider;
    public ViewModelStoreProvider(final OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.fragmentProvider = ownerProvider;
    }

    public final Function0 fragmentProvider;

    public ViewModelStoreProvider(FragmentProvider $fragmentProvider) {
        super(0);
        this.fragmentProvider = $fragmentProvider;
        this.ownerProvider = $fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The produced owner must implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
