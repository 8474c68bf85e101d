package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.discount2.DiscountRepository
import app.feature.FeatureFlags
import app.filter2.FilterState
import kotlinx.coroutines.flow.firstOrNull
import app.support.combineLiveData
import app.support.observeOnceForever
import menu.MenuNavigator
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository
import pl.fenteto.module.network.repository.WalletRepository
import sale.repository.ProductRepository
import reminder.alarm.AlarmScheduler
import app.solbenex.TicketHandlerRepository
import app.logarchive.CountDownManager
import app.transactions2.OfflineVehiclepositionData
import app.transactions2.TripData
import app.viewmodel2.BaseViewModel

class TripActivityViewModel(
    @JvmField
    val navigator: MenuNavigator,
    val countDownRepository: CountDownManager,
    val mmmRepository: MMMRepository,
    val walletRepository: WalletRepository,
    val discountRepository: DiscountRepository,
    val userAccountRepository: UserAccountRepository,
    val productRepository: ProductRepository,
    val cicoRepository: CiCoRepository,
    val ticketHandlerRepository: TicketHandlerRepository,
    val remindersManager: AlarmScheduler,
    val filterHolder: FilterState,
    val featureManager: FeatureFlags,
    val userDataRepository: UserDataRepository
) : BaseViewModel() {
    data class Msg(@JvmField val successful: Boolean = true, @JvmField val message: String? = null)

    /** The screen's countdowns (auto start, ticket page timeout), under the name its handlers read. */
    @JvmField
    val countDownManager: CountDownManager = countDownRepository

    lateinit var tripData: TripData
    lateinit var offlineVehiclePosition: OfflineVehiclepositionData

    /**
     * The trip (line, stop) the screen was opened with ("trip_line_code_key"): [tripData], handed
     * to its page and checked in with (AutoStartCountdownHandler); null while none was given.
     */
    var lastStopCode: TripData?
        get() = if (::tripData.isInitialized) tripData else null
        set(value) {
            if (value != null) tripData = value
        }

    /** The vehicle position kept for an offline validation ("offline_valid_data_key"), if any. */
    var offlineData: OfflineVehiclepositionData? = null
    val messages = MutableLiveData<Msg>()

    /**
     * Percentage of the minimum wallet value that must be covered; 100 requires the full minimum.
     */
    var walletPercent: Int = 100
    val walletBalance = MutableLiveData<Int>()

    private val walletPercentSource = combineLiveData(walletBalance, walletRepository.walletBalance)
    // first: the discount percentage DiscountValueLoader posts; second: the balance itself.
    private val walletPercentObserver = Observer<Pair<Int?, Int?>> { pair -> walletPercent = pair.first ?: 100 }

    init {
        // Keeps walletPercent updated from the combined LiveData values until the view model is
        // cleared; the source watches the process-wide wallet balance.
        walletPercentSource.observeForever(walletPercentObserver)
    }

    override fun onCleared() {
        walletPercentSource.removeObserver(walletPercentObserver)
        super.onCleared()
    }

    /**
     * Read lazily, so the parameter lookup runs only on first use. If the parameter is missing,
     * the minimum defaults to 0.
     */
    private val minWalletValue by lazy {
        mmmRepository.getParamInt("CICOeWalletMinValue", 0)
    }

    /**
     * When CICO is disabled, the callback gets true without the balance being checked.
     */
    suspend fun checkWalletBalance(callback: ((Boolean) -> Unit)?) {
        if (!featureManager.cicoEnabled) {
            callback?.invoke(true)
            return
        }
        val minWalletBalance = minWalletValue.firstOrNull() ?: 0
        // Integer arithmetic: a minimum of 500 at 40 percent gives 200, so a balance of 200 passes
        // and 199 fails. A missing balance counts as 0.
        val valid = (walletRepository.walletBalance.value ?: 0) >= (minWalletBalance * walletPercent / 100)

        callback?.invoke(valid)
    }
}
