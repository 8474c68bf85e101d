/*
 * Holds the paged list of OtherTransactionItem entries, together with a dictionary-fetch status
 * and filter choices for that list. The constructor writes default criteria into the shared
 * FilterEvents holder before building the first flow with no filter. As a result,
 * FilterStateFactory falls back on that default whenever it creates a paging source.
 * createWelviNiaFlow returns a new Pager flow fixed to a given filter. The returned flow is not
 * stored in welviNiaFlow.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.main;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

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
    public Flow<PagingData<OtherTransactionItem>> welviNiaFlow;
    /**
     * Carries a DictionaryFetchStatus wrapped in ActionMessage and ConsumableValue for observers.
     */
    public final MutableLiveData<ConsumableValue<ActionMessage<DictionaryFetchStatus>>> dictionaryState;
    public final ArrayList items;
    /** The non-financial filter types to choose from: the same list as items. */
    public final ArrayList selectedItems;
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
        selectedItems = items;
        // This overwrites any criteria already in the shared holder. Every construction of this
        // view model therefore resets the fallback filter before the flow below can create a
        // source.
        filterHolder.typeEventTwo = new FilterEvents.FilterCriteria(null,"",null,null,224);
        welviNiaFlow = createWelviNiaFlow(null);
    }

    public final Flow<PagingData<OtherTransactionItem>> createWelviNiaFlow(FilterEvents.FilterCriteria filter) {
        // Each page is one 30-day window of the paging source, whatever its size; the page size only
        // sets how close to the end of the list the next window is fetched.
        PagingConfig pagingData = new PagingConfig(10);
        FilterStateFactory pagingSourceFactory = new FilterStateFactory(filter, this);
        // A null initial key lets the source choose its first window. The Pager calls the factory
        // again after each invalidation.
        Pager pager = new Pager(pagingData, null, pagingSourceFactory);
        return pager.getFlow();
    }

    /**
     * The two outcomes reported through dictionaryState.
     */
    public enum DictionaryFetchStatus {
        DICTIONARY_FETCH_ERROR, DICTIONARY_FETCH_SUCCESS
    }
}
