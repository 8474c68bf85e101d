package pl.fenteto.spo.mob.quamedex.ui.sale.choose_method

import app.feature.FeatureFlags
import app.instance.UserManager
import app.logging.logError
import app.paymethod.CardItemUI as CardItem
import app.userstore.GooglePayEnabledUpdate
import app.userstore.UserAccountProtoStore
import app.viewmodel2.BaseViewModel
import com.google.android.gms.tasks.Task
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.WalletRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import sale.repository.BuyRepository
import sale.repository.EmvCardsRepository as CardRepository
import app.model2.Either
import app.model2.UiState
import app.paymethod.DisplayPaymentMethodsCoroutine
import app.paymethod.PayMethodToDisplay
import app.paymethod.PaymentMethodsErrorCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import retrofit2.Response
import sale.repository.blikAliasesV1
import sale.repository.getCards

class ChoosePayMethodViewModel(
    private val buyRepository: BuyRepository,
    private val cardRepository: CardRepository,
    private val userAccountRepository: UserAccountRepository,
    val walletRepository: WalletRepository,
    private val canUseGooglePayTask: Task<Boolean>,
    val userAccountProtoStore: UserAccountProtoStore,
    val featureManager: FeatureFlags,
    private val userManager: UserManager,
) : BaseViewModel() {

    /**
     * Reading this or blikAliases before assignment throws UninitializedPropertyAccessException.
     */
    var selectedOption: CardItem? = null

    lateinit var blikAliases: List<BlikAliasesResponseV1.Pair>

    init {
        canUseGooglePayTask.addOnCompleteListener { token ->
            onMain {
                // Any failure while storing is logged and swallowed here.
                try {
                    persistGooglePayFlag(token)

                } catch (throwable: Throwable) {
                    logError("Fetch google pay card error: ", throwable, logTag(), null)
                }
            }
        }
    }

    // Stores whether Google Pay may be offered, once the availability check has succeeded.
    private suspend fun persistGooglePayFlag(token: Task<Boolean>) {
        // If token.isSuccessful is false nothing is written, so the stored flag keeps its previous value.
        if (!token.isSuccessful) return
        // Stored as true only when both canUseGooglePayTask.result and the feature flag are true.
        val googlePayFeatureEnabled =
            canUseGooglePayTask.result && featureManager.googlePayEnabled

        userAccountProtoStore.clientId.updateData(GooglePayEnabledUpdate(googlePayFeatureEnabled, null))
    }

    /** The card offered on the screen (the account's default card); null when it has none. */
    @JvmName("selectedOptionOrNull")
    fun getSelectedOption(): CardItem? = selectedOption

    /**
     * The payment methods the screen offers, as screen states: Idle first, then Success with what
     * to show (BLIK aliases of the signed-in user's email, the default card, Google Pay, the wallet
     * balance when [loadWalletBalance]) or Error. Null when no client account is signed in.
     */
    fun getPaymentMethodsToDisplay(loadWalletBalance: Boolean): Flow<UiState<PayMethodToDisplay>>? {
        val accountId = userManager.getClientAccountId()
        if (accountId == null) {
            logError("ChoosePayMethodViewModel.getPaymentMethodsToDisplay(), clientAccountId is null")
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val aliases: Flow<Either<Response<BlikAliasesResponseV1?>, Throwable>> =
            flow { emit(buyRepository.spoApiEpc.blikAliasesV1(userAccountRepository.fetchEmailFromToken())) }.map { response ->
                if (response.isSuccessful) {
                    Either.Left<Response<BlikAliasesResponseV1?>, Throwable>(response as Response<BlikAliasesResponseV1?>)
                } else {
                    Either.Right<Response<BlikAliasesResponseV1?>, Throwable>(Exception("BLIK aliases fetch error: ${response.code()}"))
                }
            }
        return aliases
            .combine(cardRepository.getCards(false, accountId)) { blik, cards ->
                DisplayPaymentMethodsCoroutine(this, loadWalletBalance, accountId)(blik, cards)
            }
            .onStart { emit(UiState.Idle) }
            .catch { with(PaymentMethodsErrorCollector(this@ChoosePayMethodViewModel)) { invoke(it) } }
    }
}
