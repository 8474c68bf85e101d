/*
 * Runs the account-closing continuation in a flow on the repository's dispatcher, then, for each
 * value it emits, clears user data and posts USER_DELETED. Errors that remain after
 * simpleRetryWithHandler reach catch and post USER_DELETE_ERROR.
 */
package app.intro

import app.errors.simpleRetryWithHandler
import app.model2.ConsumableValue
import app.repository.ClosingPassengerAccountContinuation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel

class DeleteAccountCoroutine (private val viewModel: IntroViewModel) {
    suspend fun run() {
        // flowOn moves only this builder onto the repository dispatcher, while map and catch below
        // run in the collector's context.
        flow { ClosingPassengerAccountContinuation(viewModel.applicationRepository).invoke(this) }
            .flowOn(viewModel.applicationRepository.dispatcher)
            .map {
                // If the continuation emits nothing, this never runs, so user data stays and no
                // event is posted.
                viewModel.userManager.clearUserData()
                viewModel.personalization.value = ConsumableValue(IntroViewModel.PersonalizationEvent.USER_DELETED)
            }
            .simpleRetryWithHandler()
            .catch {
                viewModel.personalization.value = ConsumableValue(IntroViewModel.PersonalizationEvent.USER_DELETE_ERROR)
            }
            .collect()
    }
}
