package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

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
    public final Object j() {
        // The owner must implement y0_2, or this cast throws ClassCastException. The owner is
        // asked again on every call.
        x0_2 store = ((y0_2) this.ownerSupplier.j()).v();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
