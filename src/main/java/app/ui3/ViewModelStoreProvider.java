package app.ui3;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ViewModelStoreProvider(FragmentOwnerProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    /**
     * The owner must implement y0_2, or the cast throws. A null from v() throws with a message
     * naming viewModelStore.
     */
    @Override
    public final x0_2 invoke() {
        x0_2 viewModelStore = ((y0_2)this.ownerProducer.invoke()).v();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

}
