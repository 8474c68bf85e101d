/*
 * Emits one Boolean that is true only when the CAAConsents parameter from the view model's
 * repository is true and the feature manager enables anonymization.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.innompa.module.core.ui.account.BottomDialogMenuViewModel

// Emits whether the anonymization option should be shown
suspend fun FlowCollector<Boolean>.emitAnonymizationOption(viewModel: BottomDialogMenuViewModel) {
    emit(
        viewModel
            .mmmRepository
            .getParamBoolean("CAAConsents")
            .let { isConsent ->
                isConsent && viewModel.featureManager.anonymizationEnabled
            }
    )
}
