/*
 * Supplies the Pager with a WelviNiaTransactionsPagingSource each time it needs one. It uses the
 * captured filter or, when that is null, the view model's default criteria.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.transactions.filter.FilterEvents;

import app.bounds.WelviNiaTransactionsPagingSource;

public final class FilterStateFactory extends Lambda implements Function0 {
    public final FilterEvents.FilterCriteria filter;
    public final WelviNiaViewModel viewModel;

    public FilterStateFactory(FilterEvents.FilterCriteria filter, WelviNiaViewModel model) {
        super(0);
        this.filter = filter;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        // The fallback is read on every call, so a source recreated after invalidation uses
        // whatever typeEventTwo holds at that time.
        return new WelviNiaTransactionsPagingSource(this.filter == null ? viewModel.filterHolder.typeEventTwo : this.filter, viewModel.timeRepository, viewModel.dateProvider);
    }
}
