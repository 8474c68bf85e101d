/*
 * Loads a consent's content by consent id and content id, then posts the outcome as a consumable
 * message: success with the content, or error with no content.
 */
package consent.preview

import app.claim.model.Consent
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import pl.fenteto.module.ui.consent.ConsentPreviewViewModel
import pl.fenteto.module.ui.consent.ConsentPreviewViewModel.FetchState

suspend fun fetchContentSuspend(viewModel: ConsentPreviewViewModel, consentArgs: Consent?) {
    // A null consent still sends a request, using -1 for both ids.
    val id = consentArgs?.consentId ?: -1
    val contentId = consentArgs?.consContentId ?: -1
    viewModel.consentsRepository.consentByIdAndConsContentId(id, contentId)
        .onEach { content ->
            viewModel.fetchResult.value =
                ConsumableValue(ActionMessage(FetchState.FETCH_SUCCESS, content))
        }
        .catch {
            viewModel.fetchResult.value =
                ConsumableValue(ActionMessage(FetchState.FETCH_ERROR, null))
        }
        .collect {}
}
