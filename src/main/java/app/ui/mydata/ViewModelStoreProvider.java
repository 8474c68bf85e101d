package app.ui.mydata;

public final class ViewModelStoreProvider extends bd.m_2 implements ad.a_2 {
    public final ad.a_2 $ownerProducer;

    public ViewModelStoreProvider(FragmentOwnerProvider function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    /**
     * The producer's result must be a y0_2, or the cast throws ClassCastException.
     */
    @Override
    public final Object j() {
        androidx.lifecycle.x0_2 veiwModelStore = ((androidx.lifecycle.y0_2) this.$ownerProducer.j()).v();
        bd.l_2.e(veiwModelStore, "ownerProducer().viewModelStore");
        return veiwModelStore;
    }
}
