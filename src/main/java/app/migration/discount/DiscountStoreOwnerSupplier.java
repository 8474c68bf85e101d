package app.migration.discount;

import androidx.fragment.app.p_2;

import app.account.AccountUtilsKt;

/**
 * Supplies the activity's view model store, so the discount view model is shared activity-wide.
 */
public final class DiscountStoreOwnerSupplier extends bd.m_2 implements ad.a_2 {
    public final p_2 fragment;

    public DiscountStoreOwnerSupplier(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        return AccountUtilsKt.activityViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
