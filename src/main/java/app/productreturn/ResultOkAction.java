/*
 * Gives the product return activity a no-argument callback that ends the screen with success.
 * invoke sets result code -1 (Activity.RESULT_OK) with resultIntent, finishes the activity, and
 * returns Unit.
 */
package app.productreturn;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity;

public final class ResultOkAction extends Lambda implements Function0 {
    public final ProductReturnActivity activity;

    public ResultOkAction(ProductReturnActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ProductReturnActivity activity = this.activity;
        // Setting the result before finish is what lets it reach the caller.
        activity.setResult(-1, activity.resultIntent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
