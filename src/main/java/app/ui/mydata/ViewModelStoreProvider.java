/*
 * Zero-argument producer that returns the ViewModelStore of the owner supplied by its
 * FragmentOwnerProvider. EditPhoneNumberFragment passes it to createViewModelLazy, so the view
 * model lives in that owner's store. The store is looked up on every invoke and not cached here.
 */
package app.ui.mydata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelStoreProvider(FragmentOwnerProvider function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    /**
     * The producer's result must be a ViewModelStoreOwner, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        ViewModelStore veiwModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        // A null store fails here at once instead of reaching the view-model lazy.
        Intrinsics.checkNotNullExpressionValue(veiwModelStore, "ownerProducer().viewModelStore");
        return veiwModelStore;
    }
}
