/*
 * Fetches a client account's wallet balance from the SPO API and caches it per account for a time
 * window. The balance goes out both through the returned Flow and the shared walletBalance
 * LiveData. Wallet limits are integer parameters read from MMMRepository, each with a fallback
 * value passed in. isInDebt reads the LiveData's current value, so it only sees a balance once one
 * posted by getWalletBalanceAmount has been applied. The cache fields are plain mutable state
 * shared by every caller of this instance.
 */
package pl.fenteto.module.network.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ErrorUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.logarchive.LogManager
import pl.fenteto.module.network.models.wallet.CacheBalanceAmount
import pl.fenteto.spo.mob.lib.spoapiclient.modules.caf.SpoApiCaf
import app.instance.UserManager

class WalletRepository(
    private val userAccountRepository: UserAccountRepository,
    private val mmmRepository: MMMRepository,
    private val userManager: UserManager,
    val logRepository: LogManager,
    private val spoApiCaf: SpoApiCaf,
    private val ioDispatcher: CoroutineDispatcher
) {

    private val _walletBalance: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds the last successful API balance; it stays null until the first success and is never
     * written on a failed response.
     */
    private var cacheAmountBalance: CacheBalanceAmount? = null
    // The account whose balance is held in cacheAmountBalance.
    private var cacheAccountId: Int? = null
    val walletBalance: LiveData<Int> = _walletBalance

    val maxDailyTopUp: Flow<Int>
        get() = mmmRepository.getParamInt("eWalletMaxBalanceDaily", 23000)

    val maxWalletDebt: Flow<Int>
        get() = mmmRepository.getParamInt("eWalletMaxDebt", -1)

    val minWalletValue: Flow<Int>
        get() = mmmRepository.getParamInt("CICOeWalletMinValue", 600)

    fun getWalletBalanceAmount(
        clientAccountId: Int,
        delayParam: Long? = null,
        cacheTimeMs: Long = 30 * 1000 //30s

    ): Flow<Int> = flow {
        logRepository.debug("getWalletBalanceAmount run", null);
        delay(delayParam ?: 0)

        // A cache hit needs the same account, an entry and an age under cacheTimeMs. With the
        // default 30000 ms, an entry stored at t=1000 is reused up to t=30999 and refetched at
        // t=31000.
        if (cacheAccountId == clientAccountId && cacheAmountBalance != null && ((System.currentTimeMillis() - (cacheAmountBalance!!.lastTime)) < cacheTimeMs)) {
            _walletBalance.postValue(cacheAmountBalance!!.balance)
            logRepository.debug("getWalletBalanceAmount run from cache", null);
            emit(cacheAmountBalance!!.balance)
            return@flow
        }


        val apiResponse = spoApiCaf.getEPurseBalance(clientAccountId.toString())

        // Any failed response posts and emits 0 and leaves the cache untouched; only codes other
        // than 404 are also recorded as errors.
        if (!apiResponse.isSuccessful) {
              if (apiResponse.code() == 404) {
                  _walletBalance.postValue(0)
                  emit(0)

              } else {
                  _walletBalance.postValue(0)
                  emit(0)

                        logRepository.recordError(
                            ErrorUtils.buildErrorMessage("", this@WalletRepository::class.java.simpleName, "getWalletBalanceAmount"),
                            ErrorUtils.toThrowable(apiResponse))

                    return@flow
              }

        } else {

            // Only the "Money" purse counts towards the wallet balance
            val balance =
                apiResponse.body()?.embedded?.sPOEPurseBalanceList?.find { it.typOfPaM == "Money" }?.availableEPurseBalance?.toInt()
                    ?: 0

            _walletBalance.postValue(balance)
            emit((balance))

            // This runs after emit, so a collector that stops at the first value, such as first(),
            // leaves the cache unwritten.
            cacheAmountBalance = CacheBalanceAmount(balance, System.currentTimeMillis())
            cacheAccountId = clientAccountId

            logRepository.debug("getWalletBalanceAmount.EWallet balance from api: $balance", null);


        }

    }.flowOn(ioDispatcher)

    /**
     * With the -1 debt default, a balance of -1 or lower counts as debt; an unset LiveData counts
     * as 0, which is not debt.
     */
    fun isInDebt(): Flow<Boolean> = flow {

        val balance = walletBalance.value ?: 0
        val debt = maxWalletDebt.firstOrNull() ?: 0

        emit(balance <= debt)
    }

    fun maxWalletBalance(): Flow<Int> = flow {

        // Unlinked accounts read eWalletMaxBalance and linked ones read AnonymeWalletMaxBalance; a
        // null from either flow emits 0.
        val maxWalletBalance: Int? = if (!userManager.isAccountLinked()) {
            mmmRepository.getParamInt("eWalletMaxBalance", 135000).firstOrNull()
        } else {
            mmmRepository.getParamInt("AnonymeWalletMaxBalance", 67500).firstOrNull()

        }

        emit(maxWalletBalance ?: 0)
    }
}
