/*
 * Picks the personalization event to post when the check is launched. A true "has_instance_id"
 * preference posts ERROR_PERSONALIZATION straight away. An empty onboarding process id posts
 * DO_PERSONALIZATION with no network call. Otherwise the repository's check flow for that id is
 * collected, and its status is mapped to ERROR_DATA_PERSONALIZATION or DO_PERSONALIZATION, with
 * DO_PERSONALIZATION also used when errors remain after simpleRetryWithHandler. The class
 * implements a suspend function of CoroutineScope, so it can be handed to launch directly.
 */
package app.intro
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.errors.simpleRetryWithHandler
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel
import pl.fenteto.module.network.repository.UserAccountRepository

class PersonalizationStatusCheck (private val viewModel: IntroViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the click listener launches; the completion is supplied by the launch. */
    constructor(viewModel: IntroViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored and all the work happens in run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A missing key reads as false, so only an explicitly stored true blocks personalization.
        val instancePassengerId = viewModel.storeManager.getPreferences().getBoolean("has_instance_id", false)
        if (instancePassengerId) {
            viewModel.personalization.value = ConsumableValue(IntroViewModel.PersonalizationEvent.ERROR_PERSONALIZATION)
            return
        }
        if (viewModel.userAccountRepository.fetchOnboardingProcessId().isEmpty()) {
            viewModel.personalization.value = ConsumableValue(IntroViewModel.PersonalizationEvent.DO_PERSONALIZATION)
            return
        }
        val userAccountRepository = viewModel.userAccountRepository
        // The id is fetched a second time here. The flow is cold, so nothing is requested until
        // collect below.
        val checkFlow = userAccountRepository.onBoardApplicationsCheckStatus(userAccountRepository.fetchOnboardingProcessId())
        val friendlyCheckFlow = checkFlow
            .map { result ->
                when(result.status) {
                    // Only these two statuses count as data errors, and every other status posts
                    // DO_PERSONALIZATION. Each emitted result overwrites the value, so the last
                    // one wins.
                    UserAccountRepository.ApiMessage.ProcessStatus.INVALID_DATA,
                    UserAccountRepository.ApiMessage.ProcessStatus.PROCESSING_DONE_FAILURE-> {
                        viewModel.personalization.value = ConsumableValue(IntroViewModel.PersonalizationEvent.ERROR_DATA_PERSONALIZATION)
                    }
                    else -> viewModel.personalization.value = ConsumableValue(IntroViewModel.PersonalizationEvent.DO_PERSONALIZATION)
                }
            }
            .simpleRetryWithHandler()

        // Errors from the request or from the mapping that remain after retry fall back to
        // DO_PERSONALIZATION.
        friendlyCheckFlow
            .catch {
                viewModel.personalization.value = ConsumableValue(IntroViewModel.PersonalizationEvent.DO_PERSONALIZATION)
            }
            .collect()
    }
}
