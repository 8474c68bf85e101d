package pl.fenteto.innompa.module.core.ui.application.my_applications;

import app.attachment.ClaimDetailsUseCase;

import app.events.CoroutineUtils;

import app.repository.ClaimRepository;

import app.model2.UiState;

import nd.SharingStarted;
import nd.MutableStateFlow;
import nd.StateFlow;

import viewmodels.ViewModelScopes;

import app.viewmodel2.BaseViewModel;

/**
 * Claim list screen state. applications is the writable source, and applicationsState is the view
 * read by collectors.
 */
public final class MyApplicationsViewModel extends BaseViewModel {
    public final ClaimRepository applicationRepository;

    public final ClaimDetailsUseCase timeRepository;

    public final MutableStateFlow applications;

    public final StateFlow applicationsState;

    public MyApplicationsViewModel(ClaimRepository applicationRepository, ClaimDetailsUseCase timeRepository) {
        this.applicationRepository = applicationRepository;
        this.timeRepository = timeRepository;

        // The source and the shared state both start at UiState.Idle, so collectors see Idle until
        // something writes to applications.
        MutableStateFlow flow = CoroutineUtils.mutableStateFlow(UiState.Idle.instance);
        this.applications = flow;
        this.applicationsState = CoroutineUtils.stateIn(flow, ViewModelScopes.getViewModelScope(this), SharingStarted.a_2.a(), UiState.Idle.instance);
    }
}
