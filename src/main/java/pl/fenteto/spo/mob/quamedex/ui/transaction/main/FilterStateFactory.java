package pl.fenteto.spo.mob.quamedex.ui.transaction.main;

import ad.a_2;

import bd.m_2;

import app.transactions.filter.FilterEvents;

import app.bounds.WelviNiaTransactionsPagingSource;

public final class FilterStateFactory extends m_2 implements a_2 {
    public final FilterEvents.FilterCriteria filter;
    public final WelviNiaViewModel viewModel;

    public FilterStateFactory(FilterEvents.FilterCriteria filter, WelviNiaViewModel model) {
        super(0);
        this.filter = filter;
        this.viewModel = model;
    }

    @Override
    public final Object j() {
        return new WelviNiaTransactionsPagingSource(this.filter == null ? viewModel.filterHolder.typeEventTwo : this.filter, viewModel.timeRepository, viewModel.dateProvider);
    }
}
