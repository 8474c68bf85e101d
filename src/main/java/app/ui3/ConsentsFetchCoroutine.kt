package app.ui3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.fragments.account.ConsentsFragmentViewModel

/**
 * Fetches the consent definitions of a consents screen into its view model, which posts
 * FETCH_SUCCESS or FETCH_ERROR on consentsState when done. With the "CAAConsents" parameter on,
 * the two CAA definition lists are loaded together; otherwise the definitions of
 * consentProcessType (e.g. "Anonym" for the anonymous account) are loaded.
 */
class ConsentsFetchCoroutine(
    private val viewModel: ConsentsFragmentViewModel,
    private val consentProcessType: String
) : suspend (CoroutineScope) -> Unit {

    /** The form the fragments launch; the completion is supplied by the launch. */
    constructor(
        viewModel: ConsentsFragmentViewModel,
        consentProcessType: String,
        completion: Continuation<*>?
    ) : this(viewModel, consentProcessType)

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.mmmRepository.getParamBoolean("CAAConsents")) {
            consentsCaa(viewModel)
        } else {
            consentsOldCliCoroutine(viewModel, consentProcessType)
        }
    }
}
