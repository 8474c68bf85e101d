package app.productreturn;

import ad.a_2;

import bd.m_2;

import pc.j_2;

import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity;

public final class ResultOkAction extends m_2 implements a_2 {
    public final ProductReturnActivity activity;

    public ResultOkAction(ProductReturnActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Sets result -1 (RESULT_OK) with resultIntent before finish, so the caller receives that
     * intent.
     */
    @Override
    public final Object j() {
        ProductReturnActivity activity = this.activity;
        activity.setResult(-1, activity.resultIntent);
        activity.finish();
        return j_2.a;
    }
}
