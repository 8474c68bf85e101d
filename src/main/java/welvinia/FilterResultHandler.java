/*
 * Forwards a non-null Transaction to FinanceFragment.onTransactionClicked, exactly as
 * FilterChangeLambda does; a null argument throws NullPointerException.
 */
package welvinia;

import app.transactions2.Transaction;

public final class FilterResultHandler extends bd.m_2 implements ad.l_2 {
    public final FinanceFragment fragment;

    public FilterResultHandler(FinanceFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
		if (object == null) {
			throw new NullPointerException();
		}
		// Any argument that isn't a Transaction throws ClassCastException here.
		FinanceFragment.onTransactionClicked(this.fragment, (Transaction) object);
        return pc.j_2.a;
    }
}
