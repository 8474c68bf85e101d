package app.ui.mydata;

public final class FactoryProducer extends bd.m_2 implements ad.a_2 {
    public final ad.a_2 $ownerProducer;
    public final androidx.fragment.app.p_2 $this_viewModels;

    public FactoryProducer(FragmentOwner aVar, androidx.fragment.app.p_2 fragment) {
        super(0);
        $ownerProducer = aVar;
        $this_viewModels = fragment;
    }

    @Override
    public final Object j() {
        androidx.lifecycle.v0.b_2 factory;
        Object ownerProducer = this.$ownerProducer.j();
        // Uses the owner's default factory when the owner provides one and it is non-null.
        // Otherwise it falls back to the fragment's default factory.
        if (!(ownerProducer instanceof androidx.lifecycle.k_2)) {
            ownerProducer = null;
        }
        androidx.lifecycle.k_2 factoryOwner = (androidx.lifecycle.k_2) ownerProducer;
        if (factoryOwner == null || (factory = factoryOwner.l()) == null) {
            factory = $this_viewModels.l();
        }
        bd.l_2.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
