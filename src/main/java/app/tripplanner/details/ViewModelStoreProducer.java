package app.tripplanner.details;

import ad.Function0;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import bd.Intrinsics;
import bd.Lambda;

/**
 * Returns the store of whatever owner the producer yields; for DetailsFragment, that is the
 * fragment's own store.
 */
public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(final OwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        x0_2 store = ((y0_2) this.ownerProducer.invoke()).v();
        Intrinsics.e(store, "ownerProducer().viewModelStore");
        return store;
    }
}
