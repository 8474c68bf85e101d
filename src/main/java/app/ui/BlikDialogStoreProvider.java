/*
 * Returns the ViewModelStore of the owner that ownerProvider yields. The view model built through
 * BlikDialogFragment's lazy delegate is therefore kept in that owner's store and lives as long as
 * it. The owner is fetched anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;



import org.jetbrains.annotations.NotNull;

public final class BlikDialogStoreProvider extends Lambda implements Function0 {
    public final /* synthetic */ Function0 ownerProvider;

    public BlikDialogStoreProvider(BlikDialogOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    @NotNull
    public final Object invoke() {
        Function0 ownerProducer = this.ownerProvider;
        // The owner must be a ViewModelStoreOwner, otherwise this cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        // If the store is null, this throws NullPointerException naming the expression.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
