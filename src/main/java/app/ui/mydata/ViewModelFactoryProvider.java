package app.ui.mydata;

public final class ViewModelFactoryProvider extends bd.m_2 implements ad.a_2 {
    public final ad.a_2 $ownerProducer;
    public final androidx.fragment.app.p_2 $this_activityViewModel;

    public ViewModelFactoryProvider(FragmentOwnerProvider function0, androidx.fragment.app.p_2 fragment) {
        super(0);
        this.$ownerProducer = function0;
        this.$this_activityViewModel = fragment;
    }

    /**
     * Here the producer and $this_activityViewModel are the same fragment, so both lookups reach
     * one object. The owner's factory takes precedence, and the fragment's own factory is used
     * only when that gives null.
     */
    @Override
    public final Object j() {
        // Get the owner from the producer, whatever the owner may be.
        Object owner8 = this.$ownerProducer.j();
        // Take the factory from the owner if it provides one.
        androidx.lifecycle.k_2 castedOwner = (owner8 instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner8 : null);
        androidx.lifecycle.v0.b_2 factory = castedOwner != null ? castedOwner.l() : null;
        // Otherwise fall back to the fragment's default factory.
        if (factory == null) {
            factory = this.$this_activityViewModel.l();
        }
        bd.l_2.e(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
