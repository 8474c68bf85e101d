/*
 * Holds the Cico screen state in LiveData. This covers the lazily read blockade parameter, the
 * countdown from the QR blocker, the carrier status, the selected card and payment type, and the
 * wallet balance taken from the repository. buildCardItems turns the selected card and the balance
 * into payment-method rows. countDown gets values only after checkAvailability is called.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import availability.Availability
import kotlinx.coroutines.flow.StateFlow
import sale.repository.EmvCardsRepository
import app.logarchive.CountDownManager
import app.errors.simpleRetryWithHandler
import app.feature.FeatureFlags
import formatting.formatTwoDigits
import formatting.formatValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.MenuNavigator
import app.payment.methods.PaymentMethodParams
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.WalletRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse
import app.ixmenix.QRCodeBlocker
import app.ixmenix.isBlocked
import app.model.ticket.TicketState
import app.instance.UserManager
import app.viewmodel2.BaseViewModel

class CicoViewModel(
    cardRepository: EmvCardsRepository,
    val walletRepository: WalletRepository,
    val featureManager: FeatureFlags,
    @JvmField val userManager: UserManager,
    val mmmRepository: MMMRepository,
    val qrCodeBlocker: QRCodeBlocker,
    val countDownRepository: CountDownManager,
    val menuNavigator: MenuNavigator
) : BaseViewModel() {

    /**
     * Lazy, so getParamInt is called once, on first access of .value, and the same flow is reused
     * afterwards.
     */
    val qrScanBlockadeLazy = lazy {
        mmmRepository.getParamInt(
            "QRScanBlockade",
            90
        )
    }

    /**
     * Written only by checkAvailability; it is set to 0 when the blocker flow fails.
     */
    val countDown = MutableLiveData<Long>()

    /**
     * bindCicoActivity observes this to choose between navigating away and loading the balance.
     */
    val carrierStatus = MutableLiveData<TicketState>()

    val selectedCard = MutableLiveData<EmvcardsResponse.Item?>()
    @JvmField val selectedCardType = MutableLiveData<String>()

    /** The chosen payment method ("ECard" / "EPurse"); null until one is chosen, so the swipe waits for it. */
    val stateLiveData: LiveData<String>
        get() = selectedCardType

    /**
     * Adds an ECard row only when a card is selected, and an EPurse row only when the feature flag
     * is on. For example, no card with the flag on gives a single EPurse row.
     */
    suspend fun buildCardItems(): ArrayList<PaymentMethodParams> {
        val cardItems = arrayListOf<PaymentMethodParams>()
        selectedCard.value?.let { card ->
            val formattedMonth =
                card.expiryMonth?.let { it -> formatTwoDigits(it) } ?: "00"
            // last two digits of the expiry year
            val formattedYear =
                card.expiryYear?.toString()?.let { year -> year.slice(year.length - 2..year.length - 1) } ?: "00"
            // The fifth argument is true for any type except "EPurse", so the card counts as
            // chosen while the type is still null.
            cardItems.add(
                PaymentMethodParams(
                    card.emvCardDesc ?: "",
                    "$formattedMonth/$formattedYear",
                    "ECard",
                    card.asset,
                    selectedCardType.value != "EPurse",
                    true
                )
            )
        }
        if (featureManager.epurseEnabled) {
            // Chosen only when the type is "EPurse". The last argument needs the balance to be
            // strictly above minWalletValue: with balance 500 and minimum 500 it is false. A
            // missing balance or minimum counts as 0.
            cardItems.add(
                PaymentMethodParams(
                    "",
                    balanceLiveData.value?.let { formatValue(it) } ?: "0",
                    "EPurse",
                    null,
                    selectedCardType.value == "EPurse",
                    (balanceLiveData.value ?: 0) > (walletRepository.minWalletValue.first() ?: 0)
                )
            )
        }

        // Can be empty when no card is selected and the flag is off.
        return cardItems
    }

    val balanceLiveData: LiveData<Int>
        get() = walletRepository.walletBalance

    /** The wallet balance under the name the check-in activity observes. */
    val balance: LiveData<Int>
        get() = balanceLiveData

    /** Network state for the no-connection bar. */
    val networkAvailability: StateFlow<Availability>
        /**
         * The unchecked cast fails at runtime if observeNetworkState returns something other than
         * a StateFlow.
         */
        @Suppress("UNCHECKED_CAST")
        get() = observeNetworkState() as StateFlow<Availability>

    fun checkAvailability() {
        viewModelScope.launch {
            // The blocker flow runs on IO, and each value is posted to countDown. Errors that get
            // past simpleRetryWithHandler reach catch, which sets countDown to 0.
            qrCodeBlocker.isBlocked()
                .flowOn(Dispatchers.IO)
                .onEach { countDown.value = it }
                .simpleRetryWithHandler()
                .catch { countDown.value = 0 }
                .collect()
        }
    }
}
