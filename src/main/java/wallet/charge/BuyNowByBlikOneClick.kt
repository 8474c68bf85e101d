/*
 * Builds a suspend block that posts UPDATE_REGISTER_PRODUCT, registers the wallet top-up and
 * passes each response to a BlikAliasSaleCollector built from the chosen alias pair and sale id. A
 * failed registration only posts ERROR_REGISTER_TRANSACTION and logs nothing.
 */
package wallet.charge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel
import app.model2.ActionMessage
import app.model2.ConsumableValue

fun buyNowByBlikOneClick(model: WalletChargeViewModel, pair: BlikAliasesResponseV1.Pair, saleId: Int): suspend CoroutineScope.() -> Unit = {
    model.eventData.postValue(ConsumableValue(ActionMessage(WalletChargeViewModel.ChargeStatus.UPDATE_REGISTER_PRODUCT, null)))
    model.buyRepository.addAmountToWallet(saleId)
        .catch { model.eventData.postValue(ConsumableValue(ActionMessage(WalletChargeViewModel.ChargeStatus.ERROR_REGISTER_TRANSACTION, null))) }
        .collect(BlikAliasSaleCollector<Any?>(model, pair, saleId))
}
