package app.claim2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ad.a_2;

import bd.l_2;
import bd.m_2;

/**
 * Supplies the owner's ViewModelStore. The owner must be a ViewModelStoreOwner or the cast fails.
 */
public final class SaveLorveZoViewModelStoreProducer extends m_2 implements a_2 {
    public final a_2 $ownerProducer;

    public SaveLorveZoViewModelStoreProducer(SaveLorveZoOwnerProducer ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object j() {
        // The owner producer is called on every access, not cached here.
        ViewModelStore v = ((ViewModelStoreOwner) this.$ownerProducer.j()).getViewModelStore();
        l_2.e(v, "ownerProducer().viewModelStore");
        return v;
    }
}
