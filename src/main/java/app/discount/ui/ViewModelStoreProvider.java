/*
 * Supplies the ViewModelStore lazily by calling ownerProducer and reading the store of the owner
 * it returns. That owner must implement ViewModelStoreOwner: a Fragment does, while any other
 * object would throw ClassCastException at the cast.
 */
package app.discount.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ViewModelStoreProvider(OwnerProvider ownerProvider) {
        super(0);
        ownerProducer = ownerProvider;
    }

    @Override // Function0
    public final Object invoke() {

        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");

        return store;
    }
}
