package pl.fenteto.spo.mob.quamedex.ui.transaction.main;

import ad.a_2;

import bd.m_2;

import app.transactions.filter.FilterEvents;

import app.bounds.FinanceTransactionsPagingSource;

public final class TransactionStateFactory extends m_2 implements a_2 {
    public final FilterEvents.FilterCriteria filter;
    public final FinanceViewModel viewModel;

    public TransactionStateFactory(FilterEvents.FilterCriteria filter, FinanceViewModel model) {
        super(0);
        this.filter = filter;
        this.viewModel = model;
    }

    @Override
    public final Object j() {
        return new FinanceTransactionsPagingSource(this.filter == null ? (FilterEvents.FilterCriteria) viewModel.transactionState.getValue() : this.filter, viewModel.timeRepository, viewModel.filterHolder);
    }
}
