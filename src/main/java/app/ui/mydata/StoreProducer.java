package app.ui.mydata;

public final class StoreProducer extends bd.m_2 implements ad.a_2 {
    public final ad.a_2 $ownerProducer;

    public StoreProducer(FragmentOwner aVar) {
        super(0);
        $ownerProducer = aVar;
    }

    @Override
    public final Object j() {
        // Returns the owner's own view model store, which ties the view model's lifetime to that
        // owner.
        androidx.lifecycle.x0_2 viewModelStore = ((androidx.lifecycle.y0_2) this.$ownerProducer.j()).v();
        bd.l_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
