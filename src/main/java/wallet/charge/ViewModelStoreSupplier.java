package wallet.charge;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

/**
 * Casts whatever the owner producer returns to y0_2, so any other type throws ClassCastException
 * here.
 */
public final class ViewModelStoreSupplier extends bd.m_2 implements ad.a_2 {
    public final ad.a_2 $ownerProducer;

    public ViewModelStoreSupplier(FragmentOwnerSupplier function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final Object j() {
        x0_2 v = ((y0_2) this.$ownerProducer.j()).v();
        bd.l_2.e(v, "ownerProducer().viewModelStore");
        return v;
    }
}
