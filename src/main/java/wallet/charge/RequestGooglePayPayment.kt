/*
 * Reads the billing token and address from a Google Pay result, adds the amount to the wallet and
 * completes the sale. Each step runs only after the step before it has answered. Progress and
 * errors are posted to the view model's eventData. Each flow has its own catch, so a failure
 * inside one flow posts its error status and does not reach the caller.
 */
package wallet.charge

import com.google.android.gms.wallet.PaymentData
import app.logarchive.logError
import app.claim.model.ClaimUtils
import app.events.ErrorUtils
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import app.transactions2.GooglePaymentInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.SaleResponseV1
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel.ChargeStatus

suspend fun WalletChargeViewModel.requestGooglePayPayment(
        paymentRequest: PaymentData,
        amount: Int,
) {
    // A missing key makes getString throw JSONException here, before any flow catch, so that
    // exception goes to the caller.
    val data = JSONObject(paymentRequest.toJson())
    val paymentDataToken = data.getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token")
    // If sanitize returns null, the fixed text "wrong token" is used in its place.
    val token: String = ErrorUtils.sanitize(paymentDataToken) ?: "wrong token"
    val billingAddressData = data.getJSONObject("paymentMethodData").getJSONObject("info").getJSONObject("billingAddress")
    val billingAddressList = buildList {
        add(billingAddressData.getString("address1"))
        add(billingAddressData.getString("address2"))
        add(billingAddressData.getString("address3"))
    }
    // The three lines are joined with single spaces, and empty lines are kept, so "Main St", "Apt
    // 4" and "" give "Main St Apt 4 " with a trailing space.
    val address: String = billingAddressList.joinToString(" ")
    val city: String = billingAddressData.getString("locality")
    val postalCode: String = billingAddressData.getString("postalCode")
    val countryCode: String = billingAddressData.getString("countryCode")
    val paymentInfo = GooglePaymentInfo(
            token = token,
            address = address,
            city = city,
            postCode = postalCode,
            countryCode = countryCode
    )
    // This catch sits after onEach, so it also handles exceptions from registerBlik.
    buyRepository.addAmountToWallet(amount)
            .onEach { transactResponse ->
                registerBlik(
                        transactResponse = transactResponse,
                        amount = amount,
                        paymentInfo = paymentInfo,
                )
            }
            .catch {
                // The catch ends the flow, so no further wallet responses are processed after an
                // error.
                eventData.postValue(ConsumableValue(ActionMessage(ChargeStatus.ERROR_REGISTER_TRANSACTION, null)))
                logRepository.logError("requestGooglePayPayment error", null)
            }
            .collect()
}

/**
 * Takes the payment link from the wallet response and starts the sale with it.
 */
private suspend fun WalletChargeViewModel.registerBlik(
        transactResponse: retrofit2.Response<SettlementSaleTransResponseV5>,
        amount: Int,
        paymentInfo: GooglePaymentInfo,
) {
    eventData.postValue(ConsumableValue(ActionMessage(ChargeStatus.UPDATE_REGISTER_BLIK, null)))
    // If the body or paymentLink is null, toString() on the nullable value gives the literal
    // string "null".
    val urlString = transactResponse.body()?.paymentLink.toString()

    val transSaleResponse: SettlementSaleTransResponseV5? = transactResponse.body()
    transSaleResponse(
            ts = transSaleResponse,
            url = urlString,
            amount = amount,
            paymentInfo = paymentInfo,
    )
}

/**
 * Runs performSale and, for the first sale response, follows that sale's status flow until it
 * completes.
 */
private suspend fun WalletChargeViewModel.transSaleResponse(
        ts: SettlementSaleTransResponseV5?,
        url: String,
        amount: Int,
        paymentInfo: GooglePaymentInfo,
) {
    // A null ts or payTransId becomes the string "null", not an empty id.
    val idSale = ts?.payTransId.toString()
    val username = getDisplayUserName()
    // firstOrNull() stops after one sale response, returning only after the nested status flow
    // completes.
    buyRepository.performSale(amount, url, idSale, paymentInfo, username)
            .onEach { saleResponse: SaleResponseV1? ->
                eventData.postValue(ConsumableValue(ActionMessage(ChargeStatus.UPDATE_WAITING_FOR_STATUS, null)))
                // The status query uses the ids from the sale response rather than the wallet
                // response, and any of them may be null.
                buyRepository.saleInfoV4(
                        idSale = saleResponse?.idSale,
                        payTransId = saleResponse?.payTransId,
                        csid = saleResponse?.csid,
                )
                        .onEach { status ->
                            if (status is Either.Right) {
                                // The Right branch reports failure and passes its value to
                                // onStatusErrorV2, using -1 when no payTransId is known.
                                onStatusError(ts?.payTransId ?: -1, -1L, false)
                                onStatusErrorV2(status.value)
                            } else if (status is Either.Left) {
                                // The Left branch waits for the transaction to finish.
                                awaitTransactionDone()
                            }
                        }
                        .catch {
                            // The error is not rethrown, so the sale flow still emits and firstOrNull()
                            // returns.
                            onStatusError(ts?.payTransId ?: -1, -1L, false)
                            eventData.postValue(ConsumableValue(ActionMessage(ChargeStatus.ERROR_PAY_BY_CARD, null)))
                        }
                        .collect()
            }
            .catch {
                // This handles errors from performSale and from this flow's onEach, but not from
                // the status flow, which has its own catch.
                onStatusError(ts?.payTransId ?: -1, -1L, isSuccess = false)
                eventData.postValue(ConsumableValue(ActionMessage(ChargeStatus.ERROR_REGISTER_BLIK, null)))
                ClaimUtils.logError("requestGooglePayPayment error: ", it, logRepository, null)
            }
            .firstOrNull()
}
