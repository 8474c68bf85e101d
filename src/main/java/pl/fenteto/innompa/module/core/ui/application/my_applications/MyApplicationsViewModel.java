/*
 * Exposes the state of a list of applications as a StateFlow that starts at UiState.Idle. The
 * mutable applications flow is the source. applicationsState mirrors it through stateIn in the
 * view model scope and starts eagerly, so the mirror collects from construction until the scope
 * ends.
 */
package pl.fenteto.innompa.module.core.ui.application.my_applications;

import app.attachment.ClaimDetailsUseCase;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.repository.ClaimRepository;

import app.model2.UiState;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.ViewModelKt;

import app.viewmodel2.BaseViewModel;

public final class MyApplicationsViewModel extends BaseViewModel {
    public final ClaimRepository applicationRepository;

    public final ClaimDetailsUseCase timeRepository;

    public final MutableStateFlow applications;

    public final StateFlow applicationsState;

    public MyApplicationsViewModel(ClaimRepository applicationRepository, ClaimDetailsUseCase timeRepository) {
        this.applicationRepository = applicationRepository;
        this.timeRepository = timeRepository;

        MutableStateFlow flow = StateFlowKt.MutableStateFlow(UiState.Idle.instance);
        this.applications = flow;
        // Eagerly starts collecting at once rather than on the first subscriber. The Idle initial
        // value matches the source's starting value, so readers see Idle before anything is
        // emitted.
        this.applicationsState = FlowKt.stateIn(flow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), UiState.Idle.instance);
    }
}
