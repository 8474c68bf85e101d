package app.transactions.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.logarchive.TimeRepository
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.SpinnerItem
import kotlinx.coroutines.launch
import pl.fenteto.module.network.models.mmm.NonTrsFilterConfig
import pl.fenteto.module.network.models.mmm.TrsFilterConfig
import pl.fenteto.spo.mob.quamedex.ui.transaction.filter.FilterDialogViewModel
import pl.fenteto.spo.mob.quamedex.ui.transaction.main.WelviNiaViewModel
import welvinia.WelviNiaDictionaryLoader
import java.time.OffsetDateTime
import java.util.Date

/*
 * The names the transaction filter dialog reads on the filter view models and the filter holder.
 */

/** What the event carries. */
val <T> ConsumableValue<T>.content: T get() = value

/** The type's title in the device language (Polish, else English). */
val NonTrsFilterConfig.titleByLocale: String? get() = getTitleByLocale()

/** Changes of the finance (Finance tab) filter. */
val FilterEvents.financeChanges: MutableLiveData<ConsumableValue<ActionMessage<FilterEvents.FilterAction>>>
    get() = trsEvents

/** Changes of the non-financial (check-in) filter. */
val FilterEvents.welviNiaChanges: MutableLiveData<ConsumableValue<ActionMessage<FilterEvents.FilterAction>>>
    get() = nonTrsEvents

/** True while a finance filter is set (the filter icon shows as active). */
val FilterEvents.financeFilterActive: MutableLiveData<ConsumableValue<Boolean>> get() = trsEnabled

/** True while a non-financial filter is set. */
val FilterEvents.welviNiaFilterActive: MutableLiveData<ConsumableValue<Boolean>> get() = nonTrsEnabled

/** Criteria with every field named; typeFinance is the finance type, typeWelviNia the other. */
fun FilterCriteria(
    typeFinance: TrsFilterConfig?,
    typeWelviNia: NonTrsFilterConfig?,
    carrier: String?,
    status: String?,
    dateFrom: String?,
    dateTo: String?,
    priceFrom: String?,
    priceTo: String?,
): FilterEvents.FilterCriteria = FilterEvents.FilterCriteria(
    typeFinance, typeWelviNia, carrier.orEmpty(), status.orEmpty(), dateFrom, dateTo, priceFrom, priceTo,
)

/** The clock the date pickers are bounded by. */
val FilterDialogViewModel.dateProvider: TimeRepository get() = timeRepository

/** The current (server-corrected) time. */
fun TimeRepository.now(): Date = currentDate()

/** The earliest date that can be picked (1 January 2023). */
val FilterDialogViewModel.minimumDate: OffsetDateTime get() = minDate

val FilterDialogViewModel.financeDateFrom: OffsetDateTime? get() = dateFrom
val FilterDialogViewModel.financeDateTo: OffsetDateTime? get() = dateTo
val FilterDialogViewModel.welviNiaDateFrom: OffsetDateTime? get() = paidDateFrom
val FilterDialogViewModel.welviNiaDateTo: OffsetDateTime? get() = paidDateTo

/**
 * Loads the finance filter's types and the carrier and status dictionaries; fetchState then
 * carries DICT_FETCH_SUCCESS with the spinner lists (types, carriers, statuses) or
 * DICT_FETCH_ERROR. allLabel names the "all types" entry.
 */
fun FilterDialogViewModel.getFilterConfigs(allLabel: String?) {
    viewModelScope.launch { InitFinanceDictionaryCoroutine(this@getFilterConfigs, allLabel.orEmpty()) }
}

/**
 * Loads the non-financial filter's types (with allLabel as the "all" entry); dictionaryState then
 * carries DICTIONARY_FETCH_SUCCESS with the spinner lists the form reads (no carrier or status
 * choice for check-ins: each list holds just the allLabel entry) or DICTIONARY_FETCH_ERROR.
 */
fun WelviNiaViewModel.getWelviNiaFilterConfigs(allLabel: String?) {
    viewModelScope.launch {
        try {
            WelviNiaDictionaryLoader(this@getWelviNiaFilterConfigs, allLabel.orEmpty()).load()
            val all = SpinnerItem<String?>("", allLabel)
            val lists: List<List<SpinnerItem<String?>>> = listOf(listOf(all), listOf(all), listOf(all))
            dictionaryState.postValue(
                ConsumableValue(ActionMessage(WelviNiaViewModel.DictionaryFetchStatus.DICTIONARY_FETCH_SUCCESS, lists))
            )
        } catch (e: Exception) {
            dictionaryState.postValue(
                ConsumableValue(ActionMessage(WelviNiaViewModel.DictionaryFetchStatus.DICTIONARY_FETCH_ERROR, null))
            )
        }
    }
}
