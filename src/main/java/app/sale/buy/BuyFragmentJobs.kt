package app.sale.buy

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.cymeren.CymeRenFragment
import app.errors.simpleRetryWithHandler
import app.logarchive.CountDown
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.sale.Profile
import app.sale.Tariff
import app.sale.TariffEntity
import app.transactions2.BuyParams
import app.transactions2.ProductsDiscount
import app.transactions2.Zone
import app.ui.datetimepicker.OffsetTimePickerFragment
import app.util.DateTimeUtils
import com.google.android.gms.wallet.PaymentData
import java.time.OffsetDateTime
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import menu.MenuNavigator
import model.ClockSource
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton
import pl.fenteto.module.network.models.tpe.connection.RailConnection
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel.BuyEvent
import sale.repository.ProductRepository
import app.ui2.SwipeButtonBinding

/*
 * The jobs, observers and callbacks BuyFragment hands to its scopes, live data and views, under
 * the names it uses for them. Each works on the fragment and its (activity-wide) view model only.
 */

/** A job launched in a coroutine scope; the continuation argument of the call form is unused. */
typealias ScopeJob = suspend CoroutineScope.() -> Unit

/** The swipe-to-buy actions of the buy button. */
typealias BuySwipeActions = BuyCheckedAction

/** The clicks of the ticket details link (0 and 1 open the details, 2 closes them). */
typealias BindingClickListener = VisibilityClickListener

/** After the zones change: recounts the price (and the ticket price fields) and the button. */
fun PriceRefreshJob(fragment: BuyFragment, continuation: Continuation<*>?): ScopeJob = {
    fragment.refreshTotalPrice(true, false)
    SetZoneButtonCoroutine(fragment)()
}

/**
 * Emits whether the wallet cannot cover the purchase (HasFundsFlowContinuation): true when the
 * account is in debt or the known balance is below the total price.
 */
fun NoFundsCheck(viewModel: BuyViewModel, continuation: Continuation<*>?): suspend FlowCollector<Boolean>.() -> Unit = {
    HasFundsFlowContinuation(viewModel)(FlowCollector<Boolean?> { noFunds -> emit(noFunds ?: false) })
}

/** Sets the buy button's state from all the purchase conditions, once the form is shown. */
fun BuyButtonStateJob(
    fragment: BuyFragment,
    binding: app.ui.binding2.BuyFragmentBinding,
    continuation: Continuation<*>?
): ScopeJob = {
    ButtonEnabledContinuation(fragment, binding)()
}

/** Once the view is up: the route, pay method and line views, and the offline bar (ObserveDataLauncher). */
fun FormStateJob(
    fragment: BuyFragment,
    binding: app.ui.binding2.BuyFragmentBinding,
    continuation: Continuation<*>?
): ScopeJob = {
    ObserveDataLauncher(fragment).start(this)
}

/** Refreshes the wallet balance (shown for the wallet pay method) of the signed-in account. */
fun PaymentMethodsJob(viewModel: BuyViewModel, continuation: Continuation<*>?): ScopeJob = {
    WalletBalanceContinuation(viewModel)()
}

/**
 * The page countdown (CountdownTicketHandler): shows the time left while the ticket is unpaid;
 * when it runs out the open ticket sheet and this sheet are closed.
 */
fun TimeoutObserver(fragment: BuyFragment): (CountDown.CountData) -> Unit =
    CountdownTicketHandler(fragment).let { handler -> { countData -> handler.invoke(countData) } }

/**
 * The route's tariffs: kept for the other-tickets list, and the first one is preselected when
 * nothing is chosen yet.
 */
fun TariffsObserver(fragment: BuyFragment): (ConsumableValue<List<Pair<Profile, Tariff>>>) -> Unit = { value ->
    val pairs = value.value
    fragment.otherTicketsAdapter?.setItems(pairs)
    val first = pairs.firstOrNull()
    if (first != null && fragment.viewModel.selectedTariff == null) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.applyTariff(first, null) }
    }
}

/**
 * The form's events: the rail tariffs loaded and the date picker to show here; the tariff prices
 * (posted as TARIFF_SUCCESS with the (profile, tariff) list, i.e. UPDATE_TARIFF_PRICE) and the
 * rest go to ObserveDataContinuation.
 */
