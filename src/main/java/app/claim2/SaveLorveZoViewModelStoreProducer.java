/*
 * Supplies the ViewModelStore holding SaveLorveZoFragment's viewModel, read from the owner the
 * owner producer returns.
 */
package app.claim2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveLorveZoViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public SaveLorveZoViewModelStoreProducer(SaveLorveZoOwnerProducer ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // Casting fails for an owner that is not a ViewModelStoreOwner; a fragment gives up its
        // store only while attached.
        ViewModelStore v = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(v, "ownerProducer().viewModelStore");
        return v;
    }
}
