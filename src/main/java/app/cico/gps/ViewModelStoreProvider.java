package app.cico.gps;

import ad.a_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import bd.l_2;
import bd.m_2;

/**
 * Returns the store of whatever owner ownerProvider yields.
 */
public final class ViewModelStoreProvider extends m_2 implements a_2
{

    public final a_2 ownerProvider;
    public ViewModelStoreProvider(final OwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object j() {
        // The owner must be a ViewModelStoreOwner, or the cast throws.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.j()).getViewModelStore();
        l_2.e(store, "ownerProducer().viewModelStore");
        return store;
    }
}
