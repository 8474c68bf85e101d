package welvinia;

import app.transactions.filter.FilterEvents;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import pl.fenteto.spo.mob.quamedex.ui.transaction.main.FinanceViewModel;

/**
 * Runs once per filter change: stores the filters, then rebuilds the adapter and the transaction
 * flow.
 */
@DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.transaction.main.FinanceFragment$setViewModel$1$1", f = "FinanceFragment.kt", l = {}, m = "invokeSuspend")
public final class FinanceFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FinanceFragment fragment;
    public final FilterEvents.FilterCriteria filters;
	
	public FinanceFilterCoroutine(FinanceFragment fragment, FilterEvents.FilterCriteria filters, Continuation<? super FinanceFilterCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = fragment;
		this.filters = filters;
	}
	
	@Override
	public Object invoke(Object value, Object obj2) {
		return ((FinanceFilterCoroutine) (Object) create((CoroutineScope) value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
	
	// Each run gets a fresh instance carrying the same fragment and filters.
	@Override
	public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new FinanceFilterCoroutine(this.fragment, this.filters, (Continuation) continuation);
	}
	
	@Override
	public Object invokeSuspend(Object suspendResult) {
		ResultKt.throwOnFailure(suspendResult);
		FinanceFragment fr = this.fragment;
		int pageIndex = FinanceFragment.DEFAULT_PAGE_INDEX;
		FinanceViewModel fm = fr.getViewModel();
		FilterEvents.FilterCriteria filters = this.filters;
		MutableStateFlow state = fm.filtersState;
		Object current;
		// Replace the stored filters atomically.
		do {
			current = state.getValue();
		} while (!state.compareAndSet(current, filters));
		fr = this.fragment;
		// Every filter change discards the previous adapter, so its click listener has to be set
		// again on the new one.
		fr.transactionAdapter = new TransactionAdapter();
		this.fragment.getTransactionAdapter().onItemClickListener = new FilterChangeLambda(this.fragment);
		fr = this.fragment;
		fm = fr.getViewModel();
		// The flow is built from this.filters, not from the value read back out of filtersState.
		fm.transactionsFlow = fm.getTransactionsFlow(this.filters);
		this.fragment.bindTransactionPagingAdapter();
		
		return Unit.INSTANCE;
	}
}
