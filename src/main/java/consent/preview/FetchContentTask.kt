package consent.preview

import app.claim.model.Consent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.module.ui.consent.ConsentPreviewViewModel

/**
 * Fetches the content of [consent] for the preview, in the form the preview fragment launches in
 * the view model's scope; the work is [fetchContentSuspend].
 */
class FetchContentSuspend(
    private val viewModel: ConsentPreviewViewModel,
    private val consent: Consent?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fetchContentSuspend(viewModel, consent)
    }
}
