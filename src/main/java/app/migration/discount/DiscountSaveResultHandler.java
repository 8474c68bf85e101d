/*
 * Handles the result that PassengerDataClickListener wires in as the DiscountBottomSheetFragment's
 * onSheetDismissed: a reload flag, a DiscountStatus and a List. Two status ordinals are treated as
 * refusals that cancel consents and show a FAIL sheet while leaving the discount sheet open; any
 * other status, including null, optionally reloads the discounts and dismisses the sheet. The
 * reload step is the reverse of DiscountLoadedHandler's last step, showing the status view and
 * hiding the frame.
 */
package app.migration.discount;

import android.widget.LinearLayout;


import java.util.List;

import kotlin.jvm.functions.Function3;

import app.discount.ui.DiscountBottomSheetFragment;
import app.passenger.CancelConsentsContinuation;
import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import kotlin.Unit;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.travel_profile.ui.discount.DiscountViewModel;
import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel;

import ui.binding2.StatusBinding;
import ui.binding2.TravelDiscountBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DiscountSaveResultHandler extends Lambda implements Function3 {
    /**
     * Sheet this handler closes on the non-error path.
     */
    public final DiscountBottomSheetFragment $this_apply;
    public final PassengerEditFragment this$0;

    public DiscountSaveResultHandler(PassengerEditFragment passengerEditFragment, DiscountBottomSheetFragment discountBottomSheetFragment) {
        super(3);
        this.this$0 = passengerEditFragment;
        this.$this_apply = discountBottomSheetFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PassengerEditFragment passengerEditFragment;
        String message;
        String messageExpression;
        Integer num;
        // The casts fix the argument order: Boolean reload flag, nullable DiscountStatus, then the
        // list later passed to CancelConsentsContinuation; the first must be non-null because it
        // is unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DiscountViewModel.DiscountStatus discountStatus = (DiscountViewModel.DiscountStatus) obj2;
        List list = (List) obj3;
        // Status is compared by ordinal; a null status maps to null and falls through to the
        // dismiss branch.
        if (discountStatus == null) {
            num = null;
        } else {
            num = Integer.valueOf(discountStatus.ordinal());
        }
        // Ordinal 6 selects the cannot-change message and ordinal 7 the student-only message;
        // reordering the DiscountStatus constants would change which statuses land here.
        if (num != null && num.intValue() == 6) {
            passengerEditFragment = this.this$0;
            message = passengerEditFragment.getString(R.string.discount_cannot_change_error_msg);
            // messageExpression is only the label checkNotNullExpressionValue reports if getString
            // returns null.
            messageExpression = "getString(R.string.disco\u2026_cannot_change_error_msg)";
        } else if (num != null && num.intValue() == 7) {
            passengerEditFragment = this.this$0;
            message = passengerEditFragment.getString(R.string.only_student_discount_exception_message);
            messageExpression = "getString(R.string.only_\u2026scount_exception_message)";
        } else {
            // Any other result: reload the discounts if requested and close the sheet
            if (booleanValue) {
                PassengerEditFragment passengerEditFragment4 = this.this$0;
                int reloadStable = PassengerEditFragment.ZERO_CODE;
                // Clears the list, shows the primaryIcon status root and hides the frame before
                // calling loadDiscounts(); with the flag false the view state is left alone.
                passengerEditFragment4.getDiscountViewModel().discounts.postValue(null);
                TravelDiscountBinding travelDiscountBinding = this.this$0.binding;
                Intrinsics.checkNotNull(travelDiscountBinding);
                ((StatusBinding) travelDiscountBinding.primaryIcon).getRoot().setVisibility(0);
                TravelDiscountBinding travelDiscountBinding2 = this.this$0.binding;
                Intrinsics.checkNotNull(travelDiscountBinding2);
                LinearLayout linearLayout = (LinearLayout) travelDiscountBinding2.frame;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.discountLlView");
                linearLayout.setVisibility(8);
                this.this$0.getDiscountViewModel().loadDiscounts();
            }
            // Dismissed whether or not a reload happened.
            this.$this_apply.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullExpressionValue(message, messageExpression);
        int stable = PassengerEditFragment.ZERO_CODE;
        PassengerProfileViewModel passengerProfileViewModel = passengerEditFragment.getPassengerProfileViewModel();
        passengerProfileViewModel.getClass();
        // Starts CancelConsentsContinuation with the received list on the passenger profile view
        // model's viewModelScope, so it is tied to that view model's lifetime rather than this
        // fragment's.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(passengerProfileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelConsentsContinuation(list, passengerProfileViewModel, null));
        // The error path shows a FAIL sheet and does not call dismiss() on the discount sheet.
        CymeRenFragment.CymeRenFactory.create(CymeRenFragment.Companion, passengerEditFragment.getString(R.string.discount_cannot_change_error), message, ProgressState.FAIL, null, null, null, 6000L, null, 952).show(passengerEditFragment.getChildFragmentManager(), "BottomCymeRen");
        return Unit.INSTANCE;
    }
}
