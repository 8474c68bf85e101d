/*
 * Returns the view model store of whatever the owner lambda produces. MainCicoFragment's lazy view
 * model uses it to keep its instance.
 */
package app.cico.block;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(ViewModelOwnerProvider viewModelOwnerProvider) {
        super(0);
        this.ownerProducer = viewModelOwnerProvider;
    }

    @Override
    public final Object invoke() {
        // The owner must implement ViewModelStoreOwner or the cast throws; a Fragment owner does.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
