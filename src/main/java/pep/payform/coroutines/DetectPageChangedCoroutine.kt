/*
 * Turns a WebView request that lands on the result page into a payment outcome. It builds a
 * PaymentResult from the URL query and stores it in paymentState. It then either reports a parse
 * failure or sends the query parameters to paymentRepository.hashValidations. When that call
 * returns true, the "status" parameter picks the next step: an error state, launchPaymentCheck,
 * tokenizeRegisterCoroutine or a StatusChecker whose callbacks run paymentStatusCoroutine. Each
 * step reports through resultLiveData, and the error branches also clear isStarted. Code after the
 * validation reads the paymentState property rather than the local pageResult, so it sees the
 * value the property holds when the result arrives.
 */
package pep.payform.coroutines

import app.logarchive.logError
import android.webkit.WebResourceRequest
import androidx.lifecycle.viewModelScope
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import pep.payform.status.StatusChecker
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.HashValidationsRequest
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel

/** Validates the payment result carried in a GET redirect to the result page and reports its outcome. */
internal suspend fun PePPayFormViewModel.detectPageChanged(request: WebResourceRequest?) {
    // Only GET requests whose URL passes the startsWith check against selectedText are handled. A null
    // request, a null URL or any other method returns without changing state.
    if (request == null || request.method != "GET" ||
            request.url?.toString()?.let { it.startsWith(selectedText, false) } != true) return
    // Uri.getQuery returns null for a URL without a query, and calling toString on that null
    // yields the literal text "null", which is what PaymentResult then receives. The result is
    // stored in paymentState before any branch runs because every later branch, including the flow
    // callbacks, reads that property.
    val pageResult = PaymentResult(request.url.query.toString(), logRepository).also { paymentState = it }

    when {
        // A parse failure never reaches hash validation. It posts PEP_TRS_ERROR with the parsed
        // result attached, so observers can still read whatever parameters were found.
        pageResult.failed -> {
            isStarted = false
            resultLiveData.value =
                    ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.PEP_TRS_ERROR, pageResult))
            launchPaymentCheck(selectedIndex, pageResult.getSaleId().toString(), false, false)
            logRepository.logError("PeP onDetectPageChanged parse url params error.")
        }
        else -> {
            // A missing hash parameter is sent as an empty string rather than skipped. Each
            // optional field is assigned only when its parameter exists and is non-empty, so
            // absent or blank values keep the request's defaults.
            val validationsRequest =
                    HashValidationsRequest(hash = pageResult.params["hash"] ?: "").apply {
                        pageResult.params["amount"]?.takeIf { it.isNotEmpty() }?.let { amount = it }
                        pageResult.params["avs_result"]?.takeIf { it.isNotEmpty() }?.let { avsResult = it }
                        pageResult.params["currency"]?.takeIf { it.isNotEmpty() }?.let { currency = it }
                        pageResult.params["customer_id"]?.takeIf { it.isNotEmpty() }?.let { customerId = it }
                        pageResult.params["description"]?.takeIf { it.isNotEmpty() }?.let { description = it }
                        pageResult.params["error_code"]?.takeIf { it.isNotEmpty() }?.let {
                            // The numeric fields use toIntOrNull, so any text that is not a valid
                            // Int is sent as null rather than throwing. For example, "12a" gives
                            // null, and so does "3000000000", because it exceeds Int.MAX_VALUE
                            // (2147483647).
                            errorCode = it.toIntOrNull()
                        }
                        pageResult.params["error_text"]?.takeIf { it.isNotEmpty() }?.let { errorText = it }
                        pageResult.params["fraud_score"]?.takeIf { it.isNotEmpty() }?.let { fraudScore = it }
                        pageResult.params["id_authorization"]?.takeIf { it.isNotEmpty() }?.let {
                            idAuthorization = it.toIntOrNull()
                        }
                        pageResult.params["id_error"]?.takeIf { it.isNotEmpty() }?.let { idError = it.toIntOrNull() }
                        pageResult.params["id_sale"]?.takeIf { it.isNotEmpty() }?.let { idSale = it.toIntOrNull() }
                        pageResult.params["status"]?.takeIf { it.isNotEmpty() }?.let { status = it }
                        pageResult.params["timestamp"]?.takeIf { it.isNotEmpty() }?.let {
                            timestamp = it.toIntOrNull()
                        }
                        pageResult.params["id_token"]?.takeIf { it.isNotEmpty() }?.let { idToken = it }
                    }

            // flowOn moves only the hashValidations call onto the repository dispatcher. The catch
            // and collect blocks run in the calling coroutine's context, which is where
            // resultLiveData.value is set. The flow emits a single Boolean.
            flow { emit(paymentRepository.hashValidations(validationsRequest)) }.flowOn(paymentRepository.dispatcher)
                    .catch {
                        isStarted = false
                        resultLiveData.value =
                                ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.PEP_UNSAFE_ERROR, null))
                        // The sale id falls back to "-1" when paymentState or its sale id is null.
                        launchPaymentCheck(selectedIndex, paymentState?.getSaleId() ?: "-1", false, false)
                        logRepository.logError("PeP hashValidations error")
                    }.collect { isPep ->
                        when {
                            isPep -> {
                                // A null paymentState or a missing "status" parameter matches no
                                // case and takes the unknown-status branch.
                                when (paymentState?.params?.get("status")) {
                                    "ERROR" -> {
                                        isStarted = false
                                        // When transactionMode is 1, the ERROR case skips the
                                        // payment check and only posts the error.
                                        if (transactionMode != 1) {
                                            launchPaymentCheck(
                                                selectedIndex,
                                                paymentState?.getSaleId() ?: "-1",
                                                false,
                                                false
                                            )
                                        }
                                        resultLiveData.value =
                                                ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.PEP_TRS_ERROR,
                                                        paymentState))
                                    }
                                    "PERFORMED", "CLEARED" -> {
                                        resultLiveData.value =
                                                ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.PROCESSING, null))
                                        if (transactionMode == 1) {
                                            // paymentState is copied to a local before launching,
                                            // so the new coroutine works on the value held now
                                            // even if the property is reassigned later. Launching
                                            // in viewModelScope lets this collector return without
                                            // waiting for tokenizing.
                                            val ps = paymentState

                                            viewModelScope.launch {
                                                tokenizeRegisterCoroutine(ps)
                                            }
                                        } else {
                                            // This is the only launchPaymentCheck call here that
                                            // passes true as its third argument. Every error path
                                            // passes false.
                                            launchPaymentCheck(selectedIndex, paymentState?.getSaleId() ?: "-1", true, false)
                                        }
                                    }
                                    "PENDING" -> {
                                        resultLiveData.value =
                                                ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.TRS_PENDING, null))
                                        // The sale id is passed as a Long, with -1 as the
                                        // fallback. The first callback forwards its four values
                                        // unchanged to paymentStatusCoroutine in a new
                                        // viewModelScope coroutine.
                                        StatusChecker(
                                                paymentState?.getSaleId()?.toLong() ?: -1L,
                                                selectedIndex,
                                                viewModelScope,
                                                buyRepository,
                                                { accepted, walletId, saleId, cancelByUser ->
                                                    viewModelScope.launch {
                                                        paymentStatusCoroutine(accepted,
                                                                walletId,
                                                                saleId,
                                                                cancelByUser)
                                                    }
                                                },
                                                {
                                                    // The second callback takes a Boolean. True posts
                                                    // PEP_TRS_ERROR and false posts TRS_PENDING. Both
                                                    // outcomes clear isStarted and log the same message.
                                                    if (it) {
                                                        isStarted = false
                                                        resultLiveData.value =
                                                                ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.PEP_TRS_ERROR, null))
                                                    } else {
                                                        isStarted = false
                                                        resultLiveData.value =
                                                                ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.TRS_PENDING, null))
                                                    }
                                                    logRepository.logError("PeP isLoadingData error.")
                                                })
                                    }
                                    else -> {
                                        // Any status other than the handled strings ends here, and
                                        // the match is case-sensitive, so "error" lands here too.
                                        isStarted = false
                                        launchPaymentCheck(
                                            selectedIndex,
                                            paymentState?.getSaleId() ?: "-1",
                                            false,
                                            false
                                        )
                                        resultLiveData.value =
                                                ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.PEP_TRS_ERROR, null))
                                        logRepository.logError("PeP Result transaction. Unknown status.")
                                    }
                                }
                            }
                            else -> {
                                // A false validation result is handled like a failed call in
                                // catch: it posts the same PEP_UNSAFE_ERROR state and runs the
                                // same payment check.
                                isStarted = false
                                resultLiveData.value =
                                        ConsumableValue(ActionMessage(PePPayFormViewModel.PaymentState.PEP_UNSAFE_ERROR, null))
                                launchPaymentCheck(
                                    selectedIndex,
                                    paymentState?.getSaleId() ?: "-1",
                                    false,
                                    false
                                )
                            }
                        }
                    }
        }
    }
}
