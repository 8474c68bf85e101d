/*
 * Collects the wallet top-up response. When the body carries a payTransId, it stores that id as
 * the view model's selected index and turns the integer amount in hundredths into a decimal
 * string. It then starts the transaction with that string.
 */
package pep.payform.coroutines

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.flow.FlowCollector

import pl.fenteto.spo.mob.lib.spoapiclient.modules.trs.pojo.SettlementSaleTransResponseV5
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel

import retrofit2.Response

class FetchUserAndBuyCollector(
    val viewModel: PePPayFormViewModel,
    val amount: Int,
    val description: String,
    val autoSubmit: Boolean
) : FlowCollector<Response<SettlementSaleTransResponseV5>> {
    override suspend fun emit(value: Response<SettlementSaleTransResponseV5>) {
        // A null body or null payTransId skips the whole block, so no transaction starts.
        value.body()?.payTransId?.let {

            viewModel.selectedIndex = it.toInt()

            // The amount comes in hundredths; turn it into a value with two decimal places.
            val bigDecimal =
                BigDecimal((amount * 0.01f).toString()).setScale(
                    2,
                    RoundingMode.UP
                )
            val amountString = bigDecimal.toDouble().toString()

            viewModel.startTransaction(amountString, description, viewModel.selectedIndex, autoSubmit)
        }
    }
}
