/*
 * Registers the card behind a returned token in two chained calls. epcCardInfo fetches card data
 * for the id_token parameter, and tokenizeRegister then registers that card under the client
 * account id. Both calls run on cardRepository.dispatcher. A missing token, a missing account id
 * or a failed card lookup posts TOKENIZE_ERROR. The registration step's outcome is handed to
 * tokenizeError and tokenizeSuccess.
 */
package pep.payform.coroutines

import app.logarchive.logError
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel.PaymentState

/** Fetches the card data for the returned token and registers the token for the client account. */
internal suspend fun PePPayFormViewModel.tokenizeRegisterCoroutine(paymentState: PaymentResult?) {
    // A null paymentState or a missing token becomes an empty string, which takes the else branch
    // below.
    val idToken = paymentState?.params?.get("id_token") ?: ""
    if (idToken.isNotEmpty()) {
        // The registration flow is nested inside this collect block, so it starts only after card
        // data has been emitted.
        flow { emit(cardRepository.epcCardInfo(idToken)) }
            .flowOn(cardRepository.dispatcher)
            .catch {
                resultLiveData.value =
                    ConsumableValue(ActionMessage(PaymentState.TOKENIZE_ERROR, null))
                logRepository.logError("PeP epcCardInfo error.")
            }
            .collect { epcCard ->
                buyRepository.accountProvider.clientAccountId()?.let { uid ->
                    flow { emit(cardRepository.tokenizeRegister(uid, epcCard, idToken)) }
                        .flowOn(cardRepository.dispatcher)
                        .catch { tokenizeError() }
                        .collect(tokenizeSuccess)
                } ?: run {
                    // The card data has already been fetched at this point, but it is dropped
                    // without registration.
                    logRepository.logError(".tokenizeRegister(), clientAccountId is null")
                    resultLiveData.value =
                        ConsumableValue(ActionMessage(PaymentState.TOKENIZE_ERROR, null))
                }
            }
    } else {
        resultLiveData.value =
            ConsumableValue(ActionMessage(PaymentState.TOKENIZE_ERROR, null))
    }
}
