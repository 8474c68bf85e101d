package anonymous.coroutines

import app.repository.IdempotentRequestSender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.fenteto.innompa.module.core.ui.anonymous.AnonymousAccountViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.CreateAnonymousAccountBodyV3
import app.repository.CreateAnonymousAccountCoroutine as sendCreateAnonymousAccount

/**
 * Creates the anonymous account secured with [pin] and the accepted [consents]; emits the new
 * account's id (see app.repository.CreateAnonymousAccountCoroutine).
 */
internal fun IdempotentRequestSender.createAnonymousAccount(
    pin: String,
    consents: List<CreateAnonymousAccountBodyV3.SPOAccountConsent>
): Flow<String> = flow { sendCreateAnonymousAccount(this, pin, consents) }

/** [sendPassengerOnBoardingStatus] with the view model as its first argument. */
internal suspend fun sendPassengerOnBoardingStatus(
    viewModel: AnonymousAccountViewModel,
    passengerId: String
) = viewModel.sendPassengerOnBoardingStatus(passengerId)

/** Polls the on-boarding process [onBoardingProcessId] (see CheckProcessingStatusCoroutine). */
internal suspend fun AnonymousAccountViewModel.checkProcessingStatus(onBoardingProcessId: String) =
    CheckProcessingStatusCoroutine.checkProcessingStatus(this, onBoardingProcessId)
