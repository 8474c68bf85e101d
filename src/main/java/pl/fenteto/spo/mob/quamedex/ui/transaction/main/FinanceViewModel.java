/*
 * Exposes a paged flow of Transaction items built by Pager from TransactionStateFactory. The
 * constructor builds the first flow with no filter, so each paging source falls back on
 * transactionState, which starts null. createTransactionsFlow builds a fresh Pager fixed to a
 * given filter.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.main;

import android.app.Application;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.transactions.filter.FilterEvents;

import kotlinx.coroutines.flow.StateFlowKt;

import app.transactions2.Transaction;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.logarchive.TimeRepository;

import app.transactions.TransactionListMapper;

import app.viewmodel2.BaseAndroidViewModel;

public final class FinanceViewModel extends BaseAndroidViewModel {
    public final MutableStateFlow transactionState;
    public final TimeRepository timeRepository;
    public Flow<PagingData<Transaction>> transactionsFlow;
    public final TransactionListMapper filterHolder;

    public FinanceViewModel(Application app, TimeRepository timeRepository, TransactionListMapper filterHolder) {
        super(app);
        this.timeRepository = timeRepository;
        this.filterHolder = filterHolder;
        // TransactionStateFactory casts this value to FilterCriteria, so only criteria or null
        // should be stored here.
        this.transactionState = StateFlowKt.MutableStateFlow(null);
        transactionsFlow = createTransactionsFlow(null);
    }

    public final Flow<PagingData<Transaction>> createTransactionsFlow(FilterEvents.FilterCriteria filter) {
        // Each page is one 30-day window of the paging source, whatever its size; the page size only
        // sets how close to the end of the list the next window is fetched.
        PagingConfig pagingData = new PagingConfig(10);
        TransactionStateFactory pagingSourceFactory = new TransactionStateFactory(filter, this);
        // A null initial key lets the paging source choose its first page. The returned flow is
        // not written to transactionsFlow, so callers must assign it themselves.
        Pager pager = new Pager(pagingData, null, pagingSourceFactory);
        return pager.getFlow();
    }
}
