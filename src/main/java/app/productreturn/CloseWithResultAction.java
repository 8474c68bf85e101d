package app.productreturn;

import ad.a_2;

import bd.m_2;

import pc.j_2;

import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity;

public final class CloseWithResultAction extends m_2 implements a_2 {
    public final ProductReturnActivity activity;

    public CloseWithResultAction(ProductReturnActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Same steps as ResultOkAction: setResult must come before finish for resultIntent to reach
     * the caller with code -1.
     */
    @Override
    public final Object j() {
        ProductReturnActivity activity = this.activity;
        activity.setResult(-1, activity.resultIntent);
        activity.finish();
        return j_2.a;
    }
}
