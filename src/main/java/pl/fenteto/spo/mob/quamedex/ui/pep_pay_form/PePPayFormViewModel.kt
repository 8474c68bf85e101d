package pl.fenteto.spo.mob.quamedex.ui.pep_pay_form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.loader.PropertiesReader
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.sale.ContractDescriptions
import app.sale.ContractWithDepends
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pep.payform.coroutines.ObtainPaymentLinkContinuation
import pep.payform.coroutines.OpenSecureFormCoroutine
import pep.payform.coroutines.PaymentResult
import pep.payform.coroutines.PaymentStatusCoroutine
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository
import sale.repository.BuyRepository
import sale.repository.EmvCardsRepository as CardRepository
import sale.repository.EpcRepository
import sale.repository.ProductRepository
import java.util.Locale

/**
 * ViewModel formularza płatności PeP.
 */
class PePPayFormViewModel(
    val buyRepository: BuyRepository,
    val productRepository: ProductRepository,
    private val userDataRepository: UserDataRepository,
    private val bluetoothManager: PropertiesReader,
    private val userAccountRepository: UserAccountRepository,
    val cardRepository: CardRepository,
    val paymentRepository: EpcRepository,
) : BaseViewModel() {

    /**
     * Null until a dialog is chosen; nothing in this class assigns it.
     */
    var dialogState: ContractDescriptions? = null
    var paymentState: PaymentResult? = null
    /**
     * Set before any suspending call in startTransaction, so it already reads true while the user
     * name is still being fetched.
     */
    @JvmField
    var isStarted = false
    /**
     * Starts at 0, which matches neither TRANSACTION_MODE_ constant until startTransaction runs.
     */
    var transactionMode = 0
    @JvmField
    var selectedText = ""
    var options: List<ContractWithDepends> = emptyList()
    /**
     * Starts at -1, before any valid index into options.
     */
    var selectedIndex = -1

    /**
     * Wartości reprezentujące aktualny stan transakcji podążając tokenizacji
     */
    enum class PaymentState {
        OPEN_SECURE_FORM,
        REGISTER_PRODUCT_ERROR,
        ERROR_REGISTER_TRANSACTION,
        PEP_UNSAFE_ERROR,
        PEP_TRS_ERROR,
        PEP_STATUS_ERROR,
        TRS_STATUS_ERROR,
        TRS_STATUS_SUCCESS,
        TRS_PENDING,
        TOKENIZE_ERROR,
        PROCESSING,
        TOKENIZE_SUCCESS,
        ERROR_PREPARE_HASH,
        TRS_STATUS_SUCCESS_BACK,
        TRS_STATUS_ERROR_BACK,
        TRS_STATUS_ERROR_CANCEL_BY_USER,
        TRS_STATUS_SUCCESS_CANCEL_BY_USER,
        PEP_STATUS_PENDING_ERROR,
        ;

        /**
         * The states under the names the pay form screen reacts to them by. The *_BACK status
         * results follow an error the screen has already shown, so it has no name for them.
         */
        companion object {
            /** The secure form's address and POST body are ready (a Pair of strings). */
            @JvmField val CONTRACT_SUCCESS = OPEN_SECURE_FORM
            /** The product could not be registered for the basket. */
            @JvmField val CONTRACT_FAILED = REGISTER_PRODUCT_ERROR
            /** The sale transaction (or wallet top-up) could not be registered. */
            @JvmField val CONTRACT_EXCEPTION = ERROR_REGISTER_TRANSACTION
            /** The secure form's signed link could not be obtained. */
            @JvmField val CONTRACT_HASH_ERROR = ERROR_PREPARE_HASH
            /** The payment page reported an error (data: its PaymentResult, when parsed). */
            @JvmField val PAYMENT_FAILED = PEP_TRS_ERROR
            /** The paid status could not be sent to the sale service. */
            @JvmField val PAYMENT_EXCEPTION = TRS_STATUS_ERROR
            /** The payment status could not be read. */
            @JvmField val STATUS_ERROR = PEP_STATUS_ERROR
            /** The payment went through and the sale service confirmed it. */
            @JvmField val PAYMENT_SUCCESS = TRS_STATUS_SUCCESS
            /** The payment is still being processed. */
            @JvmField val PAYMENT_PENDING = TRS_PENDING
            /** The pending payment's status could not be confirmed. */
            @JvmField val PAYMENT_PENDING_ERROR = PEP_STATUS_PENDING_ERROR
            /** The payment page came back performed: the card or the sale is being registered. */
            @JvmField val TOKENIZE_REGISTER = PROCESSING
            /** The card could not be registered. */
            @JvmField val TOKENIZE_FAILED = TOKENIZE_ERROR
            /** The returned payment page failed the hash check. */
            @JvmField val SECURITY_ERROR = PEP_UNSAFE_ERROR
            /** The user cancelled the payment and the cancellation could not be sent. */
            @JvmField val ERROR = TRS_STATUS_ERROR_CANCEL_BY_USER
            /** The user cancelled the payment and the cancellation was sent. */
            @JvmField val ERROR_FINISH = TRS_STATUS_SUCCESS_CANCEL_BY_USER
        }
    }

    @JvmField
    val resultLiveData = MutableLiveData<ConsumableValue<ActionMessage<PaymentState>>>()

    /**
     * Inicjowane startu transakcji
     */
    suspend fun startTransaction(amount: String, transactionDescription: String, number: Int?, isTokenize: Boolean) {
        isStarted = true
        transactionMode = if (isTokenize) TRANSACTION_MODE_TOKENIZE else TRANSACTION_MODE_UNKNOWN

        // Tokenization sends "T"; every other mode sends "S".
        val orderType = if (transactionMode == TRANSACTION_MODE_TOKENIZE) "T" else "S"
        // Throws NullPointerException if "sale.merchant_number" is missing. The timestamp is in
        // whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        val requestArgs = mutableListOf(
            "transaction_type" to orderType,
            "currency" to "PLN",
            "merchant_id" to bluetoothManager.getProperty("sale.merchant_number")!!,
            "timestamp" to (System.currentTimeMillis() / 1000).toString(),
            "language" to (Locale.getDefault().language)
        )

        // customer_name is left out entirely when both name parts are empty.
        makeUserName()?.let { requestArgs.add("customer_name" to it) }

        // The description pair is always added last, after the mode-specific fields. Without a
        // number it is "-1".
        val last = if (transactionMode == TRANSACTION_MODE_TOKENIZE) {
            requestArgs.add("customer_id" to userAccountRepository.fetchClientAccountId().toString())
            "description" to "tokenize"
        } else {
            requestArgs.add("tokenize" to "N")
            requestArgs.add("amount" to amount)
            requestArgs.add("transaction_description" to transactionDescription)
            "description" to (number ?: -1).toString()
        }

        requestArgs.add(last)
        val openSecureForm = OpenSecureFormCoroutine(this)
        viewModelScope.launch {
            ObtainPaymentLinkContinuation(
                args = requestArgs,
                viewModel = this@PePPayFormViewModel,
                content = openSecureForm,
            )
        }
    }

    /**
     * Funkcja pomocnicza, która łączy ze spacją zarówno imię, jak i nazwisko użytkownika, co pozwala uzyskać pełne imię i nazwisko.
     * Jeśli imię i nazwisko są puste, to zwraca null
     */
    private suspend fun makeUserName(): String? {
        // A null from either flow counts as empty. An empty last name still leaves a trailing
        // space, e.g. "X ".
        val userFirstName = userDataRepository.getUserFirstName().first() ?: ""
        val userLastName = userDataRepository.getUserSecondName().first() ?: ""
        return if (userFirstName.isEmpty() && userLastName.isEmpty()) {
            null
        } else {
            "$userFirstName $userLastName"
        }
    }

    /**
     * Inicjuje sprawdzenie statusu PeP.
     */
    fun launchPaymentCheck(
        counter: Int,
        transactionHash: String,
        paymentCompletion: Boolean,
        transactionSuccess: Boolean
    ) = viewModelScope.launch {
        // Returns the launched Job, so the caller can cancel or join the status check.
        PaymentStatusCoroutine(
            paramI = counter,
            popSize = transactionHash,
            viewModel = this@PePPayFormViewModel,
            size = paymentCompletion,
            subscribeAll = transactionSuccess
        )
    }

    companion object {
        /**
         * Wartości używane w celu wykrycia trybu transakcji
         */
        const val TRANSACTION_MODE_TOKENIZE = 1
        /**
         * Used for every transaction that is not a tokenization.
         */
        const val TRANSACTION_MODE_UNKNOWN = 2
    }
}
