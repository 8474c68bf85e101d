package welvinia;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.transactions.filter.FilterEvents;

public final class FilterChangeHandler extends Lambda implements Function2 {
    public final FinanceFragment fragment;

    public FilterChangeHandler(FinanceFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

	@Override
	public Object invoke(Object criteria, Object apply) {
		// criteria must be a non-null FilterCriteria. apply is unboxed, so a null apply throws,
		// but its value is otherwise ignored.
		if (criteria == null) throw new NullPointerException();
		FilterEvents.FilterCriteria filters = (FilterEvents.FilterCriteria) criteria;
		((Boolean) apply).booleanValue();
		
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FinanceFilterCoroutine(this.fragment,
			filters,
			null));
		return Unit.INSTANCE;
	}
}