fun BuyEventObserver(fragment: BuyFragment): (ConsumableValue<ActionMessage<BuyEvent>>) -> Unit = { value ->
    val message = value.value
    when (message.action) {
        BuyEvent.RAIL_TARIFF_SUCCESS -> {
            @Suppress("UNCHECKED_CAST")
            val tariffs = (message.data as? Pair<List<TariffEntity>, Int?>)?.first.orEmpty()
            val first = tariffs.firstOrNull()
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                if (first != null) fragment.applyTariff(null, first) else fragment.refreshTotalPrice(true, false)
            }
        }
        BuyEvent.SELECTED_DATE_VISIBILITY -> fragment.viewLifecycleOwner.lifecycleScope.launch {
            ObserveDataLauncher(fragment).switchDeliveryMode()
        }
        else -> {
            val event = if (message.action == BuyEvent.TARIFF_SUCCESS && message.data is List<*>)
                ConsumableValue(ActionMessage(BuyEvent.UPDATE_TARIFF_PRICE, message.data)) else value
            fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.handleBuyEvent(event) }
        }
    }
}

/**
 * The payment's progress (waiting, done, failed) and the BLIK aliases fetched: the status text,
 * dialogs and views of SaleStateObserver.
 */
fun PaymentEventObserver(fragment: BuyFragment): (ConsumableValue<ActionMessage<BuyEvent>>) -> Unit =
    SaleStateObserver(fragment).let { observer -> { value -> observer.invoke(value) } }

/** A new wallet balance: the pay info and the button are checked again (TimeoutLambda). */
fun <T> BalanceObserver(fragment: BuyFragment): (T) -> Unit =
    TimeoutLambda(fragment).let { observer -> { balance -> observer.invoke(balance) } }

/**
 * The account's default (profile, tariff), posted after the tariffs (makeTariffs): applied, or
 * the status view hidden when there is none (SaleStatusHandler).
 */
fun DefaultTariffObserver(fragment: BuyFragment): (ConsumableValue<ActionMessage<BuyEvent>>) -> Unit =
    SaleStatusHandler(fragment).let { handler -> { value -> handler.invoke(value) } }

/** The route's zones are known: the zone label is drawn for the zones chosen so far. */
fun ZonesObserver(fragment: BuyFragment): (ConsumableValue<List<Zone>>) -> Unit = {
    fragment.updateRouteLabel(fragment.viewModel.selectedProducts.toList())
}

/** Checks the button again once the view is up (the balance and debt may have arrived). */
fun ButtonRefreshJob(fragment: BuyFragment, continuation: Continuation<*>?): ScopeJob = {
    SetZoneButtonCoroutine(fragment)()
}

/** Pays for [product] with the BLIK code the user typed. */
fun BlikPaymentJob(
    viewModel: BuyViewModel,
    product: ClockSource,
    blik: String,
    params: BuyParams,
    continuation: Continuation<*>?
): ScopeJob = {
    BlikPurchaseContinuation(viewModel, product, blik, params)()
}

/** Pays for [product] with a saved BLIK alias (one-click BLIK): BlikOneClickBuyer. */
fun AliasPaymentJob(
    continuation: Continuation<*>?,
    alias: BlikAliasesResponseV1.Pair,
    product: ClockSource,
    params: BuyParams,
    viewModel: BuyViewModel
): ScopeJob = {
    buyByBlikOneClick(alias, product, params, viewModel)
}

/** Pays for [product] with the Google Pay data returned by the payment sheet. */
fun GooglePayJob(
    viewModel: BuyViewModel,
    product: ClockSource,
    params: BuyParams,
    paymentData: PaymentData,
    continuation: Continuation<*>?
): ScopeJob = {
    PaymentByGooglePayCoroutine(viewModel, product, params, paymentData)()
}

/** Stores the wallet sale of [productId] so that the wallet history shows it at once. */
fun WalletRefreshJob(viewModel: BuyViewModel, productId: Int, continuation: Continuation<*>?): ScopeJob = {
    UpdateWalletTransactionsCoroutine(viewModel, productId).invoke(this)
}

/**
 * The quantities of the other tickets changed (AdditionalTicketCalculator). The adapter hands over
 * its live list of ItemsAdapter.ItemQuantity entries (the listener's declared element type
 * notwithstanding).
 */
fun QuantityChangeJob(quantity: ArrayList<Int>, continuation: Continuation<*>?, fragment: BuyFragment): ScopeJob = {
    AdditionalTicketCalculator((quantity as List<*>).filterIsInstance<ItemsAdapter.ItemQuantity>(), fragment).calculate()
}

/** After a failed payment: closes the sheet, and leaves the screen when the price went up. */
class PaymentErrorAction(
    private val isUptakePrice: Boolean?,
    private val fragment: BuyFragment,
    private val sheet: CymeRenFragment
) : () -> Unit {
    override fun invoke() {
        sheet.close()
        if (isUptakePrice == true) {
            BuyFragment.finishWithResult(fragment)
        }
    }
}

/**
 * Looks the price of a tariff up and makes it the selected tariff, with the profile of the chosen
 * (profile, tariff) pair (TariffLookupHandler).
 */
