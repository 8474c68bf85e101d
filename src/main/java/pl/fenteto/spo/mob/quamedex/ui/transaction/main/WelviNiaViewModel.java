package pl.fenteto.spo.mob.quamedex.ui.transaction.main;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.paging.h2_2;
import app.paging.j1_2;
import app.paging.k1_2;
import app.paging.l1_2;
import app.paging.m1_2;
import app.paging.o0_2;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import app.transactions.filter.FilterEvents;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import welvinia.OtherTransactionItem;

import pl.fenteto.module.network.models.mmm.NonTrsFilterConfig;
import pl.fenteto.module.network.repository.MMMRepository;

import app.logarchive.TimeRepository;

import app.transactions.TransactionListUseCase;

import app.viewmodel2.BaseAndroidViewModel;

public final class WelviNiaViewModel extends BaseAndroidViewModel {
    public final MMMRepository mmmRepository;
    public Flow<m1_2<OtherTransactionItem>> welviNiaFlow;
    public final MutableLiveData<ConsumableValue<ActionMessage<DictionaryFetchStatus>>> dictionaryState;
    public final ArrayList items;
    public final TimeRepository timeRepository;
    public final TransactionListUseCase dateProvider;
    public NonTrsFilterConfig filterConfig;
    public final FilterEvents filterHolder;

    public WelviNiaViewModel(Application app, MMMRepository mmmRepository, FilterEvents filterHolder, TimeRepository timeRepository, TransactionListUseCase dateProvider) {
        super(app);
        this.mmmRepository = mmmRepository;
        this.filterHolder = filterHolder;
        this.timeRepository = timeRepository;
        this.dateProvider = dateProvider;
        new MutableLiveData<>();
        this.dictionaryState = new MutableLiveData();
        items = new ArrayList();
        filterHolder.typeEventTwo = new FilterEvents.FilterCriteria(null,"",null,null,224);
        welviNiaFlow = createWelviNiaFlow(null);
    }

    public final Flow<m1_2<OtherTransactionItem>> createWelviNiaFlow(FilterEvents.FilterCriteria filter) {
        l1_2 pagingData = new l1_2();
        FilterStateFactory pagingSourceFactory = new FilterStateFactory(filter, this);
        o0_2 pager = new o0_2((Object) pagingSourceFactory instanceof h2_2 ? new j1_2(pagingSourceFactory) : new k1_2(pagingSourceFactory, null), null, pagingData);
        return pager.f;
    }

    public enum DictionaryFetchStatus {
        DICTIONARY_FETCH_ERROR, DICTIONARY_FETCH_SUCCESS
    }
}
