/*
 * Sorts the DAO's wallet transactions around the start of today in the system time zone. One
 * method passes each transaction dated before that instant to the DAO's search call. The other
 * copies each transaction dated after it into a new list. Both read the full list again and parse
 * each datetime with DateUtils2, and an unparsable date counts as time 0, so it sorts as old.
 */
package app.domain

import app.dates.DateUtils2
import wallet.WalletTransaction
import wallet.WalletTransactionDao
import java.time.LocalDate
import java.time.ZoneId

import app.dates.parseDate
class WalletTransactionRepository(val walletTransactionDao: WalletTransactionDao) {


    suspend fun deleteOldWalletTransactions(){
        val todayMidnight = LocalDate.now().atStartOfDay()
        val zonedDateTime = todayMidnight.atZone(ZoneId.systemDefault())
        // Epoch millis of local midnight today. The comparisons are strict, so a transaction at
        // exactly midnight falls into neither method.
        val todayInMillis = zonedDateTime.toInstant().toEpochMilli()
        (walletTransactionDao.getTransactions() as ArrayList<WalletTransaction>)
            .forEach {
                if ((DateUtils2().parseDate(it.datetime)?.time
                        ?: 0) < todayInMillis) {
                    walletTransactionDao.search(it)
                }
            }
    }

    fun getFutureWalletTransactions() : java.util.ArrayList<WalletTransaction> {
        val todayMidnight = LocalDate.now().atStartOfDay()
        val zonedDateTime = todayMidnight.atZone(ZoneId.systemDefault())
        val todayInMillis = zonedDateTime.toInstant().toEpochMilli()
        val futureTransactions = ArrayList<WalletTransaction>()
        (walletTransactionDao.getTransactions() as ArrayList<WalletTransaction>).forEach{
            // A transaction at 10:00 today is later than midnight, so it counts as future here.
            if ((DateUtils2().parseDate(it.datetime)?.time ?: 0) > todayInMillis) {
                futureTransactions.add(it)
            }
        }
        return futureTransactions
    }
}
