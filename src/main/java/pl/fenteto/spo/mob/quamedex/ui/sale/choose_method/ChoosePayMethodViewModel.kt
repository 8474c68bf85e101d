package pl.fenteto.spo.mob.quamedex.ui.sale.choose_method

import app.feature.FeatureFlags
import app.instance.UserManager
import app.logging.logError
import app.paymethod.CardItemUI as CardItem
import app.userstore.GooglePayEnabledUpdate
import app.userstore.UserAccountProtoStore
import app.viewmodel2.BaseViewModel
import com.google.android.gms.tasks.Task as i_2
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.WalletRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import sale.repository.BuyRepository
import sale.repository.EmvCardsRepository as CardRepository

class ChoosePayMethodViewModel(
    private val buyRepository: BuyRepository,
    private val cardRepository: CardRepository,
    private val userAccountRepository: UserAccountRepository,
    val walletRepository: WalletRepository,
    private val canUseGooglePayTask: i_2<Boolean>,
    val userAccountProtoStore: UserAccountProtoStore,
    val featureManager: FeatureFlags,
    private val userManager: UserManager,
) : BaseViewModel() {

    /**
     * Reading this or blikAliases before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var selectedOption: CardItem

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
    private suspend fun persistGooglePayFlag(token: i_2<Boolean>) {
        // If token.j() is false nothing is written, so the stored flag keeps its previous value.
        if (!token.isSuccessful) return
        // Stored as true only when both canUseGooglePayTask.h() and the feature flag are true.
        val googlePayFeatureEnabled =
            canUseGooglePayTask.result && featureManager.googlePayEnabled

        userAccountProtoStore.clientId.updateData(GooglePayEnabledUpdate(googlePayFeatureEnabled, null))
    }
}
