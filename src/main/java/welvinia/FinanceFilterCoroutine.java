/*
 * Applies new filter criteria to the finance screen inside a coroutine that FilterChangeHandler
 * starts. invokeSuspend writes the criteria into the view model's filtersState, gives the fragment
 * a fresh TransactionAdapter whose click listener is a FilterChangeLambda, replaces the view
 * model's transactionsFlow with one built from the same criteria, and finally calls
 * bindTransactionPagingAdapter. create copies the captured fragment and criteria into a new
 * instance, and invoke runs that copy.
 */
package welvinia;

import app.transactions.filter.FilterEvents;

import eventloop.e0_2;

import nd.l1_2;

import pl.fenteto.spo.mob.quamedex.ui.transaction.main.FinanceViewModel;

@vc.e_2(c = "pl.fenteto.spo.mob.quamedex.ui.transaction.main.FinanceFragment$setViewModel$1$1", f = "FinanceFragment.kt", l = {}, m = "invokeSuspend")
public final class FinanceFilterCoroutine extends vc.h_2 implements ad.p_2 {
    public final FinanceFragment fragment;
    public final FilterEvents.FilterCriteria filters;
	
	public FinanceFilterCoroutine(FinanceFragment fragment, FilterEvents.FilterCriteria filters, tc.d_2<? super FinanceFilterCoroutine> continuation) {
		super(2, (tc.d_2) continuation);
		this.fragment = fragment;
		this.filters = filters;
	}
	
	@Override
	public Object invoke(Object value, Object obj2) {
		return ((FinanceFilterCoroutine) (Object) create((e0_2) value, (tc.d_2) obj2)).invokeSuspend(pc.j_2.a);
	}
	
	@Override
	public tc.d_2<pc.j_2> create(Object obj, tc.d_2<?> continuation) {
		return (tc.d_2<pc.j_2>) (tc.d_2) new FinanceFilterCoroutine(this.fragment, this.filters, (tc.d_2) continuation);
	}
	
	@Override
	public Object invokeSuspend(Object suspendResult) {
		g6.w0_2.L(suspendResult);
		FinanceFragment fr = this.fragment;
		int pageIndex = FinanceFragment.DEFAULT_PAGE_INDEX;
		FinanceViewModel fm = fr.getViewModel();
		FilterEvents.FilterCriteria filters = this.filters;
		l1_2 state = fm.filtersState;
		Object current;
		// Replace the stored filters atomically.
		do {
			current = state.getValue();
		} while (!state.i(current, filters));
		fr = this.fragment;
		fr.transactionAdapter = new TransactionAdapter();
		this.fragment.getTransactionAdapter().onItemClickListener = new FilterChangeLambda(this.fragment);
		fr = this.fragment;
		fm = fr.getViewModel();
		// The adapter and flow are both replaced before bindTransactionPagingAdapter runs, so that
		// call sees the new pair.
		fm.transactionsFlow = fm.getTransactionsFlow(this.filters);
		this.fragment.bindTransactionPagingAdapter();
		
		return pc.j_2.a;
	}
}
