package app.transaction.details;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreSupplier(OwnerSupplier ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner is fetched again on each call and must be a ViewModelStoreOwner, or the cast throws.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        ViewModelStore store = owner.getViewModelStore();
        return store;
    }
}
