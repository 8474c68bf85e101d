/*
 * Builds a suspend block, run in a coroutine scope, that tops up the wallet by BLIK in three
 * stages, posting a ChargeStatus event to eventData as each stage starts. The response from
 * addAmountToWallet supplies the payTransId and paymentLink for the BLIK sale request. The
 * registered sale's ids are then handed to a StatusTransactionChecker on the model's
 * viewModelScope, whose two callbacks call startCharge with true or false.
 */
package wallet.charge

import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel
import androidx.lifecycle.viewModelScope
import app.model2.ActionMessage
import app.model2.ConsumableValue

// Registers the wallet top-up, then the BLIK sale, then starts watching the transaction status.
fun buyNowByBlik(model: WalletChargeViewModel, saleId: Int, blikCode: String): suspend CoroutineScope.() -> Unit = {
    model.buyRepository.addAmountToWallet(saleId).catch {
        // This catch covers only addAmountToWallet's flow, so exceptions thrown inside the collect
        // block below never reach it.
        model.eventData.postValue(ConsumableValue(ActionMessage(WalletChargeViewModel.ChargeStatus.ERROR_REGISTER_TRANSACTION, null)))
        model.logRepository.error("Wallet charge by blik ERROR_REGISTER_TRANSACTION ", null)
    }.collect { response ->
        model.eventData.postValue(ConsumableValue(ActionMessage(WalletChargeViewModel.ChargeStatus.UPDATE_REGISTER_BLIK, null)))
        // A missing body sends an empty payTransId and the link "empty". If the sale fails,
        // startCharge still runs with false, a -1 sale id and payTransId or -1.
        model.buyRepository.registerBlikSale(model.buildBlikSaleRequest(blikCode, saleId.toString(), response.body()?.payTransId?.toString()
            ?: "", response.body()?.paymentLink ?: "empty")).catch { model.startCharge(response.body()?.payTransId ?: -1, -1L, false); model.eventData.postValue(ConsumableValue(ActionMessage(WalletChargeViewModel.ChargeStatus.ERROR_REGISTER_BLIK, null))); model.logRepository.error("Wallet charge by blik ERROR_REGISTER_BLIK", null) }.collect {
            model.eventData.postValue(ConsumableValue(ActionMessage(WalletChargeViewModel.ChargeStatus.UPDATE_WAITING_FOR_STATUS, null)))
            // Absent fields fall back to -1 ids and csid "none".
            StatusTransactionChecker(it?.idSale ?: -1, it?.payTransId ?: -1, it?.csid ?: "none", model.viewModelScope, model.buyRepository, { idSale, payTransId ->
                model.startCharge(payTransId, idSale.toLong(), true)
            }, { status, idSale, payTransId ->
                model.startCharge(payTransId, idSale.toLong(), false)
            })
        }
    }
}
