/*
 * Shows the ticket purchase bottom sheet and runs the purchase. onCreate reads the chosen product,
 * rail connection, trip and flags from the arguments. onCreateView binds every view by hand.
 * onViewCreated fills the form, derives rail stop parameters and starts the zone, contract, tariff
 * and passenger jobs on a BuyViewModel scoped to the activity. Results arrive through LiveData
 * observers, activity results and dialog listeners, which call the apply* methods; each change
 * re-runs validAllConditions to enable the swipe buy button and refreshTotalPrice to relabel it.
 * BLIK codes, BLIK aliases and Google Pay data each start a payment job, and showPaymentLoading,
 * showPaymentSuccess or showPaymentError then replace the form. The binding can be used only
 * between onCreateView and onDestroyView.
 */
package app.sale.buy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.time.OffsetDateTime
import java.util.Calendar

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import app.datepicker.WarsawDatePickerFragment
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.sale.Profile
import app.sale.Tariff
import app.sale.TariffEntity
import model.ClockSource as ProductEntity
import app.sale.types.ContractPresets
import app.support.getParcelableCompat
import app.support.observeEvent
import app.support.observeNonNull
import app.sale.buy.BuyZoneType as ZoneType
import app.transactions2.OfflineVehiclepositionData
import app.transactions2.PayMethodType as PayMethod
import app.transactions2.ProductsDiscount
import app.transactions2.TripData
import app.transactions2.Zone
import app.ui.AliasSelectionListener
import app.ui.BlikAliasesDialogFragment
import app.ui.BlikDialogFragment
import app.ui.BlikDialogListener
import app.ui.binding2.BuyFragmentBinding
import app.ui.datetimepicker.DateSelectionListener
import app.ui.datetimepicker.OffsetTimePickerFragment
import app.ui.include.IncludeBinding
import app.ui.util.hideKeyboard
import app.ui.util.setVisible
import app.util.DateTimeUtils
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton
import pl.fenteto.module.network.models.tpe.connection.RailConnection
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Fragment zakupu biletu.
 */
