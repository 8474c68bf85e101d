package pl.fenteto.spo.mob.quamedex.ui.transaction.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.transactions.filter.FilterEvents;

import app.bounds.FinanceTransactionsPagingSource;

/**
 * Supplies the Pager with a FinanceTransactionsPagingSource each time it needs one. It uses the
 * captured filter or, when that is null, the current value of the view model's transactionState.
 */
public final class TransactionStateFactory extends Lambda implements Function0 {
    public final FilterEvents.FilterCriteria filter;
    public final FinanceViewModel viewModel;

    public TransactionStateFactory(FilterEvents.FilterCriteria filter, FinanceViewModel model) {
        super(0);
        this.filter = filter;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        // The state value is cast at every call. While transactionState is still null, the source
        // receives null criteria.
        return new FinanceTransactionsPagingSource(this.filter == null ? (FilterEvents.FilterCriteria) viewModel.transactionState.getValue() : this.filter, viewModel.timeRepository, viewModel.filterHolder);
    }
}
