/*
 * Gives the product return activity a no-argument callback that reports success and closes it.
 * invoke sets result code -1 (Activity.RESULT_OK) with the activity's resultIntent, finishes the
 * activity, and returns Unit as Function0 requires.
 */
package app.productreturn;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity;

public final class CloseWithResultAction extends Lambda implements Function0 {
    public final ProductReturnActivity activity;

    public CloseWithResultAction(ProductReturnActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ProductReturnActivity activity = this.activity;
        // The result is set before finish so that it reaches the caller.
        activity.setResult(-1, activity.resultIntent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
