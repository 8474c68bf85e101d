package welvinia;

import app.transactions2.Transaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterChangeLambda extends Lambda implements Function1 {
	public final FinanceFragment fragment;
	
	public FilterChangeLambda(FinanceFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	
	@Override
	public Object invoke(Object it) {
		// A null argument throws here; anything but a Transaction fails the cast below.
		if (it == null) {
			throw new NullPointerException();
		}
		FinanceFragment.onTransactionClicked(this.fragment, (Transaction) it);
		
		return Unit.INSTANCE;
	}
}
