package wallet.charge

import wallet.WalletTransaction
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.spo.mob.quamedex.ui.wallet.WalletChargeViewModel
import java.text.SimpleDateFormat

// Replaces the stored wallet transactions with a single top-up entry dated now.
fun updateWalletTransactions(model: WalletChargeViewModel, amount: Int): suspend CoroutineScope.() -> Unit = {
    model.paymentRepository?.deleteOldWalletTransactions()
    var date = model.timeRepository.currentDate()
    var format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(date)
    var walletTransaction = WalletTransaction(id = 0, amount = amount, date = format, type = "TopUp")
    model.paymentRepository?.walletTransactionDao?.insert(walletTransaction)
}
