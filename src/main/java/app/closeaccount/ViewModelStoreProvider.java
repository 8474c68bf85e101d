package app.closeaccount;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import ad.Function0;
import bd.Intrinsics;
import bd.Lambda;

/**
 * Fetches the owner from the fragment provider on each call and returns its view-model store; the
 * cast throws if the owner is not a y0_2.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    public ViewModelStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override // ad.Function0
    public final Object j() {
        x0_2 viewModelStore = ((y0_2) this.fragmentProvider.j()).v();
        Intrinsics.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
