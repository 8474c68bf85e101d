package app.sale.buy

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import app.errors.simpleRetryWithHandler
import app.instance.UserManager
import app.model.ticket.TicketState
import app.transactions.SaleSettings
import app.transactions2.BuyParams
import app.transactions2.TripData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.MenuNavigator
import model.ClockSource
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.productForBasketSales
import retrofit2.Response
import sale.repository.BlikGetAliasCoroutine
import sale.repository.BuyRepository

/*
 * What BuyCheckedAction (the swipe-to-buy checks) and its helpers call, under the names they use.
 */

/**
 * The carrier (ticket holder) states of the account, as the swipe-to-buy checks name them; the
 * view model posts app.model.ticket.TicketState (see CarrierStatusCoroutine). An active carrier
 * may pay, a blocked one gets the blocked screen, an unknown state (no carrier) only resets the
 * switch; a locked one falls to the checks' else branch and cannot pay either.
 */
object CarrierStates {
    @JvmField
    val DriverReadyToConfirm: TicketState = TicketState.ACTIVE

    @JvmField
    val DeviceRegistered: TicketState = TicketState.ACTIVE

    @JvmField
    val NoTicket: TicketState = TicketState.UNKNOWN

    @JvmField
    val DriverReadyToRegister: TicketState = TicketState.BLOCKED
}

/** The screens for a blocked or locked identifier: the menu navigator opens them. */
val BuyViewModel.blockedDialog: MenuNavigator get() = features

/** Opens the screen for a blocked account. */
fun MenuNavigator.show(startedFrom: Context) = navigateToZalnoTix(startedFrom)

/** Opens the screen for a locked account. */
fun MenuNavigator.showLocked(startedFrom: Context) = navigateToLockedCarrier(startedFrom)

/** The account whose carrier state is checked (its client account) and where that state comes from. */
val BuyViewModel.carrierStatusSource: UserManager get() = account

/** Where the failures of the carrier check are logged. */
fun BuyViewModel.errorReporter(): SaleSettings = SaleSettings(logger)

/** The BLIK aliases registered for [email], asked of the payment operator once. */
fun BuyRepository.blikGetAlias(email: String?): Flow<Response<BlikAliasesResponseV1>> =
    flow(BlikGetAliasCoroutine(this, email))

/** Fetches the BLIK aliases of the account (FETCH_BLIK_ALIASES_SUCCESS / _ERROR on statusState). */
suspend fun BuyViewModel.obtainBlikAliases() = ObtainBlikAliasesCoroutine(this)()

/**
 * Once the identifier is known to be open: checks the carrier state (posted on messageLiveData,
 * which the swipe checks wait for) and, side by side, fetches the BLIK aliases.
 */
suspend fun BuyViewModel.loadBlikAliases() = coroutineScope {
    launch { CarrierStatusCoroutine(this@loadBlikAliases).run() }
    obtainBlikAliases()
}

/** The sale request, with the trip data given before the vehicle code. */
fun BuyViewModel.createSaleRequest(ticketShared: TripData?, vehicleIdentifier: String?): BuyParams =
    createSaleRequest(vehicleIdentifier, ticketShared)

/** A copy of these parameters with the total price, the wallet payment or the EMV card replaced. */
fun BuyParams.copy(
    totalPrice: String? = this.totalPrice,
    payByWallet: Boolean = this.payByWallet,
    emvCardId: Int? = this.emvCardId,
): BuyParams = BuyParams.copy(this, totalPrice, payByWallet, emvCardId, 0x7FFF and (16 or 64 or 128).inv())

/** Pays for [line] from the wallet: BuyByEwalletFlow checks the balance, registers the basket and settles the sale. */
fun BuyViewModel.registerProduct(line: ClockSource, saleData: BuyParams) =
    viewModelScope.launch { BuyByEwalletFlow(this@registerProduct, line, saleData).run() }

/**
 * Pays for [line] with the saved payment card whose EMV card id [saleData] carries: registers the
 * basket, then BuyNowFlow settles the sale and charges the card (mode 1); a failed basket goes to
 * BuyNowErrorHandler.
 */
suspend fun BuyViewModel.registerBlikTransaction(line: ClockSource, saleData: BuyParams) =
    buyRepository.productForBasketSales(line, discountInfo, dateOptions, saleData, additionalParams)
        .onEach { basket -> BuyNowFlow(null, null, line, saleData, 1, this).run(basket) }
        .simpleRetryWithHandler()
        .catch(BuyNowErrorHandler(this, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
        .collect()

/** The BLIK purchase's events (UPDATE_REGISTER_PRODUCT first), on the payment statuses. */
val BuyViewModel.blikState get() = statusState

/**
 * Buys [contract] with BLIK: registers the basket and the sale, then pays with [blikCode] (pay
 * method [payMethod]; [paymentData] stays null for BLIK).
 */
suspend fun BuyViewModel.buyBlikContract(
    payMethod: Int,
    blikCode: String?,
    contract: ClockSource,
    saleData: BuyParams?,
    paymentData: com.google.android.gms.wallet.PaymentData?,
) = registerProduct(payMethod, blikCode, contract, saleData, paymentData)

/**
 * The PIN check before a wallet purchase above 100 zł: its result (BuyResultListener kind 2)
 * registers the product paid by the wallet only when the PIN was verified.
 */
val BuyFragment.requestPinAuth: ActivityResultLauncher<Intent>
    get() = checkNotNull(thirdLauncher) { "the PIN launcher is registered in onViewCreated" }

/**
 * The payment form's launcher: its result (BuyResultListener kind 1) shows the payment's success
 * (0) or failure (5 when the price went up).
 */
@Suppress("UNCHECKED_CAST")
val BuyFragment.paymentLauncher: ActivityResultLauncher<Intent>
    get() = secondLauncher as ActivityResultLauncher<Intent>
