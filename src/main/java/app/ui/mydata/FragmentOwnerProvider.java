package app.ui.mydata;

public final class FragmentOwnerProvider extends bd.m_2 implements ad.a_2 {
    public final androidx.fragment.app.p_2 $this_activityViewModel;

    public FragmentOwnerProvider(androidx.fragment.app.p_2 fragment) {
        super(0);
        this.$this_activityViewModel = fragment;
    }

    /**
     * The owner is the fragment passed in, so the view model is scoped to that fragment.
     */
    @Override
    public final Object j() {
        return this.$this_activityViewModel;
    }
}
