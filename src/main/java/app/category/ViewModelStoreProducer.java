/*
 * Supplies the ViewModelStore for the lazy view model by asking the owner from ownerProducer for
 * its store.
 */
package app.category;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(OwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the owner is not a ViewModelStoreOwner; a Fragment is one,
        // so the store lives as long as the fragment.
        ViewModelStore v = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(v, "ownerProducer().viewModelStore");
        return v;
    }
}
