package pl.fenteto.innompa.module.core.ui.application.report_log.details;

import app.attachment.FileStorageHolder;

import app.events.CoroutineUtils;

import app.claim.model.BrariNoUiModel;

import nd.MutableStateFlow;
import nd.StateFlow;

import app.viewmodel2.BaseViewModel;

/**
 * Details start from BrariNoUiModel(0) rather than null. Writes go to details, and
 * readers use detailsState.
 */
public final class BrariNoViewModel extends BaseViewModel {
    public final FileStorageHolder logRepository2;
    public final MutableStateFlow details;
    public final StateFlow detailsState;

    public BrariNoViewModel(FileStorageHolder logRepository2) {
        this.logRepository2 = logRepository2;
        MutableStateFlow detailsFlow = CoroutineUtils.mutableStateFlow(new BrariNoUiModel(0));
        this.details = detailsFlow;
        this.detailsState = CoroutineUtils.asStateFlow(detailsFlow);
    }
}
