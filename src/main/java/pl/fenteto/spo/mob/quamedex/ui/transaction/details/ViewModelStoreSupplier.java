package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier for the view-model store, resolved from the owner at call time.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;

    public ViewModelStoreSupplier(FragmentOwnerSupplier fragmentOwnerSupplier) {
        super(0);
        this.ownerSupplier = fragmentOwnerSupplier;
    }

    @Override
    public final Object invoke() {
        // The owner must implement ViewModelStoreOwner, or this cast throws ClassCastException. The owner is
        // asked again on every call.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerSupplier.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