@Suppress("NAME_SHADOWING")
class BuyFragment : BaseHiltFragment(), BlikDialogListener, AliasSelectionListener,
    QuantityChangeListener, DateSelectionListener {

    /**
     * Taken from viewModel.productSelection at the start of onViewCreated and replaced by
     * applyPayMethod. It is lateinit, so checkDebtCondition, checkNoFundsCondition and
     * showPaymentSuccess throw if they run before that first assignment. Id 5 turns on the wallet
     * debt, funds and balance handling, and id 6 picks the google_payment_success text on the
     * success sheet.
     */
    lateinit var payMethod: PayMethod
    /**
     * Built in onCreateView and set to null in onDestroyView. Every binding!! in this class
     * assumes the view still exists, so any code that can run after onDestroyView must not reach
     * it.
     */
    @JvmField
    var binding: BuyFragmentBinding? = null
    var blikDialog: BlikDialogFragment? = null
    /** The open sheet that follows the ticket's events (the BLIK code dialog); closed on timeout. */
    @JvmField
    var ticketListener: com.google.android.material.bottomsheet.BottomSheetDialogFragment? = null
    /**
     * Created in onViewCreated only for single tickets with the "skup" feature on. In every other
     * case it stays null, which is why its uses go through safe calls.
     */
    var otherTicketsAdapter: ItemsAdapter? = null
    /**
     * Registered in onViewCreated with BuyResultListener kind 2, while the first two launchers are
     * registered when the fragment is constructed.
     */
    var thirdLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Read from the "railConnection" argument. When it is present, the form shows a rail route and
     * the tariffs come from the local dao. When it is null, zones and passenger discounts are
     * loaded instead.
     */
    var railConnection: RailConnection? = null
    /**
     * Passed with vehicleCode into transactionParams for every payment. A trip with a line number
     * makes applyContractVisibility hide the line row.
     */
    @JvmField
    var tripData: TripData? = null
    /**
     * When set, applyContractVisibility shows the line row and uses this code as both the line id
     * and the line name.
     */
    @JvmField
    var vehicleCode: String? = null
    /**
     * Both flags are read with getBoolean in onCreate, so a missing key gives false. They are
     * handed unchanged to the passengers job.
     */
    var skupDiscount: Boolean? = null
    var skupRequireDiscount: Boolean? = null
    /**
     * The store and the factory both come from the host activity, so this view model is shared
     * with the activity and outlives the sheet. Values written here stay after the sheet closes,
     * which is why onViewCreated resets additionalPrice and dismiss clears pickedDate.
     */
    val viewModel: BuyViewModel by createViewModelLazy(
        BuyViewModel::class,
        ViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider(this),
    )
    var onDismissCallback: () -> Unit = {}
    /**
     * Registered at construction with BuyResultListener kind 0; the kind number selects the
     * handling inside the shared listener.
     */
    @JvmField
    val firstLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BuyResultListener(this, 0))
    /**
     * Registered at construction with BuyResultListener kind 1.
     */
    val secondLauncher: ActivityResultLauncher<*> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BuyResultListener(this, 1))
    /**
     * Starts as false, but onCreate overwrites it from the "pickLineManual" argument.
     */
    @JvmField
    var pickLineManual: Boolean? = false
    /**
     * With CICO, onViewCreated hides the total price and the details link and shows the tariff
     * price and the new-trip title. TICKETS keeps the default form. onCreate overwrites this from
     * the arguments.
     */
    @JvmField
    var callContext = CallContext.TICKETS

    /**
     * newInstance packs the arguments under the same keys that onCreate reads back. The static
     * helpers let outside callbacks reach members of a given fragment instance.
     */
    companion object BuyFragmentFactory {
        /** The flag value the types screen passes when it has no extra flags for the sheet. */
        const val EMPTY_FLAG = 0

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            product: ProductEntity?,
            railConnection: RailConnection?,
            pickLineManual: Boolean = false,
            tripData: TripData? = null,
            vehicleCode: String? = null,
            callContext: CallContext = CallContext.TICKETS,
            skupDiscount: Boolean? = true,
            skupRequireDiscount: Boolean? = false,
            offlineVehiclepositionData: OfflineVehiclepositionData? = null
        ): BuyFragment {
            val fragment = BuyFragment()
            fragment.arguments = bundleOf(
                "ProductEntity" to product,
                "railConnection" to railConnection,
                "pickLineManual" to pickLineManual,
                "tripData" to tripData,
                "vehicleCode" to vehicleCode,
                "callContext" to callContext,
                "skupDiscount" to skupDiscount,
                "skupRequireDiscount" to skupRequireDiscount,
                "offlineVehiclepositionData" to offlineVehiclepositionData
            )
            return fragment
        }

        /**
         * Called by CitiesSelectCallback and RouteSelectCallback inside coroutines launched in the
         * zone picker's view scope. The work runs on that coroutine, not on this fragment's scope.
         */
        suspend fun updateRouteLabel(zones: List<Zone>, fragment: BuyFragment) {
            fragment.updateRouteLabelInternal(zones)
        }

        /**
         * Runs closeAfterSuccess on the given fragment, which finishes the host activity.
         */
        fun finishWithResult(fragment: BuyFragment) {
            fragment.finishWithResultInternal()
        }

        private val NoOpAction: () -> Unit = { }

        /**
         * Close action for the page-timeout case. When printTicket is true, it logs the timeout
         * event and closes only the result sheet, so the buy sheet stays open. When printTicket is
         * false or null, it finishes the host activity through closeAfterSuccess.
         */
        private class TicketTimeoutAction(
            private val printTicket: Boolean?,
            private val fragment: BuyFragment,
            private val cymeRen: CymeRenFragment
        ): () -> Unit {
            override fun invoke() {
                if (printTicket == true) {
                    fragment.viewModel.analytics.logEvent("count_down_ticket_page_timeout")
                    cymeRen.close()
                } else {
                    finishWithResult(fragment)
                }
            }
        }

        /**
         * Reads the line id, label and stop id extras from a line-picker result and passes them to
         * setLine as id, name and direction. A missing label leaves the line unchanged, because
         * setLine ignores a null name.
         */
        private class ResultLineGpsCoroutine(
            private val fragment: BuyFragment,
            private val result: ActivityResult,
        ) {
            suspend operator fun invoke() {
                val selectedLine = result.data?.getStringExtra("data_value_key")
                val lineName = result.data?.getStringExtra("data_label_key")
                val discretCode = result.data?.getStringExtra("data_stop_id_key")
                fragment.setLine(selectedLine, lineName, discretCode)
            }
        }

        /**
         * This class and the store provider below make BuyViewModel use the activity's default
         * factory and store. Both call requireActivity(), so the view model must not be touched
         * while the fragment is detached.
         */
        private class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
            override fun invoke(): ViewModelProvider.Factory {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }

        private class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
            override fun invoke(): ViewModelStore {
                return fragment.requireActivity().viewModelStore
            }
        }
    }

    /**
     * Stored as a Serializable in the arguments and cast back in onCreate.
     */
    enum class CallContext { CICO, TICKETS }

    /**
     * The line picked on ChooseLineActivity (BuyResultListener kind 0), in the form that listener
     * launches it: sets the line as the factory's ResultLineGpsCoroutine does.
     */
    class ResultLineGpsCoroutine(
        private val fragment: BuyFragment,
        private val result: ActivityResult,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
        /**
         * Ignores the given scope and runs the companion's ResultLineGpsCoroutine in the caller's
         * coroutine.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
            BuyFragmentFactory.ResultLineGpsCoroutine(fragment, result)()
    }

    /** The call contexts under the name the check-in screens pass them by. */
    object Mode {
        val CICO = CallContext.CICO
        val TICKETS = CallContext.TICKETS
    }

    /**
     * A profile paired with an optional tariff, parcelled by hand. writeToParcel and
     * createFromParcel must keep the same order, profile first and tariff second. Reading asserts
     * that the profile is non-null, and the tariff may come back as null.
     */
    data class ProfileTariff(
        @JvmField
        val profile: Profile,
        @JvmField
        val tariff: Tariff?
    ) : Parcelable {
        /**
         * Exposed under the CREATOR name that Parcelable requires. Both nested parcelables are
         * read with the class loader of ProfileTariff.
         */
        companion object CREATOR : Parcelable.Creator<ProfileTariff> {
            override fun createFromParcel(parcel: Parcel): ProfileTariff {
                return ProfileTariff(
                    parcel.readParcelable<Profile>(ProfileTariff::class.java.classLoader)!!,
                    parcel.readParcelable<Tariff>(ProfileTariff::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<ProfileTariff?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(profile, flags)
            parcel.writeParcelable(tariff, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Refreshes views related to contract presets.
     */
    suspend fun applyContractVisibility(product: ProductEntity) {
        // Rules run in order, and later ones override earlier ones. Period tickets show the
        // valid-from and tariff rows and hide the line row. A trip with a line number hides the
        // line row. A vehicleCode then shows it again. Example: a vehicleCode "12" together with a
        // trip line leaves the line row visible with "12" as its text.
        with(binding!!) {
            // Comparing with == true makes a missing "contractType" key, or a contract type not in
            // the list, count as no match.
            if (ContractPresets.periodTickets["contractType"]?.contains(product.contractType) == true) {
                buyTicketItemIvValidFromContainer.visibility = View.VISIBLE
                buyTicketItemIvLineContainer.visibility = View.GONE
                buyTicketItemIvValidTariffContainer.visibility = View.VISIBLE
            }

            // For single ticket :
            // - show icon Valid From
            // - disable ValidFromContainer
            // - hide icon arrow button Valid From
            // - set text color neutral_600 to the fields: ValidFromTitle and ValidFrom
            if (ContractPresets.singleTickets["contractType"]?.contains(product.contractType) == true) {
                buyTicketItemIvValidFromContainer.visibility = View.VISIBLE
                buyTicketItemTvValidFromTitle.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.neutral_600)
                )
                buyTicketItemTvValidFrom.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.neutral_600)
                )
                // The line text stays in the error color until setLine switches it to
                // text_description.
                binding!!.buyTicketItemTvLine.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.color_error_600)
                )
                buyTicketItemIvValidTariffContainer.visibility = View.VISIBLE
                buyTicketItemIvValidFromArrow.visibility = View.INVISIBLE
                // The empty listener replaces any earlier click handling, so tapping the
                // valid-from row no longer opens a picker.
                buyTicketItemIvValidFromContainer.setOnClickListener { }
                val drawable = DrawableCompat.wrap(buyTicketItemIvValidFrom.drawable)
                drawable.setTint(ContextCompat.getColor(requireContext(), R.color.neutral_600))
            }

            val trip = tripData
            if (trip != null && trip.lineNumber != null) {
                buyTicketItemIvLineContainer.visibility = View.GONE
            }

            val code = vehicleCode
            if (code != null) {
                buyTicketItemIvLineContainer.visibility = View.VISIBLE
                buyTicketItemTvLineCaption.visibility = View.GONE
                // The code is used as both id and name. setLine parses the id with toIntOrNull, so
                // a non-numeric code gives a null lineId but still shows the text.
                setLine(code, code, null)
            }
        }
    }

    /**
     * Used after a successful payment and by the timeout action. It clears the cached purchase
     * history and calls the feature refresh callback when shouldRefresh(false) says to. It then
     * finishes the whole host activity rather than only dismissing this sheet.
     */
    fun closeAfterSuccess() {
        viewModel.purchaseHistory.cache.clear()
        val features = viewModel.features
        if (features.shouldRefresh(false)) {
            features.onRefresh?.invoke(true)
        }
        activity?.finish()
    }

    /**
     * The picker is bounded from now to the contract's max valid date, which is null when there is
     * none. A previously picked date is preselected in place of now. The result listener is
     * registered on the parent manager after show and tied to viewLifecycleOwner, so it is removed
     * with this view.
     */
    suspend fun showDatePicker() {
        activity?.let { hideKeyboard(it) }
        val now = viewModel.timeProvider.now()
        val minDate = DateTimeUtils.toEpochMillis(now)
        val maxDate = viewModel.maxValidDate(viewModel.selectedRoute?.contractId)?.time
        val picker = WarsawDatePickerFragment()
        if (now != null) {
            picker.selectedDate = now
        }
        picker.arguments = bundleOf("ARG_MAX_DATE" to maxDate, "ARG_MIN_DATE" to minDate)
        var pickedDate: OffsetDateTime? = null
        try {
            pickedDate = viewModel.pickedDate
        } catch (e: Exception) {
        }
        if (pickedDate != null) {
            picker.selectedDate = pickedDate
        }
        picker.show(parentFragmentManager, "DatePickerDialogTagId")
        parentFragmentManager.setFragmentResultListener("PICK_DATE_REQUEST_ID", viewLifecycleOwner, BuyResultListener(this, 3))
    }

    /**
     * Unlike showDatePicker, it passes both a fixed 365-day range and the contract's maxDate. The
     * chosen value comes back through PickedDateListener rather than a fragment result. The
     * listener is assigned after show.
     */
    suspend fun showDateTimePicker() {
        activity?.let { hideKeyboard(it) }
        val title = getString(R.string.sale_rail_ticket_date)
        val buttonText = getString(R.string.sale_rail_ticket_pick)
        val minDate = DateTimeUtils.toEpochMillis(viewModel.timeProvider.now())
        val maxDateDays = 365
        val maxDate = viewModel.maxValidDate(viewModel.selectedRoute?.contractId)?.time
        val picker = OffsetTimePickerFragment()
        picker.arguments = bundleOf(
            "title" to title,
            "buttonText" to buttonText,
            "minDate" to minDate,
            "maxDateDays" to maxDateDays,
            "maxDate" to maxDate
        )
        picker.show(parentFragmentManager, "BottomDateTimePickerOffsetTime")
        picker.listener = PickedDateListener(this)
    }

    /**
     * Stores the method first, because the wallet checks below read payMethod.id. The info line is
     * hidden when the method has no info. With wallet balance enabled, checkWalletBalance sets the
     * banner and the button. Otherwise the no-funds banner is hidden and the button follows
     * validAllConditions.
     */
    suspend fun applyPayMethod(method: PayMethod) {
        payMethod = method
        with(binding!!) {
            buyTicketPayTypeCl.visibility = View.VISIBLE
            buyTicketPayTypeIv.setImageResource(method.icon)
            buyTicketPayTypeAdditionalInfo.text = method.info
            buyTicketPayTypeAdditionalInfo.visibility =
                if (method.info == null) View.GONE else View.VISIBLE
        }
        if (viewModel.walletBalanceEnabled) {
            checkWalletBalance()
        } else {
            binding!!.buyTicketLlNoFunds.visibility = View.GONE
            binding!!.buyTicketBtBuy.setButtonEnabled(validAllConditions())
        }
    }

    /**
     * There are two sources of a tariff. A TariffEntity becomes selectedTariff directly. Otherwise
     * the profile name is shown and TariffLookup resolves the tariff. In both branches
     * selectedTariffId takes the selection's tariff id, which may be null. Both branches end by
     * refreshing the button and the price, including the ticket price fields.
     */
    suspend fun applyTariff(selection: Pair<Profile?, Tariff?>?, tariff: TariffEntity?) {
        if (tariff != null) {
            binding!!.buyTicketItemTvTariff.text = tariff.name
            viewModel.selectedTariff = ProductsDiscount(
                tariff.tariffId,
                tariff.price,
                tariff.profileId,
                tariff.profileCode,
                tariff.validityPeriod
            )
            viewModel.selectedTariffId = selection?.second?.id
        } else {
            binding!!.buyTicketItemTvTariff.text = selection?.first?.name
            val contractId = viewModel.selectedRoute?.contractId
            val tariffId = selection?.second?.id
            val lookup = TariffLookup(this, selection)
            // The lookup runs only when both the contract id and the tariff id are known;
            // otherwise selectedTariff keeps its previous value.
            if (contractId != null && tariffId != null) {
                lookup.invoke(contractId, tariffId)
            }
            viewModel.selectedTariffId = selection?.second?.id
        }
        binding!!.buyTicketBtBuy.setButtonEnabled(validAllConditions())
        refreshTotalPrice(true, false)
    }

    /**
     * Shows the chosen zones, or a hint what to choose when there are none.
     */
    fun updateRouteLabel(zones: List<Zone>?) {
        // For ROUTE, each zone label is built by RouteZoneLabel with the prefix; other types join
        // the plain names. The warning style marks fewer zones than the route's minZoneCount,
        // which is 0 without a route. Example: zones A and B with minZoneCount 3 give "A, B" in
        // CaptionWarn. selectedProducts is replaced by a copy of the list.
        if (!zones.isNullOrEmpty()) {
            val prefix = getString(R.string.sale_zone_route_by_prefix)
            binding!!.buyTicketItemTvZone.text = when (viewModel.zoneType()) {
                ZoneType.ROUTE -> zones.joinToString(", ", transform = RouteZoneLabel(prefix))
                else -> zones.map { it.name }.joinToString(", ")
            }
            if (zones.size >= (viewModel.selectedRoute?.minZoneCount ?: 0)) {
                binding!!.buyTicketItemTvZone.setTextAppearance(R.style.Caption)
            } else binding!!.buyTicketItemTvZone.setTextAppearance(R.style.CaptionWarn)
            viewModel.selectedProducts = zones.toMutableList()
        } else {
            // A null or empty list shows the hint for the zone type in warning style and empties
            // selectedProducts, so isQuantityValid then fails for TWO_CITY and ROUTE.
            binding!!.buyTicketItemTvZone.text = when (viewModel.zoneType()) {
                ZoneType.ONE_CITY -> {
                    getString(R.string.sale_zone_one_city_choose_valid)
                }
                ZoneType.TWO_CITY -> {
                    getString(R.string.sale_zone_two_city_choose_valid)
                }
                ZoneType.ROUTE -> {
                    getString(R.string.sale_zone_route_choose_valid)
                }
                else -> {
                    getString(R.string.sale_zone_choose_valid)
                }
            }
            binding!!.buyTicketItemTvZone.setTextAppearance(R.style.CaptionWarn)
            viewModel.selectedProducts.clear()
        }
        // This method does not suspend, so the price refresh is launched in the view's scope. It
        // runs after the label and the selection have already changed.
        viewLifecycleOwner.lifecycleScope.launch(block = PriceRefreshJob(this, null))
    }

    /**
     * True when the account is in debt; it is checked with skup enabled or with pay method 5.
     */
    suspend fun checkDebtCondition(): Boolean {
        // Debt is checked only when "skup" is enabled or pay method 5 is chosen; otherwise the
        // method returns false without reading the flow. firstOrNull takes the first emitted value
        // and stops collecting, and an empty flow counts as no debt.
        if (!viewModel.features.isEnabled("skup") && payMethod.id != 5) {
            return false
        }
        return viewModel.walletDebtFlow.firstOrNull() ?: false
    }

    /**
     * True when pay method 5 is chosen and the funds do not cover the ticket.
     */
    suspend fun checkNoFundsCondition(): Boolean {
        // The NoFundsCheck flow runs on viewModel.ioDispatcher. Only its first value is used, and
        // a flow that emits nothing counts as enough funds.
        if (payMethod.id != 5) {
            return false
        }
        val noFunds = flow<Boolean>(NoFundsCheck(viewModel, null)).flowOn(viewModel.ioDispatcher)
        return noFunds.firstOrNull() ?: false
    }

    /**
     * The rule depends on the zone type. NONE always passes. ONE_CITY needs at least minZoneCount
     * zones, and that count is 0 without a route, so any count passes then. TWO_CITY needs at
     * least 2 zones. ROUTE needs at least one.
     */
    fun isQuantityValid(): Boolean {
        return when (viewModel.zoneType()) {
            ZoneType.NONE -> true
            ZoneType.ONE_CITY -> viewModel.selectedProducts.size >= (viewModel.selectedRoute?.minZoneCount ?: 0)
            ZoneType.TWO_CITY -> viewModel.selectedProducts.size >= 2
            ZoneType.ROUTE -> viewModel.selectedProducts.size > 0
        }
    }

    /**
     * The checks collect their results in isValid, so each one is evaluated. The exception is
     * debt, which returns false at once and skips the no-funds flow. Example: an anonymous account
     * on a contract that is neither free nor public logs a warning and returns false even when a
     * tariff is selected.
     */
    suspend fun validAllConditions(): Boolean {
        var isValid = true

        // -1 is the fallback passed to the rules lookup when no route is selected.
        val contractId = viewModel.selectedRoute?.contractId ?: -1
        if (viewModel.account.isAnonymous() &&
            !viewModel.contractRules.isFree(contractId)
            && !viewModel.contractRules.isPublic(contractId)
        ) {
            viewModel.logger.warn(
                "ticket not valid for anonymous account, contractId: ${viewModel.selectedRoute?.contractId}",
                "BuyFragment"
            )
            isValid = false
        }

        if (viewModel.selectedTariff == null) {
            isValid = false
        }

        if (!isQuantityValid()) {
            isValid = false
        }

        if (checkDebtCondition()) {
            return false
        }

        if (checkNoFundsCondition()) {
            isValid = false
        }

        return isValid
    }

    /**
     * Stops the page countdown named count_down_ticket_page_timeout whenever the sheet is paused.
     * The payment paths cancel the countdown instead.
     */
    override fun onPause() {
        super.onPause()
        viewModel.timers.stop("count_down_ticket_page_timeout")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first in this method, because later calls such as validAllConditions and
        // checkWalletBalance read the lateinit payMethod.
        payMethod = viewModel.productSelection

        viewModel.logInfo("BuyFragment screen ticket: ${viewModel.selectedRoute?.name ?: "no name"}")

        with(binding!!) {
            // The banner uses the same anonymous-account rule that makes validAllConditions fail,
            // so the user sees why the buy button stays disabled.
            val contractId = viewModel.selectedRoute?.contractId ?: -1
            setVisible(
                warningBanner,
                viewModel.account.isAnonymous() && !viewModel.contractRules.isFree(contractId) &&
                    !viewModel.contractRules.isPublic(contractId)
            )
            // The integer tells the shared listener class which action to run. BuyClickListener
            // kinds 0 to 3 and BindingClickListener kinds 0 to 2 are all wired in this block.
            warningBanner.setOnClickListener(BuyClickListener(this@BuyFragment, 0))
            buyTicketLlNoFunds.setOnClickListener(BuyClickListener(this@BuyFragment, 1))
            buyTicketIvDetails.setOnClickListener(BindingClickListener(this, 0))
            ticketDetails.setOnClickListener(BindingClickListener(this, 1))
            buyTicketClTicketDetails.primaryView.setOnClickListener(BindingClickListener(this, 2))
            // The button starts with the buy text and an empty price. refreshTotalPrice later
            // stores and shows buyButtonText with the formatted total.
            buyTicketBtBuy.setText(getString(R.string.sale_tickets_btn_buy, ""))
            binding!!.buyTicketBtBuy.update(viewLifecycleOwner.lifecycleScope, false)
            buyTicketBtBuy.setChecked(false)
            // Launched in the view's lifecycle scope, so the job is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = BuyButtonStateJob(this@BuyFragment, this, null))
            buyTicketBtBuy.setOnSwipeActions(BuySwipeActions(this@BuyFragment, this))
            buyTicketPayTypeCl.setOnClickListener(BuyClickListener(this@BuyFragment, 2))

            // For a rail ticket, the line row is hidden. "From" is the first stop of the first
            // segment, "to" is the last stop of the last segment, and "through" is
            // distinguishedStop. isTwoWay picks the direction text and icon. Without a rail
            // connection, the route and direction rows are hidden.
            if (railConnection != null) {
                setVisible(buyTicketItemIvLineContainer, false)

                buyTicketItemTvFromValue.text =
                    railConnection?.segment?.firstOrNull()?.zendaVik?.firstOrNull()?.stopName
                buyTicketItemTvToValue.text =
                    railConnection?.segment?.lastOrNull()?.zendaVik?.lastOrNull()?.stopName
                buyTicketItemTvThroughValue.text =
                    railConnection?.distinguishedStop
                if (viewModel.isTwoWay(viewModel.selectedRoute?.contractId ?: -1)) {
                    buyTicketItemTvDirection.text = getString(R.string.buy_ticket_item_two_way)
                    buyTicketItemIvDirection.setImageResource(R.drawable.ic_direction_two_way)
                } else {
                    buyTicketItemTvDirection.text = getString(R.string.buy_ticket_item_one_way)
                    buyTicketItemIvDirection.setImageResource(R.drawable.ic_direction_one_way)
                }
            } else {
                buyTicketItemClRoute.visibility = View.GONE
                buyTicketItemClDirection.visibility = View.GONE
            }
            val contractType = viewModel.selectedRoute?.contractType
            val isSingleTicket =
                ContractPresets.singleTickets["contractType"]?.contains(contractType) ?: false
            // The other-tickets list appears only for single tickets with "skup" enabled. Its
            // adapter gets the contract id (-1 without a route), this fragment as listener and the
            // price suffix.
            if (isSingleTicket && viewModel.features.isEnabled("skup")) {
                skupOtherTicketsSection.visibility = View.VISIBLE
                val priceSuffix = getString(R.string.sale_ticket_price_symbol)
                val adapter = ItemsAdapter(
                    viewModel.selectedRoute?.contractId ?: -1,
                    this@BuyFragment,
                    priceSuffix,
                    viewModel.productRepository,
                    viewModel.features
                )
                otherTicketsAdapter = adapter
                skupOtherTicketsRecycler.adapter = adapter
                skupOtherTicketsRecycler.layoutManager = LinearLayoutManager(requireContext())
                otherTicketsAdapter?.setItems(viewModel.otherTickets)
            }
            buyTicketItemClCompany.visibility = View.GONE

            // Check-in flow: the tariff row shows the price itself, and the separate total price
            // and details link are hidden.
            if (callContext == CallContext.CICO) {
                buyTicketItemTvTariffPrice.visibility = View.VISIBLE
                buyTicketTvPrice.visibility = View.GONE
                ticketDetails.visibility = View.GONE
                buyTripNewTripTitle.visibility = View.VISIBLE
            }
            viewLifecycleOwner.lifecycleScope.launch(block = FormStateJob(this@BuyFragment, this, null))
            buyTicketItemIvValidZoneContainer.setOnClickListener(BuyClickListener(this@BuyFragment, 3))
        }

        // Launched in the view model's scope, so loading the payment methods continues even after
        // this view is gone.
        viewModel.viewModelScope.launch(block = PaymentMethodsJob(viewModel, null))

        // The view model is shared with the activity and may still hold an amount from an earlier
        // sheet. refreshTotalPrice adds this amount to the tariff price.
        viewModel.additionalPrice = 0.0
        thirdLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BuyResultListener(this, 2))

        // The stops are flattened across the segments, dropping the first stop of every segment
        // after the first. Example: segments [A,B,C] and [C,D,E] give A,B,C,D,E.
        if (railConnection != null) {
            val connection = railConnection!!
            val twoWay = viewModel.isTwoWay(viewModel.selectedRoute?.contractId ?: -1)
            // every segment but the first drops its first stop
            val stops = connection.segment.flatMapIndexed { segmentIndex, segment ->
                segment.zendaVik.mapIndexed { stopIndex, stop ->
                    if (segmentIndex > 0 && stopIndex == 0) null else stop
                }
            }.filterNotNull()

            // Keeps only the intermediate stops by dropping both ends; for example, five stops
            // give three. The list must hold at least two stops, or subList throws.
            val subStops = stops.subList(1, stops.size - 1)
            // at most four intermediate stops are sent
            val stopParameters = buildList {
                // At most four intermediate stops are sent. Lists of up to four are sent whole,
                // and a list of five sends its first four. The index given to buildStopParameters
                // is the position in the selection, 0 to 3, not the original index.
                if (subStops.size < 5) {
                    subStops.forEachIndexed { index, stop ->
                        addAll(BuyViewModel.buildStopParameters(stop, index))
                    }
                } else {
                    when (subStops.size) {
                        5 -> {
                            subStops.subList(0, 4).forEachIndexed { index, stop ->
                                addAll(
                                    BuyViewModel.buildStopParameters(stop, index)
                                )
                            }
                        }

                        // Six or seven stops: indices 0, 1, 3 and 5 are kept, which is always four
                        // stops.
                        6, 7 -> {
                            val rangeAlternate = subStops.filterIndexed { index, _ ->
                                listOf(
                                    0,
                                    1,
                                    3,
                                    5
                                ).contains(index)
                            }
                            rangeAlternate.forEachIndexed { index, stop ->
                                addAll(BuyViewModel.buildStopParameters(stop, index))
                            }
                        }

                        else -> {
                            // Eight or more stops: fraction is size / 4 in integer division. Every
                            // stop whose index + 1 is a multiple of fraction is kept, and the
                            // first four of those are used. Example: 10 stops give fraction 2 and
                            // indices 1, 3, 5, 7, 9, cut to 1, 3, 5, 7. 12 stops give 2, 5, 8, 11.
                            val fraction = subStops.size / 4
                            subStops.filterIndexed { index, _ -> (index + 1) % fraction == 0 }
                                .subList(0, 4).forEachIndexed { index, stop ->
                                    addAll(
                                        BuyViewModel.buildStopParameters(stop, index)
                                    )
                                }
                        }
                    }
                }
            }

            viewModel.stopParameters.addAll(stopParameters)

            // For two-way tickets, reStop1 is taken from the upper half of the list and reStop2
            // from index size % 2. Examples: 5 stops give indices 3 and 1; 4 stops give 2 and 0; 2
            // stops give 1 and 0; 1 stop gives 0 and 1, so only reStop1 is set.
            if (twoWay && subStops.isNotEmpty()) {
                val firstIndex = if (subStops.size == 1) 0 else subStops.size - subStops.size / 2

                if (firstIndex >= 0 && firstIndex < subStops.size) {
                    val stop = subStops[firstIndex]
                    viewModel.putParam("reStop1", stop.stopId.toString())
                    viewModel.putParam("reIBNR1", stop.ibnr)
                }

                // size - (size / 2) * 2 is the parity of the size, so this index is always 0 or 1.
                val secondIndex = subStops.size - subStops.size.floorDiv(2) * 2

                // Skipped when the index is out of range or equal to firstIndex, so the two
                // parameters never name the same stop.
                if (secondIndex >= 0 && secondIndex < subStops.size && firstIndex != secondIndex) {
                    val stop = subStops[secondIndex]
                    viewModel.putParam("reStop2", stop.stopId.toString())
                    viewModel.putParam("reIBNR2", stop.ibnr)
                }
            }
            // Each segment after the first contributes its first stop id, numbered from 1.
            // Example: three segments give tranStp1 and tranStp2.
            connection.segment.subList(1, connection.segment.size)
                .forEachIndexed { segmentIndex, segment ->
                    val stop = segment.zendaVik.firstOrNull()
                    if (stop != null) {
                        viewModel.putParam("tranStp${segmentIndex + 1}", stop.stopId.toString())
                    }
                }
            // The distance is divided by 1000 and truncated toward zero; for example, 12345
            // becomes "12".
            viewModel.putParam(
                "tarDista",
                connection.distance?.let { (it / 1000.0).toInt() }.toString()
            )
            // These use the first and last flattened stops, and firstOrNull gives null for an
            // empty list.
            viewModel.putParam("strtIBNR", stops.firstOrNull()?.ibnr)
            viewModel.putParam("stopIBNR", stops.lastOrNull()?.ibnr)
            val route = railConnection!!
            // first() and last() require at least one segment and at least one stop at each end,
            // or they throw NoSuchElementException.
            viewModel.zendaVikIds = Pair(
                route.segment.first().zendaVik.first().stopId.toString(),
                route.segment.last().zendaVik.last().stopId.toString()
            )
        } else {
            // Without a rail connection, the zones are loaded; ZonesJob does nothing for a missing
            // route or a route without zones.
            viewModel.viewModelScope.launch(block = ZonesJob(viewModel, viewModel.selectedRoute, null))
        }

        // The contract job runs for both kinds of sale. It receives the rail connection so it can
        // build descriptions from the product code.
        viewModel.viewModelScope.launch(
            block = TariffsJob(viewModel.selectedRoute, viewModel, railConnection, null)
        )

        // A zone sale needs a client account. If the contract has no passenger type named
        // "Bearer", TARIFF_SUCCESS is posted right away, before the passengers job starts. Without
        // an account, only an error is logged and no passengers are loaded.
        if (railConnection == null) {
            val contractId = viewModel.selectedRoute?.contractId ?: -1
            val discount = skupDiscount
            val requireDiscount = skupRequireDiscount
            val clientAccountId = viewModel.account.clientAccountId()
            if (clientAccountId != null) {
                val hasBearer = viewModel.productRepository.passengerTypes(contractId)
                    .any { it.name == "Bearer" }
                if (!hasBearer) {
                    viewModel.events.value =
                        ConsumableValue(ActionMessage(BuyViewModel.BuyEvent.TARIFF_SUCCESS, null))
                }
                viewModel.viewModelScope.launch(
                    block = PassengersJob(viewModel, clientAccountId, contractId, discount, requireDiscount, null)
                )
            } else {
                viewModel.logger.error("getExtendedPassengers clientAccountId is null", null)
            }
        } else {
            // Missing station ids become -1. Non-numeric ids make Integer.parseInt throw
            // NumberFormatException. These dao reads run directly in onViewCreated, before the
            // observers below are registered.
            val contractId = viewModel.selectedRoute?.contractId ?: -1
            val startStation = viewModel.selectedRoute?.startStationId?.let { Integer.parseInt(it) } ?: -1
            val endStation = viewModel.selectedRoute?.endStationId?.let { Integer.parseInt(it) } ?: -1
            val tariffs = viewModel.productRepository.dao.tariffs(contractId, startStation, endStation)
            val zoneCount = viewModel.productRepository.dao.zoneCount(contractId, startStation, endStation)
            // one tariff per profile it can be bought for
            val railTariffs = ArrayList<TariffEntity>()
            if (tariffs != null) {
                // Each tariff is expanded into one copy per profile of its profile group, and each
                // copy carries that profile's id, name and code. Example: a group with three
                // profiles gives three entries. A tariff with no profiles is added once as it is.
                // Every entry gets the same zoneCount.
                for (tariff in tariffs) {
                    val profiles = viewModel.productRepository.dao.profiles(tariff.profileGroupId ?: -1)
                    if (profiles != null && profiles.isNotEmpty()) {
                        for (profile in profiles) {
                            val profileTariff = tariff.copy()
                            profileTariff.profileId = profile.id
                            profileTariff.profileName = profile.name
                            profileTariff.profileCode = profile.code
                            profileTariff.zoneCount = zoneCount
                            railTariffs.add(profileTariff)
                        }
                    } else {
                        tariff.zoneCount = zoneCount
                        railTariffs.add(tariff)
                    }
                }
            }
            // Set before BuyEventObserver is registered further down, so delivering this event
            // depends on events keeping its latest value until that observer attaches.
            viewModel.events.value = ConsumableValue(
                ActionMessage(BuyViewModel.BuyEvent.RAIL_TARIFF_SUCCESS, Pair(railTariffs, zoneCount))
            )
        }

        // The timer state and wallet balance are observed with the fragment itself as owner, so
        // they outlive the view. The other observers use viewLifecycleOwner and stop with the
        // view.
        viewModel.timers.state("count_down_ticket_page_timeout").observeNonNull(this, TimeoutObserver(this))
        viewModel.tariffs.observeEvent(viewLifecycleOwner, TariffsObserver(this))
        viewModel.events.observeEvent(viewLifecycleOwner, BuyEventObserver(this))
        viewModel.waitingStatusState.observeEvent(viewLifecycleOwner, DefaultTariffObserver(this))
        viewModel.blikAliasState.observeEvent(viewLifecycleOwner, PickDateEventHandler(this))
        viewModel.paymentEvents.observeEvent(viewLifecycleOwner, PaymentEventObserver(this))
        viewModel.walletBalance.observeNonNull(this, BalanceObserver(this))
        viewModel.zones.observeEvent(viewLifecycleOwner, ZonesObserver(this))

        viewLifecycleOwner.lifecycleScope.launch(block = ButtonRefreshJob(this, null))

        // Sets the root height to the full physical screen height from the system resources, so
        // the expanded sheet fills the screen.
        val root = binding!!.root
        val params = root.layoutParams
        params.height = Resources.getSystem().displayMetrics.heightPixels
        root.layoutParams = params
    }

    /**
     * Does nothing when no route is selected. Otherwise it shows the loading view, cancels the
     * page countdown and builds the transaction parameters from vehicleCode and tripData. The BLIK
     * job runs in the view model's scope, so it outlives this view.
     */
    override fun onCodeReady(blik: String) {
        val product = viewModel.selectedRoute
        if (product != null) {
            showPaymentLoading()
            viewModel.timers.cancel("count_down_ticket_page_timeout")
            val params = viewModel.transactionParams(vehicleCode, tripData)
            viewModel.viewModelScope.launch(block = BlikPaymentJob(viewModel, product, blik, params, null))
        }
    }

    /**
     * Same flow as onCodeReady, but it pays with a saved BLIK alias instead of a typed code.
     */
    override fun onAliasSelected(alias: BlikAliasesResponseV1.Pair) {
        val product = viewModel.selectedRoute
        if (product != null) {
            showPaymentLoading()
            viewModel.timers.cancel("count_down_ticket_page_timeout")
            val params = viewModel.transactionParams(vehicleCode, tripData)
            viewModel.viewModelScope.launch(block = AliasPaymentJob(null, alias, product, params, viewModel))
        }
    }

    /**
     * Only results that do not come from BLIK reset the swipe button to unchecked and restore its
     * text with the price.
     */
    override fun onResult(fromBlik: Boolean) {
        if (!fromBlik) {
            binding!!.buyTicketBtBuy.setChecked(false)
            binding!!.buyTicketBtBuy.setText(viewModel.buyButtonText)
        }
    }

    /**
     * Opens fully expanded and cannot be dragged. Together with isCancelable = false from
     * onAttach, the sheet cannot be swiped or tapped away and closes only from code.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
        return dialog
    }

    /**
     * pickedDate lives in the shared view model, so it is cleared here to make the next
     * showDatePicker start from now.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.pickedDate = null
    }

    /**
     * Two formats come from the same calendar time: a display text with day, month, year and
     * minutes, and an ISO text with the zone offset, which is the one kept for the request.
     */
    override fun onDateSelected(calendar: Calendar) {
        viewModel.validFromText =
            viewModel.dateFormatter.format(
                "dd-MM-yyyy HH:mm",
                calendar.time
            )
        viewModel.validFromIso =
            viewModel.dateFormatter.format("yyyy-MM-dd'T'HH:mm:ssZZZZZ", calendar.time)
        binding!!.buyTicketItemTvValidFrom.text = viewModel.validFromText
    }

    /**
     * The callback does not suspend, so the quantity job is launched in the view's scope.
     */
    override fun onQuantitiesChanged(quantity: ArrayList<Int>) {
        viewLifecycleOwner.lifecycleScope.launch(block = QuantityChangeJob(quantity, null, this))
    }

    /**
     * Only request code 69 is handled, and this path carries Google Pay data. On OK with data,
     * GooglePayJob runs for the selected route; with no data or no route, nothing happens. A
     * cancel restores the form. An error only logs the status code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 69) {
            when (resultCode) {
                Activity.RESULT_OK -> if (data != null) {
                    val paymentData = PaymentData.getFromIntent(data)
                    if (paymentData != null) {
                        val product = viewModel.selectedRoute
                        if (product != null) {
                            val params = viewModel.transactionParams(vehicleCode, tripData)
                            viewModel.viewModelScope.launch(
                                block = GooglePayJob(viewModel, product, params, paymentData, null)
                            )
                        }
                    }
                }
                Activity.RESULT_CANCELED -> showForm()
                AutoResolveHelper.RESULT_ERROR -> {
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    if (status != null) {
                        viewModel.logError("Payment error code: " + status.statusCode)
                    }
                }
            }
        }
    }

    /**
     * There are three outcomes. Debt shows the banner with the debt text and disables the button.
     * No funds shows the banner and disables the button. Otherwise the banner is hidden and the
     * button follows validAllConditions, which runs both checks again.
     */
    suspend fun checkWalletBalance() {
        val b = binding!!
        if (checkDebtCondition()) {
            b.buyTicketLlNoFunds.visibility = View.VISIBLE
            b.buyTicketTvNoFunds.text = getString(R.string.buy_ticket_in_debt)
            b.buyTicketBtBuy.setButtonEnabled(false)
            // Only pay method 5 marks its info line in the error color when in debt; the other
            // methods keep the black_header color.
            if (payMethod.id == 5) {
                b.buyTicketPayTypeAdditionalInfo.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.color_error_600)
                )
            } else context?.let {
                binding!!.buyTicketPayTypeAdditionalInfo.setTextColor(
                    it.getColor(R.color.black_header)
                )
            }
        } else if (checkNoFundsCondition()) {
            b.buyTicketLlNoFunds.visibility = View.VISIBLE
            b.buyTicketBtBuy.setButtonEnabled(false)
            context?.let {
                binding!!.buyTicketPayTypeAdditionalInfo.setTextColor(
                    it.getColor(R.color.black_header)
                )
            }
        } else {
            if (payMethod.id != 5) {
                b.buyTicketLlNoFunds.visibility = View.GONE
                b.buyTicketBtBuy.setButtonEnabled(validAllConditions())
                context?.let {
                    b.buyTicketPayTypeAdditionalInfo.setTextColor(
                        it.getColor(R.color.black_header)
                    )
                }
            } else {
                b.buyTicketLlNoFunds.visibility = View.GONE
                b.buyTicketBtBuy.setButtonEnabled(validAllConditions())
                context?.let {
                    b.buyTicketPayTypeAdditionalInfo.setTextColor(
                        it.getColor(R.color.black_header)
                    )
                }
            }
        }
        // For pay method 5, once the balance is loaded, the info line shows the wallet balance,
        // replacing the method's own info text.
        val balance = viewModel.walletBalance.value
        if (payMethod.id == 5 && balance != null) {
            b.buyTicketPayTypeAdditionalInfo.visibility = View.VISIBLE
            b.buyTicketPayTypeAdditionalInfo.text =
                StringBuilder().append(DateTimeUtils.formatPrice(balance))
                    .append(" zł").toString()
        }
    }

    /**
     * Reverses showPaymentLoading and also resets the swipe handle's opacity and checked state, so
     * the button can be swiped again.
     */
    fun showForm() {
        with(binding!!) {
            buyTicketFormContainer.visibility = View.VISIBLE
            buyTicketBtBuy.visibility = View.VISIBLE
            buyTicketPayTypeCl.visibility = View.VISIBLE
            loadingView.root.visibility = View.GONE
            buyTicketBtBuy.binding.swipeHandle.alpha = 1F
            buyTicketBtBuy.setChecked(false)
        }
    }

    /**
     * Set on attach so that back presses and outside touches do not dismiss the sheet.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isCancelable = false
    }

    /**
     * The keys match those written by newInstance. The product goes into the activity-scoped view
     * model rather than a field, so this sheet and the other users of that view model see the same
     * selected route.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.selectedRoute = getParcelableCompat(it, "ProductEntity", ProductEntity::class.java)
            railConnection = it.getParcelable<RailConnection>("railConnection")
            pickLineManual = it.getBoolean("pickLineManual")
            tripData = it.getParcelable<TripData>("tripData")
            vehicleCode = it.getString("vehicleCode")
            callContext = it.getSerializable("callContext") as CallContext
            skupDiscount = it.getBoolean("skupDiscount")
            skupRequireDiscount = it.getBoolean("skupRequireDiscount")
            viewModel.offlineVehiclePositionData =
                it.getParcelable<OfflineVehiclepositionData>("offlineVehiclepositionData")
        }
    }

    /**
     * The form is restored before the failure sheet opens, so closing that sheet shows the form
     * again. PaymentErrorAction, set after show, receives isUptakePrice and decides what closing
     * the sheet does.
     */
    fun showPaymentError(isUptakePrice: Boolean?) {
        showForm()
        val sheet = CymeRenFragment.newInstance(
            title = getString(R.string.transaction_error_title),
            description = getString(R.string.transaction_error_message),
            state = ProgressState.FAIL
        )
        sheet.show(parentFragmentManager, "BottomCymeRen")
        sheet.onClose = PaymentErrorAction(isUptakePrice, this, sheet)
    }

    /**
     * Inflates without a parent and builds BuyFragmentBinding by hand. Every id must exist in
     * fragment_buy, or requiredView throws with that resource's name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_buy, null, false)

        // Every view of the layout is required; the first missing one fails the binding
        fun <T : View> requiredView(parent: View, id: Int): T =
            ViewBindings.findChildViewById(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val buyTicketBtBuy = requiredView<SwipeButton>(view, R.id.buy_ticket_bt_buy)
        val ticketDetailsView = requiredView<View>(view, R.id.buy_ticket_cl_ticket_details)
        val ticketDetailsBack = requiredView<ImageButton>(ticketDetailsView, R.id.buy_ticket_details_ib_back)
        val ticketDetailsDescription =
            requiredView<TextView>(ticketDetailsView, R.id.buy_ticket_details_tv_description)
        val ticketDetailsHeader = requiredView<TextView>(ticketDetailsView, R.id.buy_ticket_details_tv_header)
        val buyTicketClTicketDetails = IncludeBinding(
            ticketDetailsView as ConstraintLayout,
            ticketDetailsBack,
            ticketDetailsDescription,
            ticketDetailsHeader,
            16
        )
        val buyTicketClTicketInfo = requiredView<ConstraintLayout>(view, R.id.buy_ticket_cl_ticket_info)
        // Looked up only so that a missing view fails early; the result is not kept in the
        // binding.
        requiredView<ConstraintLayout>(view, R.id.buy_ticket_footer)
        val buyTicketFormContainer = requiredView<NestedScrollView>(view, R.id.buy_ticket_form_container)
        val buyTicketIbClose = requiredView<ImageButton>(view, R.id.buy_ticket_ib_close)
        val buyTicketItemClCompany = requiredView<ConstraintLayout>(view, R.id.buy_ticket_item_cl_company)
        val buyTicketItemClDirection = requiredView<ConstraintLayout>(view, R.id.buy_ticket_item_cl_direction)
        val buyTicketItemClRoute = requiredView<ConstraintLayout>(view, R.id.buy_ticket_item_cl_route)
        requiredView<ImageView>(view, R.id.buy_ticket_item_iv_arrow_tariff)
        requiredView<ImageView>(view, R.id.buy_ticket_item_iv_arrow_zone)
        requiredView<ImageView>(view, R.id.buy_ticket_item_iv_company)
        val buyTicketItemIvDirection = requiredView<ImageView>(view, R.id.buy_ticket_item_iv_direction)
        val buyTicketItemIvLineContainer =
            requiredView<ConstraintLayout>(view, R.id.buy_ticket_item_iv_line_container)
        requiredView<ImageView>(view, R.id.buy_ticket_item_iv_line_from)
        requiredView<ImageView>(view, R.id.buy_ticket_item_iv_route)
        requiredView<ImageView>(view, R.id.buy_ticket_item_iv_tariff)
        val buyTicketItemIvValidFrom = requiredView<ImageView>(view, R.id.buy_ticket_item_iv_valid_from)
        val buyTicketItemIvValidFromArrow = requiredView<ImageView>(view, R.id.buy_ticket_item_iv_valid_from_arrow)
        val buyTicketItemIvValidFromContainer =
            requiredView<ConstraintLayout>(view, R.id.buy_ticket_item_iv_valid_from_container)
        val buyTicketItemIvValidTariffContainer =
            requiredView<ConstraintLayout>(view, R.id.buy_ticket_item_iv_valid_tariff_container)
        val buyTicketItemIvValidZoneContainer =
            requiredView<ConstraintLayout>(view, R.id.buy_ticket_item_iv_valid_zone_container)
        requiredView<ImageView>(view, R.id.buy_ticket_item_iv_zone)
        val buyTicketItemTvDirection = requiredView<TextView>(view, R.id.buy_ticket_item_tv_direction)
        requiredView<TextView>(view, R.id.buy_ticket_item_tv_direction_title)
        requiredView<TextView>(view, R.id.buy_ticket_item_tv_from)
        val buyTicketItemTvFromValue = requiredView<TextView>(view, R.id.buy_ticket_item_tv_from_value)
        val buyTicketItemTvLine = requiredView<TextView>(view, R.id.buy_ticket_item_tv_line)
        val buyTicketItemTvLineCaption = requiredView<TextView>(view, R.id.buy_ticket_item_tv_line_caption)
        requiredView<TextView>(view, R.id.buy_ticket_item_tv_route_title)
        val buyTicketItemTvTariff = requiredView<TextView>(view, R.id.buy_ticket_item_tv_tariff)
        val buyTicketItemTvTariffPrice = requiredView<TextView>(view, R.id.buy_ticket_item_tv_tariff_price)
        requiredView<TextView>(view, R.id.buy_ticket_item_tv_through)
        val buyTicketItemTvThroughValue = requiredView<TextView>(view, R.id.buy_ticket_item_tv_through_value)
        requiredView<TextView>(view, R.id.buy_ticket_item_tv_to)
        val buyTicketItemTvToValue = requiredView<TextView>(view, R.id.buy_ticket_item_tv_to_value)
        val buyTicketItemTvValidFrom = requiredView<TextView>(view, R.id.buy_ticket_item_tv_valid_from)
        val buyTicketItemTvValidFromTitle = requiredView<TextView>(view, R.id.buy_ticket_item_tv_valid_from_title)
        val buyTicketItemTvZone = requiredView<TextView>(view, R.id.buy_ticket_item_tv_zone)
        val buyTicketIvDetails = requiredView<ImageView>(view, R.id.buy_ticket_iv_details)
        requiredView<ImageView>(view, R.id.buy_ticket_iv_icon)
        requiredView<ImageView>(view, R.id.buy_ticket_iv_warning)
        requiredView<LinearLayout>(view, R.id.buy_ticket_ll_desc)
        val buyTicketLlNoFunds = requiredView<LinearLayout>(view, R.id.buy_ticket_ll_no_funds)
        val buyTicketPayTypeAdditionalInfo =
            requiredView<TextView>(view, R.id.buy_ticket_pay_type_additional_info)
        val buyTicketPayTypeCl = requiredView<ConstraintLayout>(view, R.id.buy_ticket_pay_type_cl)
        val buyTicketPayTypeIv = requiredView<ImageView>(view, R.id.buy_ticket_pay_type_iv)
        requiredView<ImageView>(view, R.id.buy_ticket_pay_type_refresh)
        val buyTicketTvDescription = requiredView<TextView>(view, R.id.buy_ticket_tv_description)
        val buyTicketTvHeader = requiredView<TextView>(view, R.id.buy_ticket_tv_header)
        val buyTicketTvNoFunds = requiredView<TextView>(view, R.id.buy_ticket_tv_no_funds)
        val buyTicketTvPrice = requiredView<TextView>(view, R.id.buy_ticket_tv_price)
        val buyTripCountDownLabel = requiredView<TextView>(view, R.id.buy_trip_count_down_label)
        val buyTripNewTripTitle = requiredView<TextView>(view, R.id.buy_trip_new_trip_title)
        val cardDetailsTvCompany = requiredView<TextView>(view, R.id.card_details_tv_company)
        requiredView<TextView>(view, R.id.card_details_tv_description)
        requiredView<ImageView>(view, R.id.imageView17)
        requiredView<LinearLayout>(view, R.id.linearLayout3)
        // The loading and no-wifi includes are wrapped by IncludeBinding helpers; showForm and
        // showPaymentLoading toggle loadingView.
        val loadingView = IncludeBinding.bindLoadingView(requiredView<View>(view, R.id.loading_view))
        val noWifiBar = IncludeBinding.bindNoWifiBar(requiredView<View>(view, R.id.no_wifi_bar))
        val skupOtherTicketsRecycler = requiredView<RecyclerView>(view, R.id.skup_other_tickets_recycler)
        val skupOtherTicketsSection = requiredView<LinearLayout>(view, R.id.skup_other_tickets_section)
        requiredView<TextView>(view, R.id.textView)
        val ticketDetails = requiredView<TextView>(view, R.id.ticket_details)
        val warningBanner = requiredView<ConstraintLayout>(view, R.id.warning_banner)
        requiredView<ImageView>(view, R.id.warning_banner_icon)

        // The root of fragment_buy must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        // The arguments are positional and must follow the order of the BuyFragmentBinding
        // constructor.
        binding = BuyFragmentBinding(
            root,
            buyTicketBtBuy, buyTicketClTicketDetails, buyTicketClTicketInfo, buyTicketFormContainer, buyTicketIbClose,
            buyTicketItemClCompany, buyTicketItemClDirection, buyTicketItemClRoute, buyTicketItemIvDirection,
            buyTicketItemIvLineContainer, buyTicketItemIvValidFrom, buyTicketItemIvValidFromArrow,
            buyTicketItemIvValidFromContainer, buyTicketItemIvValidTariffContainer,
            buyTicketItemIvValidZoneContainer, buyTicketItemTvDirection, buyTicketItemTvFromValue,
            buyTicketItemTvLine, buyTicketItemTvLineCaption, buyTicketItemTvTariff, buyTicketItemTvTariffPrice,
            buyTicketItemTvThroughValue, buyTicketItemTvToValue, buyTicketItemTvValidFrom,
            buyTicketItemTvValidFromTitle, buyTicketItemTvZone, buyTicketIvDetails, buyTicketLlNoFunds,
            buyTicketPayTypeAdditionalInfo, buyTicketPayTypeCl, buyTicketPayTypeIv, buyTicketTvDescription,
            buyTicketTvHeader, buyTicketTvNoFunds, buyTicketTvPrice, buyTripCountDownLabel, buyTripNewTripTitle,
            cardDetailsTvCompany, loadingView, noWifiBar, skupOtherTicketsRecycler, skupOtherTicketsSection,
            ticketDetails, warningBanner
        )
        return root
    }

    /**
     * Shows the purchase as successful; pay method 5 also refreshes the wallet.
     */
    /** The payment form reported success (BuyResultListener kind 1): the success state is shown. */
    /** TRANS_DONE: the ticket is paid (the page timeout no longer applies), then the success view. */
    fun onPaymentSuccess() {
        viewModel.alreadyPaid = true
        showPaymentSuccess()
    }

    /**
     * For pay method 5, a wallet refresh is launched for the route's product (0 without a route).
     * The form is restored under the success sheet, and closing that sheet runs closeAfterSuccess,
     * which finishes the activity.
     */
    fun showPaymentSuccess() {
        if (payMethod.id == 5) {
            val productId = viewModel.selectedRoute?.productId ?: 0
            viewModel.viewModelScope.launch(block = WalletRefreshJob(viewModel, productId, null))
        }

        showForm()
        val sheet = CymeRenFragment.newInstance(
            description = if (payMethod.id == 6) getString(R.string.google_payment_success) else null,
            state = ProgressState.SUCCESS
        )
        sheet.show(parentFragmentManager, "BottomCymeRen")
        sheet.onClose = { closeAfterSuccess() }
    }

    /**
     * With more than one alias, the user picks one in a dialog. Otherwise the only alias pays at
     * once. The list must not be empty, because first() throws on an empty list.
     */
    fun showBlikAliasesOrPay() {
        if (viewModel.blikAliases.size > 1) {
            BlikAliasesDialogFragment(this, viewModel.blikAliases).show(parentFragmentManager, "BlikAliasesDialogFragment")
        } else {
            onAliasSelected(viewModel.blikAliases.first())
        }
    }

    /**
     * The swipe button is released while the binding still exists; the binding is then set to null
     * for the window until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.buyTicketBtBuy.release()
        binding = null
    }

    /**
     * A null name leaves the line, lineId and button unchanged. A non-numeric id is stored as a
     * null lineId. The text color moves from the error color set in applyContractVisibility to
     * text_description, and the button is re-validated.
     */
    suspend fun setLine(lineId: String?, lineName: String?, direction: String?) {
        if (lineName != null) {
            viewModel.lineId.value = lineId?.toIntOrNull()
            viewModel.lineDirection = direction
            binding!!.buyTicketItemTvLine.text = lineName
            context?.let {
                val color = it.getColor(R.color.text_description)
                binding!!.buyTicketItemTvLine.setTextColor(color)
            }
            binding!!.buyTicketBtBuy.setButtonEnabled(validAllConditions())
        }
    }

    /**
     * Hides the form and shows the payment in progress.
     */
    fun showPaymentLoading() {
        with(binding!!) {
            // The waiting text is set on each call, before the form is hidden and the loading view
            // shown.
            loadingView.tertiaryView.text = resources.getText(
                R.string.sale_ticket_pay_waiting
            )
            buyTicketFormContainer.visibility = View.GONE
            buyTicketBtBuy.visibility = View.GONE
            buyTicketPayTypeCl.visibility = View.GONE
            loadingView.root.visibility = View.VISIBLE
        }
    }

    /**
     * Recounts the total price and shows it on the buy button.
     *
     * @param updateTicket also shows the price in the ticket price fields
     * @param updateDiscount passed on to the buy button update
     */
    suspend fun refreshTotalPrice(updateTicket: Boolean, updateDiscount: Boolean) {
        // The product type is "" without a route. Type code 1 takes the price of the selected
        // tariff. Any other code looks the tariff up by contract (-1 fallback) and
        // selectedTariffId (0 fallback). A missing price counts as 0.
        val productType = viewModel.selectedRoute?.productType ?: ""
        val typeCode = viewModel.productTypes.typeCode(productType)
        val price: Int? = if (typeCode == 1) {
            viewModel.selectedTariff?.price
        } else {
            viewModel.productRepository.findTariff(
                viewModel.selectedRoute?.contractId ?: -1,
                viewModel.selectedTariffId ?: 0
            )?.price
        }

        // The total is additionalPrice plus the tariff price; for example, 0.0 plus 450 gives
        // 450.0, formatted as 450 with the price symbol.
        viewModel.totalPrice = viewModel.additionalPrice + (price ?: 0)

        val formattedPrice = DateTimeUtils.formatPrice(
            viewModel.totalPrice.toInt(),
            getString(R.string.sale_ticket_price_symbol)
        )
        viewModel.buyButtonText = getString(R.string.sale_tickets_btn_buy, formattedPrice)
        binding!!.buyTicketBtBuy.setText(viewModel.buyButtonText)
        binding!!.buyTicketBtBuy.update(
            viewLifecycleOwner.lifecycleScope,
            updateDiscount
        )
        if (updateTicket) {
            binding!!.buyTicketTvPrice.text = formattedPrice
            binding!!.buyTicketItemTvTariffPrice.text = formattedPrice
        }
        // The button was just re-enabled by update, so with wallet balance enabled the debt and
        // funds checks run again after it.
        if (viewModel.walletBalanceEnabled) checkWalletBalance()
    }


    /**
     * Gives the companion's updateRouteLabel access to this instance method.
     */
    private suspend fun updateRouteLabelInternal(zones: List<Zone>) = updateRouteLabel(zones)

    /**
     * Gives the companion's finishWithResult access to closeAfterSuccess.
     */
    private fun finishWithResultInternal() = closeAfterSuccess()

}
