package pep.payform.coroutines

import app.logarchive.recordError
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.instance.UserManager
import sale.repository.BuyRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.CardTokenDataResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.HashValidationsRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.HashValidationsResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.PaymentLinksResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.PaymentLinksRequest
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel
import retrofit2.Response
import sale.repository.AddCardFlow
import sale.repository.EmvCardsRepository
import sale.repository.EpcCardInfoCoroutine
import sale.repository.EpcRepository
import util.buildTag
import util.extractThrowable

/*
 * The calls the pay form makes on the payment (EPC) and card repositories.
 */

/**
 * Asks the payment service for the secure-form link of [request] and emits it once. A failed call
 * or an answer without a body is recorded and thrown, so the caller's catch sees it.
 */
internal fun EpcRepository.obtainHash(request: PaymentLinksRequest): Flow<String> = flow {
    val response: Response<PaymentLinksResponse> =
        suspendCoroutineUninterceptedOrReturn { cont -> spoApiEpc.paymentLinks(request, cont) }
    val body = response.body()
    if (!response.isSuccessful || body == null) {
        val throwable = response.extractThrowable()
        logRepository.recordError(String().buildTag(javaClass.simpleName, "obtainHash"), throwable)
        throw throwable
    }
    emit(body.paymentLink)
}

/**
 * Whether the payment service confirms the hash of a returned payment page. A failed call is
 * recorded and thrown; an answer without a body counts as not valid.
 */
internal suspend fun EpcRepository.hashValidations(request: HashValidationsRequest): Boolean {
    val response: Response<HashValidationsResponse> =
        suspendCoroutineUninterceptedOrReturn { cont -> spoApiEpc.hashValidations(request, cont) }
    if (!response.isSuccessful) {
        val throwable = response.extractThrowable()
        logRepository.recordError(String().buildTag(javaClass.simpleName, "hashValidations"), throwable)
        throw throwable
    }
    return response.body()?.hashValid == true
}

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
    get() = TokenizeSuccessCollector<Any?>(this) as FlowCollector<Any?>

/** Who knows the signed-in client account: the repository's user manager. */
internal val BuyRepository.accountProvider: UserManager
    get() = userManager
