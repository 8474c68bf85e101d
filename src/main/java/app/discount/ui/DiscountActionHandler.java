/*
 * Callback run with a DiscountStatus action from the discount list. It clears the view model's
 * save, delete and update results, then reports the action through onDiscountChanged with a null
 * list. Last, it resets view-model state and the shared default discount.
 */
package app.discount.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;

public final class DiscountActionHandler extends Lambda implements Function1 {
    public final DiscountListFragment fragment;

    public DiscountActionHandler(DiscountListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        DiscountViewModel.DiscountStatus action = (DiscountViewModel.DiscountStatus) it;
        Intrinsics.checkNotNullParameter(action, "action");
        DiscountListFragment discountListFragment = this.fragment;
        int i10 = DiscountListFragment.zeroIndex;
        // postValue queues the change for the main thread, so these nulls are applied after this
        // call returns, later than the onDiscountChanged call below when this runs on the main
        // thread.
        discountListFragment.getViewModel().saveResult.postValue(null);
        this.fragment.getViewModel().deleteResult.postValue(null);
        this.fragment.getViewModel().updateResult.postValue(null);
        this.fragment.onDiscountChanged.invoke(action, null);
        this.fragment.getViewModel().resetState();
        // defaultDiscount is static, so clearing it affects every DiscountViewModel instance.
        DiscountViewModel.defaultDiscount = null;
        return Unit.INSTANCE;
    }
}
