/*
 * Keeps a BrariNoUiModel in a state flow next to a FileStorageHolder passed in by the caller. The
 * constructor only stores the holder and builds the two flow views.
 */
package pl.fenteto.innompa.module.core.ui.application.report_log.details;

import app.attachment.FileStorageHolder;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.claim.model.BrariNoUiModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.viewmodel2.BaseViewModel;

/**
 * Details start from BrariNoUiModel(0) rather than null. Writes go to details, and
 * readers use detailsState.
 */
public final class BrariNoViewModel extends BaseViewModel {
    public final FileStorageHolder logRepository2;
    public final MutableStateFlow<BrariNoUiModel> details;
    public final StateFlow<BrariNoUiModel> detailsState;

    public BrariNoViewModel(FileStorageHolder logRepository2) {
        this.logRepository2 = logRepository2;
        MutableStateFlow detailsFlow = StateFlowKt.MutableStateFlow(new BrariNoUiModel(0));
        this.details = detailsFlow;
        // asStateFlow wraps the same flow, so each write to details reaches detailsState
        // immediately, and code that holds only detailsState cannot write.
        this.detailsState = FlowKt.asStateFlow(detailsFlow);
    }
}
