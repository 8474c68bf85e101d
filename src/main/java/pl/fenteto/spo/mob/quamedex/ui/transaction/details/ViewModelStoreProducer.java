/*
 * Supplies the ViewModelStore for the lazy view model lookup in NonFinancialDetailsFragment. It
 * asks the owner returned by ownerProducer for its store on each invoke, so view models live as
 * long as that owner's store.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(FragmentOwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The cast assumes the produced owner is a ViewModelStoreOwner; any other object fails
        // here with ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
