package app.ui.mydata;

/**
 * Supplies the wrapped fragment as the owner for the view model lookups.
 */
public final class FragmentOwner extends bd.m_2 implements ad.a_2 {
    public final androidx.fragment.app.p_2 $this_viewModels;

    public FragmentOwner(androidx.fragment.app.p_2 $receiver) {
        super(0);
        $this_viewModels = $receiver;
    }

    @Override
    public final Object j() {
        return $this_viewModels;
    }
}
