/*
 * Store producer for WalletChargeAmountFragment's view-model lazy: each invoke asks the owner
 * producer for its owner and returns that owner's ViewModelStore.
 */
package wallet.charge;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Casts whatever the owner producer returns to ViewModelStoreOwner, so any other type throws ClassCastException
 * here.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelStoreSupplier(FragmentOwnerSupplier function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final Object invoke() {
        ViewModelStore v = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        // A null store throws NullPointerException here instead of reaching the lazy.
        Intrinsics.checkNotNullExpressionValue(v, "ownerProducer().viewModelStore");
        return v;
    }
}