@Suppress("UNCHECKED_CAST")
fun TariffLookup(fragment: BuyFragment, selection: Pair<Profile?, Tariff?>?): (Int, Int) -> Unit =
    TariffLookupHandler(fragment, selection as Pair<Profile, Tariff>?).let { handler ->
        { contractId, tariffId -> handler.invoke(contractId, tariffId) }
    }

/** A route zone as shown on the zone row (ZoneNameFormatter): its name, then the prefix and its description. */
fun RouteZoneLabel(prefix: String): (Zone) -> CharSequence =
    ZoneNameFormatter(prefix).let { formatter -> { zone -> formatter.invoke(zone) as CharSequence } }

/**
 * The date and time picked for the ticket's start: stored and shown (DateSelectedHandler); the
 * picker reopens at it, and the button is checked again.
 */
fun PickedDateListener(fragment: BuyFragment): (OffsetDateTime) -> Unit =
    DateSelectedHandler(fragment).let { handler ->
        { picked ->
            handler.invoke(picked)
            fragment.viewModel.pickedDate = picked
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.binding?.buyTicketBtBuy?.setButtonEnabled(fragment.validAllConditions())
            }
        }
    }

/* The helpers' calls under the names BuyFragment makes them. */

/** The picker's callback for the picked date and time. */
var OffsetTimePickerFragment.listener: (OffsetDateTime) -> Unit
    get() = onDateSelected
    set(value) {
        onDateSelected = value
    }

/** Closes the progress sheet. */
fun CymeRenFragment.close() = dismissAllowingStateLoss()

/** Runs when the sheet of a finished state hides. */
var CymeRenFragment.onClose: (() -> Unit)?
    get() = onHideCallback
    set(value) {
        onHideCallback = value
    }

/** Shows the button's label (animated when [force] is set or nothing is shown yet). */
fun SwipeButton.update(scope: androidx.lifecycle.LifecycleCoroutineScope, force: Boolean) = animateLabel(scope, force)

/** Stops the label animation, when the view goes away. */
fun SwipeButton.release() = cancelAnimation()

/** The thumb the user drags. */
val SwipeButtonBinding.swipeHandle: View get() = swipeButtonIconForward

private val refreshHooks = WeakHashMap<MenuNavigator, (Boolean) -> Unit>()

/** The screen's hook that reloads what the menu shows after a purchase; null when none is set. */
var MenuNavigator.onRefresh: ((Boolean) -> Unit)?
    get() = refreshHooks[this]
    set(value) {
        if (value == null) refreshHooks.remove(this) else refreshHooks[this] = value
    }

/** Whether a refresh hook should run: the menu may be opened (see canOpenMenu) and one is set. */
fun MenuNavigator.shouldRefresh(personalizedMenuOnly: Boolean): Boolean =
    onRefresh != null && canOpenMenu(personalizedMenuOnly)

/** The other tickets (the route's tariffs with their profiles) offered beside the chosen one. */
val BuyViewModel.otherTickets: List<Pair<Profile?, Tariff?>> get() = paymentMethods

/** Which contracts the account may buy. */
val BuyViewModel.contractRules: ContractRules get() = ContractRules(productRepository)

/** The product types' codes. */
val BuyViewModel.productTypes: ProductTypes get() = ProductTypes

/** Puts the (profile, tariff) rows in the other-tickets list. */
fun ItemsAdapter.setItems(list: List<Pair<Profile?, Tariff?>>) = replaceItems(list)

/** The profile's code. */
val Profile.code: String? get() = tProfileCode

/** The passenger profiles the tariffs of the contract can be bought for. */
fun ProductRepository.passengerTypes(contractId: Int): List<Profile> =
    saleDao.getTariffs(contractId).flatMap { saleDao.getProfiles(it.tariffId ?: -1) }.distinctBy { it.id }

/** The rail tariff queries. */
val ProductRepository.dao: RailTariffs get() = RailTariffs(this)

/**
 * Which contracts an anonymous account may buy: free ones (every profile of the contract's
 * tariffs grants the right to a free ride) and public ones (some profile needs no personal card).
 */
class ContractRules(private val repository: ProductRepository) {
    private fun profiles(contractId: Int): List<Profile> = repository.passengerTypes(contractId)

    fun isFree(contractId: Int): Boolean {
        val profiles = profiles(contractId)
        return profiles.isNotEmpty() && profiles.all { it.theRightToDiscount == "Free" }
    }

    fun isPublic(contractId: Int): Boolean = profiles(contractId).any { it.smartCard != true }
}

