package pl.fenteto.spo.mob.quamedex.ui.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.status_checker.StatusTransactionChecker
import app.logarchive.warning
import app.domain.WalletTransactionRepository
import app.dates.DateUtils2
import app.errors.simpleRetryWithHandler
import app.googlepay.GooglePayRequest
import app.instance.UserManager
import app.logarchive.CountDownManager
import app.logarchive.TimeRepository
import app.model.ticket.TicketState
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.solbenex.TicketHandlerRepository
import app.viewmodel2.BaseViewModel
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.MenuNavigator
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository
import pl.fenteto.module.network.repository.WalletRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikSaleRequestV2
import sale.repository.BuyRepository
import sale.repository.SaleTransactionsRepository
import kotlin.time.Duration.Companion.seconds
import kotlin.math.roundToInt
import androidx.lifecycle.LiveData
import app.transactions.filter.FilterEvents
import com.google.android.gms.wallet.PaymentData
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import wallet.charge.BlikAliasesFetcher
import wallet.charge.BlockedCarrierHandler
import wallet.charge.DailyLimitCheck
import wallet.charge.PaymentByCardAction
import wallet.charge.PaymentStatusesUpdater
import wallet.charge.WalletStatusFetcher
import wallet.charge.buyNowByBlik
import wallet.charge.buyNowByBlikOneClick
import wallet.charge.checkCarrierStatus
import wallet.charge.requestGooglePayPayment
import wallet.charge.updateWalletTransactions

