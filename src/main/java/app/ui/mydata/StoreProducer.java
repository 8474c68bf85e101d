/*
 * Returns the ViewModelStore of the owner from FragmentOwner, which is the fragment itself. The
 * view model is therefore kept in, and cleared with, that fragment's store.
 */
package app.ui.mydata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreProducer extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public StoreProducer(FragmentOwner aVar) {
        super(0);
        $ownerProducer = aVar;
    }

    @Override
    public final Object invoke() {
        // A Fragment is always a ViewModelStoreOwner, so this cast holds for FragmentOwner's
        // result.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
