package wallet.charge;

import androidx.lifecycle.v0;

/**
 * Uses the owner's factory when the owner is a k_2 and gives a non-null one. Otherwise it falls
 * back to the fragment's own factory.
 */
public final class ViewModelFactorySupplier extends bd.m_2 implements ad.a_2 {
    public final androidx.fragment.app.p_2 $this_viewModel;
    public final ad.a_2 $ownerProducer;

    public ViewModelFactorySupplier(FragmentOwnerSupplier function0, androidx.fragment.app.p_2 fragment) {
        super(0);
        this.$ownerProducer = function0;
        this.$this_viewModel = fragment;
    }

    @Override
    public final Object j() {
        Object object = this.$ownerProducer.j();
        v0.b_2 factory = null;
        androidx.lifecycle.k_2 factoryOwner;
        if (object instanceof androidx.lifecycle.k_2) {
            factoryOwner = (androidx.lifecycle.k_2) object;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            factory = factoryOwner.l();
        }
        if (factory == null) {
            factory = this.$this_viewModel.l();
        }
        bd.l_2.e(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