class WalletChargeViewModel (
    val walletRepository: WalletRepository,
    @JvmField
    val buyRepository: BuyRepository,
    @JvmField
    val userAccountRepository: UserAccountRepository,
    val userDataRepository: UserDataRepository,
    val paymentRepository: WalletTransactionRepository?,
    val timeRepository: TimeRepository,
    private val countDownRepository: CountDownManager,
    val userManager: UserManager,
    private val navigator: MenuNavigator,
    private val ticketHandlerRepository: TicketHandlerRepository,
    private val paymentUtils: GooglePayRequest,
    val paymentsClient: PaymentsClient,
    private val statusRepository: DateUtils2?,
    val transactionRepository: SaleTransactionsRepository
) : BaseViewModel() {
    private var selectedAmount: Int? = null
    var attemptCount = 0
    var maxChargeAmount = 23000

    val walletState = MutableLiveData<TicketState>()
    val amountData = MutableLiveData<Int?>()
    @JvmField
    val currencyCode = "PLN"
    @JvmField
    val eventData = MutableLiveData<ConsumableValue<ActionMessage<ChargeStatus>>>()

    fun parseAmountToGrosze(amount: String): Int? {
        // Accepts a comma or a dot as the decimal separator: "12,50" becomes 1250. The result
        // is rounded to the nearest grosz. Returns null for text that is not a
        // number.
        return amount.replace(",", ".").toFloatOrNull()?.let { (it * 100).roundToInt() }
    }

    fun startCharge(
        accountId: Int,
        amount: Long,
        isPayBlik: Boolean
    ) = viewModelScope.launch {
        PaymentStatusesUpdater(isPayBlik, amount, accountId, this@WalletChargeViewModel).update()
    }


    /**
     * Returns null only when both names are empty; if just one is present the result keeps a
     * leading or trailing space, e.g. "Jan ".
     */
    private suspend fun makeUserName(): String? {
        return (userDataRepository.getUserFirstName().first() ?: "")
            .let { firstName ->
                (userDataRepository.getUserSecondName().first() ?: "")
                    .let { secondName ->
                        if (firstName == "" && secondName == "") null
                        else "$firstName $secondName"
                    }
            }
    }


    /**
     * The top-up amount the user picked, in grosze; 0 means not chosen yet. Kept in attemptCount,
     * the name the limit check (updateWalletAmountData) reads it under.
     */
    var chargeAmount: Int
        get() = attemptCount
        set(value) {
            attemptCount = value
        }

    /** Gives the pay method chosen last (getSelectedPayMethod). */
    val payMethodsProvider: BuyRepository get() = buyRepository

    /** Acts on a carrier state that stops the payment (a blocked carrier). */
    val sessionHandler = BlockedCarrierHandler()

    /** The wallet balance read after a successful charge, handed back when the result sheet hides. */
    var newBalance: Int? = null

    /** The carrier account's state, published by [launchCheckBalance] before a payment starts. */
    val sessionState: LiveData<TicketState> get() = walletState

    /** One-off charge events (the [ChargeStatus] of each step) for the screen to show. */
    val chargeEvents: LiveData<ConsumableValue<ActionMessage<ChargeStatus>>> get() = eventData

    /** What may still be topped up today, in grosze (the daily maximum less today's paid top-ups). */
    val todayTopUpLimit: LiveData<Int?> get() = amountData

    /** The daily top-up maximum, in grosze. */
    val maxDailyAmount: Int get() = maxChargeAmount

    val countDownTimers: CountDownManager get() = countDownRepository

    val googlePayRequestFactory: GooglePayRequest get() = paymentUtils

    val dateUtils: DateUtils2 get() = statusRepository ?: DateUtils2()

    val timeProvider: TimeRepository get() = timeRepository

    /** Checks the carrier account's state; the result arrives through [sessionState]. */
    fun launchCheckBalance() = viewModelScope.launch(block = checkCarrierStatus(this))

    /** Fetches the user's BLIK aliases; the result arrives as FETCH_BLIK_ALIASES_* in [chargeEvents]. */
    fun launchAliasFetch() = viewModelScope.launch { BlikAliasesFetcher(this@WalletChargeViewModel).fetch() }

    /** Tops the wallet up by [amount] grosze with the saved card [cardId]. */
    fun launchPaymentByCard(amount: Int, cardId: Int?) =
        viewModelScope.launch { PaymentByCardAction(this@WalletChargeViewModel, amount, cardId).run() }

    /** Tops the wallet up by [amount] grosze with a BLIK [blikCode]. */
    fun launchBlikCharge(amount: Int, blikCode: String) =
        viewModelScope.launch(block = buyNowByBlik(this, amount, blikCode))

    /** Tops the wallet up by [amount] grosze with a saved BLIK [alias] (one-click). */
    fun buyWithAlias(alias: BlikAliasesResponseV1.Pair, amount: Int) =
        viewModelScope.launch(block = buyNowByBlikOneClick(this, alias, amount))

    /** Stores the top-up of [amount] grosze among the wallet's local operations. */
    fun launchAmountUpdate(amount: Int) = viewModelScope.launch(block = updateWalletTransactions(this, amount))

    /** Recomputes [todayTopUpLimit] from the transactions matching [criteria]. */
    fun launchFilter(criteria: FilterEvents.FilterCriteria) =
        viewModelScope.launch { DailyLimitCheck(this@WalletChargeViewModel, criteria) }

    /**
     * Reads the wallet balance. With a [previousBalance] and [onDone], polls until the balance
     * differs from it (or the retries run out), keeps it in [newBalance], then calls [onDone].
     */
    fun launchBalanceWait(previousBalance: Int?, onDone: (() -> Unit)?) = viewModelScope.launch {
        val onResult: (suspend (Boolean, Any?) -> Unit)? = onDone?.let { done ->
            { _, balance ->
                newBalance = balance as? Int
                done()
            }
        }
        WalletStatusFetcher(previousBalance, onResult, this@WalletChargeViewModel).fetch()
    }

    /** Charges [chargeAmount] with the card data Google Pay returned. */
    suspend fun chargeWithGooglePay(paymentData: PaymentData) = requestGooglePayPayment(paymentData, chargeAmount)

    fun reportError(message: String) = logRepository.error(message, null)

    enum class ChargeStatus() {
        UPDATE_REGISTER_PRODUCT,
        UPDATE_REGISTER_BLIK,
        UPDATE_WAITING_FOR_STATUS,

        ERROR_REGISTER_BLIK,
        REGISTER_PRODUCT_ERROR,
        ERROR_REGISTER_TRANSACTION,
        ERROR_WAITING_FOR_STATUS,
        ERROR_STATUS_NOT_FOUND,
        ERROR_STATUS_CLEARED,
        ERROR_CHANGE_TRANS_STATUS,
        TRANS_DONE,
        ERROR_BLIK_ALIAS,
        FETCH_BLIK_ALIASES_ERROR,
        FETCH_BLIK_ALIASES_SUCCESS,
        ERROR_PAY_BY_CARD
    }

    companion object {

        private suspend fun checkBalance(
            accountId: Int,
            amount: Int?,
            onBalance: (Int, Int?, Int) -> Unit,
            viewModel: WalletChargeViewModel
        ) {

            // Without a client account id no balance is requested at all. onBalance receives the
            // accountId argument, not the client account id.
            val balanceResult = viewModel.userManager.clientAccountId()?.let { it ->
                viewModel.walletRepository.getWalletBalanceAmount(it, 1000L, 0L)
            }

            // Polls the wallet balance with retries; failures are only logged
            balanceResult
                ?.onEach { balance -> onBalance(accountId, amount, balance) }
                ?.simpleRetryWithHandler()
                ?.catch { throwable -> viewModel.logRepository.error(throwable.toString(), null) }
                ?.collect()

            // This warning covers only a missing client account id, not flow errors.
            if (balanceResult == null) viewModel.logRepository.warning("checkBalance clientAccountId is null", null)
        }

        /**
         * Only NOT_FOUND produces a user-facing event; PENDING is just logged and every other
         * status is ignored.
         */
        private fun onStatusErrorV2(
            viewModel: WalletChargeViewModel,
            status: StatusTransactionChecker.SaleStatus
        ) {
            when (status) {
                StatusTransactionChecker.SaleStatus.NOT_FOUND -> onStatusError(viewModel, status)
                StatusTransactionChecker.SaleStatus.PENDING -> {
                    viewModel.logRepository.warning("Wallet charge onStatusErrorV2 SaleStatus.PENDING - not support", null)
                }

                else -> {}
            }
        }

        private fun onStatusError(
            vm: WalletChargeViewModel,
            saleStatus: StatusTransactionChecker.SaleStatus
        ) {
            when (saleStatus) {
                StatusTransactionChecker.SaleStatus.NOT_FOUND -> {
                    vm.eventData.value =
                        ConsumableValue(ActionMessage(ChargeStatus.ERROR_STATUS_NOT_FOUND, null))
                    vm.logRepository.error("Wallet charge onStatusErrorV2 SaleStatus.NOT_FOUND", null)
                }

                else -> {}
            }
        }

        /**
         * The two parts are joined with a space, so the result is never empty; isNotBlank is what
         * catches both names missing (" ") and falls back to "anonymousUser".
         */
        private suspend fun getDisplayUserName(viewModel: WalletChargeViewModel): String {
            val firstName = viewModel.userDataRepository.getUserFirstName().first() ?: ""
            val secondName = viewModel.userDataRepository.getUserSecondName().first() ?: ""

            val fullName = "$firstName $secondName"

            if (fullName.isNotBlank()) return fullName
            return "anonymousUser"
        }

        /**
         * amount is passed through unchanged as text; currency always comes from currencyCode.
         */
        private suspend fun buildBlikSaleRequest(
            viewModel: WalletChargeViewModel,
            alias: String,
            ticketUid: String,
            amount: String,
            description: String
        ): BlikSaleRequestV2 {
            val blikNameApp = BlikSaleRequestV2.Sale(
                ticketUid,
                description,
                viewModel.currencyCode,
                amount,
                null,
                null
            )

            val blikNameCustomer = BlikSaleRequestV2.Customer(
                viewModel.makeUserName(),
                viewModel.userAccountRepository.fetchEmailFromToken(),
                "127.0.0.1",
                null
            )

            // The email from the token is used both as the customer email and as the alias value.
            val blikNameAlias =
                BlikSaleRequestV2.Alias(viewModel.userAccountRepository.fetchEmailFromToken())

            return BlikSaleRequestV2(
                alias,
                blikNameApp,
                blikNameCustomer,
                blikNameAlias
            )
        }

        private suspend fun awaitTransactionDone(vm: WalletChargeViewModel) {
            // TRANS_DONE is emitted only after this 2-second wait.
            vm.ticketHandlerRepository.waitFor(2.seconds)
            // LiveData.value must be set on the main thread, so this function must run there.
            vm.eventData.value = ConsumableValue(ActionMessage(ChargeStatus.TRANS_DONE, null))
        }
    }
}
