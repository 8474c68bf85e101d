package pl.fenteto.spo.mob.quamedex.ui.transaction.main;

import android.app.Application;

import app.paging.h2_2;
import app.paging.j1_2;
import app.paging.k1_2;
import app.paging.m1_2;
import app.paging.o0_2;

import app.transactions.filter.FilterEvents;

import app.events.w0_2;

import app.transactions2.Transaction;

import nd.f_2;
import nd.l1_2;

import app.logarchive.TimeRepository;

import app.transactions.TransactionListMapper;

import app.viewmodel2.BaseAndroidViewModel;

public final class FinanceViewModel extends BaseAndroidViewModel {
    public final l1_2 transactionState;
    public final TimeRepository timeRepository;
    public f_2<m1_2<Transaction>> transactionsFlow;
    public final TransactionListMapper filterHolder;

    public FinanceViewModel(Application app, TimeRepository timeRepository, TransactionListMapper filterHolder) {
        super(app);
        this.timeRepository = timeRepository;
        this.filterHolder = filterHolder;
        this.transactionState = w0_2.b(null);
        transactionsFlow = createTransactionsFlow(null);
    }

    public final f_2<m1_2<Transaction>> createTransactionsFlow(FilterEvents.FilterCriteria filter) {
        b2.l1_2 pagingData = new b2.l1_2();
        TransactionStateFactory pagingSourceFactory = new TransactionStateFactory(filter, this);
        o0_2 pager = new o0_2((Object) pagingSourceFactory instanceof h2_2 ? new j1_2(pagingSourceFactory) : new k1_2(pagingSourceFactory, null), null, pagingData);
        return pager.f;
    }
}
