package app.migration.discount;

import androidx.fragment.app.p_2;

import i.f_2;

/**
 * Supplies the activity's default view model factory for the discount view model.
 */
public final class DiscountFactorySupplier extends bd.m_2 implements ad.a_2 {
    public final p_2 fragment;

    public DiscountFactorySupplier(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        return f_2.a(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
