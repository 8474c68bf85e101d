/*
 * Holds the state behind a transaction filter dialog: the injected repositories and services, a
 * LiveData channel for load outcomes, a list of selected items, two date ranges, a lower date
 * bound, the fetched filter configuration and dictionary entries for spinners. All logic here runs
 * in the constructor. It creates the channel and the list, replaces the first criteria on the
 * shared FilterEvents holder, and fixes the earliest allowed date once through TimeRepository.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction.filter;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.dates.DateUtils2;

import app.transactions.filter.FilterEvents;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.model2.SpinnerItem;

import pl.fenteto.module.network.models.mmm.TrsFilterConfig;
import pl.fenteto.module.network.repository.DictionaryRepository;
import pl.fenteto.module.network.repository.MMMRepository;

import app.logarchive.TimeRepository;

import app.viewmodel2.BaseAndroidViewModel;

public final class FilterDialogViewModel extends BaseAndroidViewModel {

    public final Application application;
    public final FilterEvents filterHolder;
    public final DictionaryRepository dictionaryRepository;
    public final DateUtils2 sessionStore;
    public final MMMRepository mmmRepository;
    public final TimeRepository timeRepository;

    /**
     * The UI observes this for LoadState outcomes, each wrapped in ActionMessage and
     * ConsumableValue.
     */
    public final MutableLiveData<ConsumableValue<ActionMessage<LoadState>>> fetchState;
    public final ArrayList selectedItems;
    /**
     * The transaction and paid date ranges are public and not final, so they start as null and are
     * assigned from outside this class.
     */
    public OffsetDateTime dateFrom;
    public OffsetDateTime dateTo;
    public OffsetDateTime paidDateFrom;
    public OffsetDateTime paidDateTo;
    /**
     * Computed once in the constructor through TimeRepository as the start of a fixed day, and
     * never reassigned.
     */
    public final OffsetDateTime minDate;
    public TrsFilterConfig filterConfig;
    public List<? extends List<SpinnerItem<String>>> dictionaryEntries;

    /**
     * Keeps outcomes of the filter-config fetch apart from those of the dictionary fetch, with a
     * separate case for having no connection.
     */
    public enum LoadState {
        FETCH_ERROR, FETCH_SUCCESS,
        DICT_FETCH_ERROR, DICT_FETCH_SUCCESS,
        NO_INTERNET_CONNECTION
    }

    public FilterDialogViewModel(Application application, FilterEvents filterHolder, DictionaryRepository dictionaryRepository, DateUtils2 sessionStore,
                                 MMMRepository mmmRepository, TimeRepository timeRepository) {
        super(application);
        this.application = application;
        this.filterHolder = filterHolder;
        this.dictionaryRepository = dictionaryRepository;
        this.sessionStore = sessionStore;
        this.mmmRepository = mmmRepository;
        this.timeRepository = timeRepository;

        fetchState = new MutableLiveData<>();
        selectedItems = new ArrayList();
        // This writes into the FilterEvents instance passed in, so each new view model replaces
        // whatever typeEventOne criteria that shared holder held before.
        filterHolder.typeEventOne = new FilterEvents.FilterCriteria(null, "", null, null, 226);
        minDate = TimeRepository.dateAtStartOfDay(timeRepository, 2023, 1, 1);
    }
}
