/*
 * Holds the dictionary and log dependencies and a UI state flow for the free transport day info
 * screen. The flow starts as Loading, and this class never changes it.
 */
package pl.fenteto.innompa.module.core.ui.free_day;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlowKt;

import app.logarchive.LogManager;

import kotlinx.coroutines.flow.MutableStateFlow;

import pl.fenteto.module.network.repository.DictionaryRepository;

import app.model2.UiState;

public final class FreeTransportDayInfoViewModel extends ViewModel {

    public final DictionaryRepository dictionaryRepository;
    public final LogManager logRepository;
    /**
     * Raw MutableStateFlow seeded with UiState.Loading.instance; collectors see Loading until
     * other code emits a new value.
     */
    public final MutableStateFlow state;

    public FreeTransportDayInfoViewModel(DictionaryRepository dictionaryRepository, LogManager logRepository) {
        super();
        Intrinsics.checkNotNullParameter(dictionaryRepository, "dictionaryRepository");
        Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        this.dictionaryRepository = dictionaryRepository;
        this.logRepository = logRepository;
        this.state = StateFlowKt.MutableStateFlow(UiState.Loading.instance);
    }
}
