package wallet.charge;

/**
 * Returns the fragment given at construction, used as owner for store and factory lookup.
 */
public final class FragmentOwnerSupplier extends bd.m_2 implements ad.a_2 {
    public final androidx.fragment.app.p_2 $this_viewModel;

    public FragmentOwnerSupplier(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final Object j() {
        return this.$this_viewModel;
    }
}
