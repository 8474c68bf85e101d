/*
 * Reacts to a discount status from DiscountViewModel inside PassengerEditFragment: it shows a
 * result sheet and then clears and reloads the view model's discounts.
 */
package app.migration.discount;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

import kotlin.Unit;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;

public final class DiscountDeletedHandler extends Lambda implements Function1 {
    public final PassengerEditFragment this$0;

    public DiscountDeletedHandler(PassengerEditFragment passengerEditFragment) {
        super(1);
        this.this$0 = passengerEditFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String title;
        DiscountViewModel.DiscountStatus discountStatus = (DiscountViewModel.DiscountStatus) obj;
        Intrinsics.checkNotNullParameter(discountStatus, "success");
        CymeRenFragment.CymeRenFactory cymeRenFactory = CymeRenFragment.Companion;
        PassengerEditFragment passengerEditFragment = this.this$0;
        // Only SAVE_DISCOUNT_SUCCESS gives a title and the SUCCESS state; every other status shows
        // an untitled FAIL sheet.
        if (discountStatus == DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_SUCCESS) {
            title = passengerEditFragment.getString(R.string.discount_deleted_success);
        } else {
            title = null;
        }
        // Shown through the child fragment manager under the tag BottomCymeRen, the same tag
        // DiscountSaveResultHandler uses.
        CymeRenFragment.CymeRenFactory.create(cymeRenFactory, title, null, discountStatus == DiscountViewModel.DiscountStatus.SAVE_DISCOUNT_SUCCESS ? ProgressState.SUCCESS : ProgressState.FAIL, null, null, null, 0L, null, 1018).show(this.this$0.getChildFragmentManager(), "BottomCymeRen");
        // Runs for success and failure alike: posting null empties the list first, then
        // loadDiscounts() fetches it again.
        this.this$0.getDiscountViewModel().discounts.postValue(null);
        this.this$0.getDiscountViewModel().loadDiscounts();
        return Unit.INSTANCE;
    }
}
