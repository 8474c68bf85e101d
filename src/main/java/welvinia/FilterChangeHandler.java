/*
 * Callback for filter changes: given filter criteria, it starts a FinanceFilterCoroutine that
 * applies them to the fragment.
 */
package welvinia;

import androidx.fragment.app.s0_2;

import app.transactions.filter.FilterEvents;

public final class FilterChangeHandler extends bd.m_2 implements ad.p_2 {
    public final FinanceFragment fragment;

    public FilterChangeHandler(FinanceFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

	@Override
	public Object invoke(Object criteria, Object apply) {
		// A null criteria throws NullPointerException before anything is started, and a
		// non-FilterCriteria object fails the cast.
		if (criteria == null) throw new NullPointerException();
		FilterEvents.FilterCriteria filters = (FilterEvents.FilterCriteria) criteria;
		((Boolean) apply).booleanValue();
		
		s0_2.s(e.a_2.f(this.fragment), null, 0, new FinanceFilterCoroutine(this.fragment,
			filters,
			null), 3);
		return pc.j_2.a;
	}
}
