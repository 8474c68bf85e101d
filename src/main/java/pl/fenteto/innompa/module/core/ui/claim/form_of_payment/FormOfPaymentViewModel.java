/*
 * Keeps a claim repository and a mutable flow of UI state for the form-of-payment screen; the flow
 * starts at UiState.Loading.
 */
package pl.fenteto.innompa.module.core.ui.claim.form_of_payment;

import kotlinx.coroutines.flow.StateFlowKt;

import app.model2.UiState;

import app.repository.ClaimRepository;

import app.viewmodel2.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FormOfPaymentViewModel extends BaseViewModel {
    public final ClaimRepository claimInteractor;

    public final MutableStateFlow state;

    public FormOfPaymentViewModel(ClaimRepository claimInteractor) {
        super();
        this.claimInteractor = claimInteractor;
        // A MutableStateFlow needs an initial value, so collectors see Loading at once until
        // something else assigns a new state.
        this.state = StateFlowKt.MutableStateFlow(UiState.Loading.instance);
    }
}
