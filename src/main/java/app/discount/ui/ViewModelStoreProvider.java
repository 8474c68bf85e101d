package app.discount.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;
import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Gives the view-model store of the owner that ownerProducer returns.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ViewModelStoreProvider(OwnerProvider ownerProvider) {
        super(0);
        ownerProducer = ownerProvider;
    }

    @Override // functions.Function0
    public final Object invoke() {

        // The cast fails if the owner is not a ViewModelStoreOwner.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");

        return store;
    }
}
