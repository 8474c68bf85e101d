package app.zenmezo;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import functions.Function0;
import jvminternal.Intrinsics;
import jvminternal.Lambda;

/**
 * Returns the owner's view-model store. The owner must implement y0_2, or the cast throws
 * ClassCastException.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(OwnerProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        x0_2 store = ((y0_2) this.ownerProducer.invoke()).v();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
