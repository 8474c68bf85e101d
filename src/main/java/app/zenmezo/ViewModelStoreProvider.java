/*
 * Lazy store source for the ZenmeZo view model; it produces the owner on each call and returns
 * that owner's store.
 */
package app.zenmezo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;


/**
 * Returns the owner's view-model store. The owner must implement ViewModelStoreOwner, or the cast throws
 * ClassCastException.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    /**
     * Built from an OwnerProvider, which in ZenmeZoFragment yields a Fragment, itself a
     * ViewModelStoreOwner, so the cast holds there.
     */
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(OwnerProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
