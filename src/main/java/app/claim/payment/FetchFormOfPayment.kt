/*
 * Loads dictionary entries through the view model's claim interactor and publishes them as picker
 * rows in the view model's state. The class is a suspend function of a CoroutineScope, so it can
 * be launched directly; invoke ignores the scope and hands off to run. Each emitted list replaces
 * the state with a Success of rows. Any upstream failure replaces the state with an Error instead.
 */
package app.claim.payment

import app.model2.ErrorName
import app.model2.UiState
import app.picker.BottomPickerUiModel
import app.repository.DownloadDictionary
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.claim.form_of_payment.FormOfPaymentViewModel

class FetchFormOfPayment internal constructor(
        private val viewModel: FormOfPaymentViewModel,
        private val claimId: String
) : suspend (CoroutineScope) -> Unit {
    /** The form FormOfPaymentFragment launches in the view model's scope; the launch supplies the completion. */
    constructor(viewModel: FormOfPaymentViewModel, claimId: String, completion: Continuation<*>?) : this(viewModel, claimId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val bottomPickers = flow(DownloadDictionary(viewModel.claimInteractor, "ClaimPFo", null))
            .onEach { modelsValue ->
                viewModel.state.update {
                    // Only the entry whose first value equals claimId is selected and gets the
                    // selected drawable. Because claimId is non-null, an entry with a null first
                    // value is never selected, and its id becomes an empty string.
                    UiState.Success(modelsValue.map { pair ->
                        BottomPickerUiModel(
                                drawableRes = if (claimId == pair.first) R.drawable.rounded_selected_item else R.drawable.rounded_not_selected_item_dark,
                                id = pair.first.orEmpty(),
                                title = pair.second.orEmpty(),
                                isSelected = claimId == pair.first
                        )
                    })
                }
            }
            .catch { ex ->
                viewModel.state.update { UiState.Error(ErrorName(ex)) }
            }
        bottomPickers.collect()
    }
}
