package anonymous.consents;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import bd.Intrinsics;
import bd.Lambda;

import ad.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(FragmentOwnerProvider provider) {
        super(0);
        this.ownerProducer = provider;
    }

    @Override
    public final Object j() {
        // The owner is resolved on every call and must be a y0_2, otherwise the cast throws
        // ClassCastException.
        x0_2 viewModelStore = ((y0_2) this.ownerProducer.j()).v();
        Intrinsics.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
