package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import ad.a_2;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import bd.l_2;
import bd.m_2;

/**
 * Supplier for the view-model store, resolved from the owner at call time.
 */
public final class ViewModelStoreSupplier extends m_2 implements a_2 {
    public final a_2 ownerSupplier;

    public ViewModelStoreSupplier(FragmentOwnerSupplier fragmentOwnerSupplier) {
        super(0);
        this.ownerSupplier = fragmentOwnerSupplier;
    }

    @Override
    public final Object j() {
        // The owner must implement y0_2, or this cast throws ClassCastException. The owner is
        // asked again on every call.
        x0_2 store = ((y0_2) this.ownerSupplier.j()).v();
        l_2.e(store, "ownerProducer().viewModelStore");
        return store;
    }
}