/** The product types: 1 for single (one-tariff) tickets, 2 for period tickets, 0 for the rest. */
object ProductTypes {
    fun typeCode(productType: String): Int = when (productType) {
        "Single" -> 1
        "Period", "Time" -> 2
        else -> 0
    }
}

/**
 * The tariffs of a rail contract between two stations: the contract's tariffs whose value range
 * holds the connection's zone count (all of them when it is unknown), each with its price.
 */
class RailTariffs(private val repository: ProductRepository) {
    fun zoneCount(contractId: Int, startStation: Int, endStation: Int): Int? =
        repository.saleDao.getVolume(contractId, startStation, endStation)

    fun profiles(profileGroupId: Int): List<Profile>? = repository.saleDao.listProfilesByTariffData(profileGroupId)

    fun tariffs(contractId: Int, startStation: Int, endStation: Int): List<TariffEntity>? {
        val count = zoneCount(contractId, startStation, endStation)
        return repository.saleDao.getTariffs(contractId)
            .filter { tariff ->
                count == null || ((tariff.tariffStartValue ?: Int.MIN_VALUE) <= count &&
                    count <= (tariff.tariffEndValue ?: Int.MAX_VALUE))
            }
            .map { tariff ->
                val price = tariff.tariffId?.let { repository.getPrice(contractId, it) }
                TariffEntity(
                    tariffId = tariff.tariffId,
                    name = price?.description ?: tariff.tariffDataDescription,
                    price = price?.amount,
                    profileId = price?.tariffProfileId,
                    profileCode = price?.tProfileCode,
                    profileName = price?.tarifProfileDesc,
                    validityPeriod = tariff.value,
                    profileGroupId = tariff.tariffDataId,
                )
            }
    }
}

/** Applies the chosen pay method (the call form of applyPayMethod). */
suspend fun BuyFragment.updatePayMethod(payMethod: app.transactions2.PayMethodType) = applyPayMethod(payMethod)

/**
 * Applies a chosen tariff: a (profile, tariff) pair from the tariff list, or a price picked from
 * the price list, which then becomes the selected tariff and names the tariff row.
 */
suspend fun BuyFragment.updateTariffSelection(pair: Pair<Profile?, Tariff?>?, price: app.sale.Price?) {
    if (pair != null) {
        applyTariff(pair, null)
    } else if (price != null) {
        viewModel.selectedTariff =
            ProductsDiscount(price.saleItemId, price.amount, price.tariffProfileId, price.tProfileCode, price.control)
        viewModel.selectedTariffId = price.tariffDataId
        binding?.buyTicketItemTvTariff?.text = price.description
        refreshTotalPrice(true, false)
    }
}

/** The binding, under the name the coroutine helpers read it by. */
val BuyFragment._binding: app.ui.binding2.BuyFragmentBinding? get() = binding

/** The swipe-to-buy button, under the names the helpers read it by. */
val app.ui.binding2.BuyFragmentBinding.button: SwipeButton get() = buyTicketBtBuy
val app.ui.binding2.BuyFragmentBinding?.buyButton: SwipeButton get() = this!!.buyTicketBtBuy
val app.ui.binding2.BuyFragmentBinding.swipeButton: SwipeButton get() = buyTicketBtBuy

/** A zone as the dictionary gives it: its code, its name and the service it belongs to. */
fun Zone(id: String?, name: String?, serviceCode: String?): Zone =
    Zone(id, name, ArrayList<Zone.AdditionalElements>(), null, serviceCode, 0)

/**
 * The no-funds row was tapped: offers the wallet top-up, with the reason (debt or too little
 * money; an unknown debt state counts as no debt). A finished top-up refreshes the balance.
 */
suspend fun BuyFragment.showWalletCharge() = WalletDialogContinuation(this)()

/** The valid-from row was tapped: opens the date or the date-and-time picker the ticket needs. */
suspend fun BuyFragment.pickValidFrom() {
    when (viewModel.dateMode) {
        BuyViewModel.DateMode.DATE -> showDatePicker()
        BuyViewModel.DateMode.DATE_TIME -> showDateTimePicker()
        else -> Unit
    }
}

/** Shows the payment in progress (the call form of showPaymentLoading). */
fun BuyFragment.showPaymentWaiting() = showPaymentLoading()

/** Logs an analytics event without parameters. */
fun app.viewmodel2.BaseViewModel.track(event: String) = logEvent(event, null)

/** The swipe-to-buy button, under the name the swipe actions read it by. */
val app.ui.binding2.BuyFragmentBinding.switchView: SwipeButton get() = buyTicketBtBuy

/** The Google Pay payment data request for [price] (a decimal string, e.g. "12.5"). */
fun app.googlepay.GooglePayRequest.createPaymentData(price: String): org.json.JSONObject? = createPaymentDataRequest(price)
