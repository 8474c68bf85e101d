package wallet.charge

import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import app.logarchive.warning
import app.transactions2.GooglePaymentInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel
import sale.repository.BuyRepository

/*
 * The steps of a wallet top-up paid with Google Pay (see requestGooglePayPayment).
 */

/** The Google Pay card token and billing address of a payment, by name. */
fun GooglePaymentInfo(
    token: String,
    address: String,
    city: String,
    postCode: String,
    countryCode: String,
): GooglePaymentInfo = GooglePaymentInfo(token, address, city, postCode, countryCode)

/** The state of the sale idSale (payment transaction payTransId, operator's csid). */
fun BuyRepository.saleInfoV4(
    idSale: Int?,
    payTransId: Int?,
    csid: String?,
): Flow<Either<Boolean, StatusTransactionChecker.SaleStatus>> = saleInfoV4(idSale, payTransId, csid)

/**
 * Ends the top-up attempt of payment transaction payTransId: the charge is started with the sale
 * id and the outcome (false for a failed payment).
 */
fun WalletChargeViewModel.onStatusError(payTransId: Int, saleId: Long, isSuccess: Boolean) =
    startCharge(payTransId, saleId, isSuccess)

/**
 * A sale the operator reports as not found is posted as ERROR_STATUS_NOT_FOUND and logged; a
 * pending one is only logged (not supported for wallet top-ups); other states need nothing.
 */
fun WalletChargeViewModel.onStatusErrorV2(status: StatusTransactionChecker.SaleStatus) {
    when (status) {
        StatusTransactionChecker.SaleStatus.NOT_FOUND -> {
            eventData.postValue(
                ConsumableValue(ActionMessage(WalletChargeViewModel.ChargeStatus.ERROR_STATUS_NOT_FOUND, null))
            )
            logRepository.error("Wallet charge onStatusErrorV2 SaleStatus.NOT_FOUND", null)
        }
        StatusTransactionChecker.SaleStatus.PENDING ->
            logRepository.warning("Wallet charge onStatusErrorV2 SaleStatus.PENDING - not support", null)
        else -> {}
    }
}

/** Lets the balance settle for 2 seconds, then posts TRANS_DONE. */
suspend fun WalletChargeViewModel.awaitTransactionDone() {
    delay(2000L)
    eventData.postValue(ConsumableValue(ActionMessage(WalletChargeViewModel.ChargeStatus.TRANS_DONE, null)))
}

/** "First Second" of the signed-in user, or "anonymousUser" when neither name is known. */
suspend fun WalletChargeViewModel.getDisplayUserName(): String {
    val firstName = userDataRepository.getUserFirstName().first() ?: ""
    val secondName = userDataRepository.getUserSecondName().first() ?: ""
    val fullName = "$firstName $secondName"
    return if (fullName.isNotBlank()) fullName else "anonymousUser"
}
