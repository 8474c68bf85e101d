/*
 * Records a wallet transaction for a sale. It first deletes old wallet transactions, then inserts
 * a "Sale" row holding the given sale id and the time repository's current date as formatted text.
 */
package app.sale.buy

import java.text.SimpleDateFormat
import pl.fenteto.module.network.repository.getCurrentDate

import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel
import wallet.WalletTransaction

class UpdateWalletTransactionsCoroutine(
    private val viewModel: BuyViewModel,
    private val saleTransId: Int,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.cardRepository.deleteOldWalletTransactions()
        val currentDate = viewModel.timeRepository.getCurrentDate()
        // SimpleDateFormat uses the default time zone, so the offset written into isoDate is that
        // zone's offset.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        val isoDate = df.format(currentDate)
        var wTransaction = WalletTransaction(0, saleTransId, isoDate, "Sale")
        viewModel.cardRepository.walletTransactionDao.insert(wTransaction)
    }
}
