package pep.payform.coroutines

import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.instance.UserManager
import sale.repository.BuyRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.CardTokenDataResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.HashValidationsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.PaymentLinksRequest
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel
import retrofit2.Response
import sale.repository.AddCardFlow
import sale.repository.EmvCardsRepository
import sale.repository.EpcCardInfoCoroutine
import sale.repository.EpcRepository
import sale.repository.hashValidationsCoroutine
import sale.repository.obtainHashCoroutine

/*
 * The calls the pay form makes on the payment (EPC) and card repositories.
 */

/**
 * Asks the payment service for the secure-form link of [request] and emits it once; a failed call
 * is recorded and thrown (sale.repository's obtainHashCoroutine), so the caller's catch sees it.
 */
internal fun EpcRepository.obtainHash(request: PaymentLinksRequest): Flow<String> = flow {
    obtainHashCoroutine(this@obtainHash, request)
}

/**
 * Whether the payment service confirms the hash of a returned payment page; a failed call is
 * recorded and thrown (sale.repository's hashValidationsCoroutine).
 */
internal suspend fun EpcRepository.hashValidations(request: HashValidationsRequest): Boolean =
    flow<Boolean> { hashValidationsCoroutine(this@hashValidations, request) }.first()

/** The card data behind the token the pay form returned (fails when the card can't be read). */
internal suspend fun EmvCardsRepository.epcCardInfo(cardToken: String): CardTokenDataResponseV1 =
    flow<Any> { EpcCardInfoCoroutine(this@epcCardInfo, cardToken)(this) }.first() as CardTokenDataResponseV1

/**
 * Registers the tokenized card [card] under the client account [clientAccountId], with the pay
 * form's [idToken] as the card reference; returns the service's answer.
 */
internal suspend fun EmvCardsRepository.tokenizeRegister(
    clientAccountId: Int,
    card: CardTokenDataResponseV1,
    idToken: String,
): Response<String> = AddCardFlow(this, clientAccountId, card, idToken).addCard().first()

/** Reports a failed card registration: TOKENIZE_ERROR is posted and the failure logged. */
internal fun PePPayFormViewModel.tokenizeError() {
    resultLiveData.postValue(ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.TOKENIZE_ERROR, null)))
    logRepository.error("PeP addCard error.", null)
}

/** Posts TOKENIZE_SUCCESS for the registered card. */
@Suppress("UNCHECKED_CAST")
internal val PePPayFormViewModel.tokenizeSuccess: FlowCollector<Any?>
    get() = TokenizeSuccessCollector<Any?>(this)

/** Who knows the signed-in client account: the repository's user manager. */
internal val BuyRepository.accountProvider: UserManager
    get() = userManager
