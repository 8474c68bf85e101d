package welvinia;

import app.transactions2.Transaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterResultHandler extends Lambda implements Function1 {
    public final FinanceFragment fragment;

    public FilterResultHandler(FinanceFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
		// A null argument throws before the cast; anything but a Transaction fails the cast.
		if (object == null) {
			throw new NullPointerException();
		}
		FinanceFragment.onTransactionClicked(this.fragment, (Transaction) object);
        return Unit.INSTANCE;
    }
}
