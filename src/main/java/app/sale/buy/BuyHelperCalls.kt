package app.sale.buy

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import wallet.WalletTransaction
import wallet.WalletTransactionDao

/** Stores [transaction] (the DAO's insert, which takes its continuation explicitly) as a suspend call. */
internal suspend fun WalletTransactionDao.insert(transaction: WalletTransaction): Any? =
    suspendCoroutineUninterceptedOrReturn { insert(transaction, it) }
