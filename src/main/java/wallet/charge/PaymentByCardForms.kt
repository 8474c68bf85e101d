package wallet.charge

import app.instance.UserManager
import app.model2.ActionMessage
import app.model2.ConsumableValue
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DebitEmvResponse
import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel
import retrofit2.Response

/*
 * The steps of a wallet top-up paid by a saved card (see PaymentByCardAction).
 */

/** The signed-in client's account id, or null when none is known. */
val UserManager.value: Int? get() = clientAccountId()

/**
 * Takes the card debit's reply for the registered top-up registration: a successful reply whose
 * body says success starts the charge as paid; anything else starts it as failed, posts
 * ERROR_PAY_BY_CARD and logs it. A missing sale id or payment transaction id is passed as -1.
 */
class WalletChargeResultCollector(
    private val viewModel: WalletChargeViewModel,
    private val registration: Response<SettlementSaleTransResponseV5>,
) : FlowCollector<Response<DebitEmvResponse>> {
    override suspend fun emit(value: Response<DebitEmvResponse>) {
        val body = value.body()
        val saleId = (body?.idSale ?: -1).toLong()
        val payTransId = registration.body()?.payTransId ?: -1
        if (value.isSuccessful && body?.success == true) {
            viewModel.startCharge(payTransId, saleId, true)
            return
        }
        viewModel.startCharge(payTransId, saleId, false)
        viewModel.eventData.postValue(
            ConsumableValue(ActionMessage(WalletChargeViewModel.ChargeStatus.ERROR_PAY_BY_CARD, null))
        )
        viewModel.logRepository.error("Wallet charge addAmountToWallet ERROR_PAY_BY_CARD ", null)
    }
}

/**
 * What follows a failed card debit of the registered top-up registration: the charge is started
 * as failed (sale id -1, the registration's payment transaction id or -1), ERROR_PAY_BY_CARD is
 * posted and the failure logged.
 */
fun PaymentByCardErrorContinuation(
    viewModel: WalletChargeViewModel,
    registration: Response<SettlementSaleTransResponseV5>,
): suspend () -> Unit = {
    viewModel.logRepository.error("Wallet charge cardSale ERROR_PAY_BY_CARD ", null)
    viewModel.startCharge(registration.body()?.payTransId ?: -1, -1L, false)
    viewModel.eventData.postValue(
        ConsumableValue(ActionMessage(WalletChargeViewModel.ChargeStatus.ERROR_PAY_BY_CARD, null))
    )
}
