/*
 * Acts as the swipe listener for the refund control on the product return screen, and only
 * canConfirmSwipe does any work. It notifies the activity through onRefundRequested. When refund
 * data is present, it then launches RefundActionCoroutine in the view model's viewModelScope,
 * capturing the activity's isActive flag at that moment.
 */
package app.productreturn;


import androidx.lifecycle.ViewModelKt;

import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity;
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnViewModel;

import swipe.SwipeListener;

public final class RefundButtonListener implements SwipeListener {
    public final ProductReturnActivity activity;
    public final RefundData refundRequest;

    public RefundButtonListener(ProductReturnActivity activity, RefundData refundRequest) {
        this.activity = activity;
        this.refundRequest = refundRequest;
    }

    @Override
    public final boolean canConfirmSwipe() {
        ProductReturnActivity activity = this.activity;
        RefundData refundRequest = this.refundRequest;
        int noId = ProductReturnActivity.NO_ID;
        activity.onRefundRequested();
        // With null refund data only the activity notification happens and no coroutine starts.
        if (refundRequest != null) {
            ProductReturnViewModel productReturnViewModel = activity.getViewModel();
            productReturnViewModel.getClass();
            boolean active = activity.isActive;
            // viewModelScope ties the job to the view model, so it is cancelled when the view
            // model is cleared, not when the activity finishes.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(productReturnViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefundActionCoroutine(productReturnViewModel, refundRequest, active, null));
        }
        // Always true, so the swipe is accepted whether or not a refund was launched.
        return true;
    }

    @Override
    public final void onSwipeCancelled() {
    }

    @Override
    public final void onSwipeConfirmed() {
    }

    @Override
    public final void onSwipePressed() {
    }
}
