package pl.fenteto.spo.mob.quamedex.ui.transaction.main;

import android.app.Application;

import app.paging.h2_2;
import app.paging.j1_2;
import app.paging.k1_2;
import app.paging.m1_2;
import app.paging.o0_2;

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
    public Flow<m1_2<Transaction>> transactionsFlow;
    public final TransactionListMapper filterHolder;

    public FinanceViewModel(Application app, TimeRepository timeRepository, TransactionListMapper filterHolder) {
        super(app);
        this.timeRepository = timeRepository;
        this.filterHolder = filterHolder;
        this.transactionState = StateFlowKt.MutableStateFlow(null);
        transactionsFlow = createTransactionsFlow(null);
    }

    public final Flow<m1_2<Transaction>> createTransactionsFlow(FilterEvents.FilterCriteria filter) {
        b2.l1_2 pagingData = new b2.l1_2();
        TransactionStateFactory pagingSourceFactory = new TransactionStateFactory(filter, this);
        o0_2 pager = new o0_2((Object) pagingSourceFactory instanceof h2_2 ? new j1_2(pagingSourceFactory) : new k1_2(pagingSourceFactory, null), null, pagingData);
        return pager.f;
    }
}
