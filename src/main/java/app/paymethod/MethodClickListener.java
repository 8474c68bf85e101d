/*
 * Click handler for the payment-method sheet; its type, fixed at construction, picks the action.
 * Type 0 closes the sheet and logs the close, and every other type calls finishWithMethod with no
 * card.
 */
package app.paymethod;

import android.view.View;

public final class MethodClickListener implements View.OnClickListener {
    public final int type;
    public final ChoosePayMethodFragment fragment;

    public MethodClickListener(ChoosePayMethodFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 closes the sheet; every other type picks a payment method.
        switch (this.type) {
            case 0:
                this.fragment.dismiss();
                this.fragment.getViewModel().logScreen("ChoosePayMethodFragment screen dismissed onClickListener");
                return;
            // Listener types 1 and 2 keep their numbers, 3 maps to method 4 and 4 maps to method
            // 5. This listener never produces method type 3, so the card-based label path is not
            // reached from here.
            case 1:
                this.fragment.finishWithMethod(1, null);
                return;
            case 2:
                this.fragment.finishWithMethod(2, null);
                return;
            case 3:
                this.fragment.finishWithMethod(4, null);
                return;
            case 4:
                this.fragment.finishWithMethod(5, null);
                return;
            // Any type above 4, and any negative type, selects method 6.
            default:
                this.fragment.finishWithMethod(6, null);
                return;
        }
    }
}
