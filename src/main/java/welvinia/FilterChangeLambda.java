/*
 * Item click callback that forwards a clicked Transaction to FinanceFragment.onTransactionClicked;
 * FinanceFilterCoroutine sets it on each new transaction adapter.
 */
package welvinia;

import app.transactions2.Transaction;

public final class FilterChangeLambda extends bd.m_2 implements ad.l_2 {
	public final FinanceFragment fragment;
	
	public FilterChangeLambda(FinanceFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	
	@Override
	public Object invoke(Object it) {
		if (it == null) {
			throw new NullPointerException();
		}
		FinanceFragment.onTransactionClicked(this.fragment, (Transaction) it);
		
		return pc.j_2.a;
	}
}
