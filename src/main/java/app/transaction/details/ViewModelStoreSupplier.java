package app.transaction.details;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

public final class ViewModelStoreSupplier extends bd.m_2 implements ad.a_2 {
    public final ad.a_2 ownerProducer;

    public ViewModelStoreSupplier(OwnerSupplier ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object j() {
        // The owner is fetched again on each call and must be a y0_2, or the cast throws.
        y0_2 owner = (y0_2) ownerProducer.j();
        x0_2 store = owner.v();
        return store;
    }
}
