/*
 * Forwards a click on a row, or on its radio button, to the holder's selectPaymentMethod with the
 * params captured at bind time. Kind 0 and every other kind take the same path.
 */
package app.payment.methods;

import android.view.View;

public final class PaymentMethodClickListener implements View.OnClickListener {

    // 0: 行全体, 1: ラジオボタン (どちらも同じ選択処理)
    public final int kind;

    public final PaymentMethodAdapter.PaymentMethodViewHolder holder;
    public final PaymentMethodParams method;

    public PaymentMethodClickListener(
            PaymentMethodAdapter.PaymentMethodViewHolder holder,
            PaymentMethodParams method,
            int kind
    ) {
        this.kind = kind;
        this.holder = holder;
        this.method = method;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            case 0:
                this.holder.selectPaymentMethod(this.method);
                break;

            default:
                this.holder.selectPaymentMethod(this.method);
                break;

        }
    }
}
