package app.ui;

import ad.a_2;

import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import bd.l_2;
import bd.m_2;

import org.jetbrains.annotations.NotNull;

public final class BlikDialogStoreProvider extends m_2 implements a_2 {
    public final /* synthetic */ a_2 ownerProvider;

    public BlikDialogStoreProvider(BlikDialogOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    @NotNull
    public final Object j() {
        a_2 ownerProducer = this.ownerProvider;
        // The owner must be a y0_2, otherwise this cast throws ClassCastException.
        x0_2 viewModelStore = ((y0_2) ownerProducer.j()).v();
        l_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
