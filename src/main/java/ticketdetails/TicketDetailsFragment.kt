package ticketdetails

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.core.content.ContextCompat
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.`val`.dmn.pojo.TripOfPassengerResponseV1
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel
import app.ui.binding2.FragmentTicketDetailsBinding
import app.zalrizo.HiltBaseFragment
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.support.observeWith
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epi.dmn.ProductResourceV2
import pl.fenteto.spo.mob.quamedex.ui.product_return.ProductReturnActivity
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel.ResultState
import quamedex.utils.ProductStatus
import swipe.SwipeListener
import ticketdetails.ProductReturnLauncher.launchProductReturn
import ticketdetails.TripCancelDialogCoroutine.showTripCancelDialog
import ticketdetails.UncheckedActionCoroutine.uncheckedAction
import ticketdetails.ValidationRefreshCoroutine.refreshValidation

/**
 * Ekran szczegółów biletu.
 */
class TicketDetailsFragment : HiltBaseFragment<FragmentTicketDetailsBinding, TicketDetailsViewModel>() {

    /**
     * Stateless singletons, so one instance serves as the no-op callback for each function shape.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    private object BooleanIgnoreConsumer : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) = Unit
    }

    private object TripIgnoreConsumer : (TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET) -> Unit {
        override fun invoke(p1: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET) = Unit
    }

    private object SetExpiredCoroutine {
        /**
         * Puts the screen in its ended look: swipe disabled, progress zeroed, vehicle icon and
         * label hidden, white ticket background, inactive logo.
         */
        internal suspend fun TicketDetailsFragment.setExpired() {
            binding.apply {
                swipeButton.disableButton()
                swipeButton.text = getString(R.string.inactive_travel)
                progressBar.progress = 0
                endText.text = getString(R.string.ticket_details_end)
                ticketDetailsIvVehicleType.visibility = View.GONE
                ticketDetailsClLabel.visibility = View.GONE
                rootLayout.setBackgroundResource(R.drawable.rounded_top_bs_cico_finished)
                ticketBackground.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                logoImage.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_inactive_small_logo)
                )
            }
        }
    }

    /**
     * Logs only; nothing is shown to the user.
     */
    private suspend fun TicketDetailsFragment.onCheckBlockedError() {
        viewModel.logError("viewModel.checkIsIdentifierIsBlocked() catch error")
    }

    /**
     * Uses the owner's default factory when it provides one, otherwise this fragment's. The owner
     * is resolved on each call.
     */
    private class ViewModelFactoryProducer(
        private val ownerProducer: OwnerProducer,
        private val fragment: Fragment
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = ownerProducer.invoke().run {
            (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    private class ViewModelStoreProducer(private val ownerProducer: OwnerProducer) : () -> ViewModelStore {
        /**
         * The cast always succeeds because every Fragment is a ViewModelStoreOwner.
         */
        override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }

    /**
     * Always returns the same fragment, so the store and factory come from it.
     */
    private class OwnerProducer(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /** The ticket shown (TicketDetailsBottomSheet's ARG_TICKET), read when the view is created. */
    var ticket: ProductResourceV2? = null

    /** The product the return screen is opened for: the shown ticket's id. */
    val productId: Int?
        get() = ticket?.productId

    /** The passenger's trip the screen follows; each newer copy replaces it (see updateTrip). */
    var trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET? = null

    /** The progress sheet shown while the trip is being ended; dismissed with the outcome. */
    var bottomSheet: CymeRenFragment? = null

    /** Whether the loader shows: a one-shot value, posted from any thread. */
    val loaderState = LoaderState()

    /**
     * What swiping the unchecked button starts. A host may set its own; otherwise the screen sets
     * it, when its view is created, to reload the passenger's trip under way.
     */
    var onStartAction: () -> Unit = NoOpAction

    /** Told each time the loader turns on or off (e.g. by the sheet hosting this screen). */
    var onLoaderChanged: (Boolean) -> Unit = BooleanIgnoreConsumer

    /** Told each newer copy of the trip the screen shows. */
    var onTripChanged: (TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET) -> Unit = TripIgnoreConsumer

    /**
     * Starts the ticket return screen (see launchProductReturn); its result comes back to
     * onReturnResult.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onReturnResult(it) }

    /**
     * Whether the location rounds (updateTripByLocation) run for the current view; cleared when
     * they stop (no fix, or the trip no longer under way) so a later trip starts them again.
     */
    internal var followsLocation = false

    /** The loader's state, as UncheckedActionCoroutine turns it on from a sheet's callback. */
    class LoaderState {
        val liveData = MutableLiveData<ConsumableValue<Boolean>>()
    }

    override fun initViews() {
        val args = arguments
        ticket = args?.getParcelable(TicketDetailsBottomSheet.ARG_TICKET)
        trip = args?.getParcelable(TicketDetailsBottomSheet.ARG_TRIP_OF_PASSENGER)
        followsLocation = false
        viewModel.logScreen("TicketDetailsFragment screen")
        if (onStartAction === NoOpAction) {
            onStartAction = { start() }
        }
        binding.returnTicket.visibility = View.GONE
        binding.returnTicket.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { launchProductReturn() }
        }
        binding.swipeButton.setOnSwipeActions(object : SwipeListener {
            /** From the unchecked state: runs the start action, the loader showing meanwhile. */
            override fun canConfirmSwipe(): Boolean {
                loaderState.liveData.value = ConsumableValue(true)
                onStartAction.invoke()
                return true
            }

            /** From the checked state (a trip under way): ends the trip. */
            override fun onSwipeConfirmed() {
                viewLifecycleOwner.lifecycleScope.launch { uncheckedAction() }
            }

            override fun onSwipePressed() = Unit

            override fun onSwipeCancelled() = Unit
        })
    }

    override fun initObservers() {
        viewModel.errorState.observeWith(viewLifecycleOwner) { onResult(it.value) }
        loaderState.liveData.observeWith(viewLifecycleOwner) { showLoader(it.value) }
        viewModel.qrBitmap.observe(viewLifecycleOwner) { binding.ticketDetailsIvQrCode.setImageBitmap(it) }
    }

    override fun bindViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            val shownTrip = trip
            if (shownTrip != null) showTripState(trip = shownTrip, refresh = false) else start()
        }
        viewLifecycleOwner.lifecycleScope.launch { GenerateQRCodeCoroutine(viewModel) }
        ticket?.let { shownTicket ->
            // The ticket's ride: its route direction and the stop the ticket starts at.
            viewLifecycleOwner.lifecycleScope.launch { checkDirection(viewModel, shownTicket) }
            viewLifecycleOwner.lifecycleScope.launch { ValidStopNameCoroutine(shownTicket, viewModel).run() }
            // The return link shows only while the ticket can be returned (isLoading).
            viewLifecycleOwner.lifecycleScope.launch { RefundBindCoroutine(this@TicketDetailsFragment).run() }
            viewLifecycleOwner.lifecycleScope.launch { canRefund(viewModel, shownTicket) }
        }
    }

    override fun onDestroyView() {
        followsLocation = false
        super.onDestroyView()
    }

    /**
     * Shows [trip]: a trip under way gets the checked button (swiping it back ends the trip), full
     * progress and the vehicle label; any other trip the ended look. [refresh] tells a newer copy
     * from the server; a first showing of a trip under way also starts following the passenger's
     * location. While the trip is being ended (the loading sheet is up) the button keeps its
     * swiped state.
     */
    suspend fun showTripState(trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET, refresh: Boolean) {
        this.trip = trip
        viewModel.trip = trip
        onTripChanged.invoke(trip)
        if (!viewModel.ticketUtils.isTripValid(trip)) {
            followsLocation = false
            with(SetExpiredCoroutine) { setExpired() }
            return
        }
        val ending = bottomSheet?.shownState == ProgressState.LOADING
        binding.apply {
            if (!ending) {
                swipeButton.text = getString(R.string.ticket_details_swipe_end_trip)
                swipeButton.isChecked = true
                swipeButton.animateLabel(viewLifecycleOwner.lifecycleScope, true)
            }
            progressBar.progress = progressBar.max
            endText.text = getString(R.string.ticket_details_in_journey)
            ticketDetailsIvVehicleType.visibility = View.VISIBLE
            ticketDetailsClLabel.visibility = View.VISIBLE
            rootLayout.setBackgroundResource(R.drawable.rounded_top_bs_details_trip)
        }
        if (!refresh && !followsLocation) {
            followsLocation = true
            viewModel.locationManager.requestLocation(onResult = LocationResultHandler(this, trip, LOCATION_INTERVAL_MILLIS))
        }
    }

    /**
     * Takes a newer position of the passenger on [trip]: stores [location] and, when [fetch], asks
     * the server for the trip's current copy, which comes back through errorState
     * (REFRESH_TRIP_SUCCESS or CANCELLED_TRIP_SUCCESS).
     */
    suspend fun updateTrip(
        trip: TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET,
        location: android.location.Location?,
        fetch: Boolean = true,
    ) {
        viewModel.location = location
        this.trip = trip
        viewModel.trip = trip
        if (fetch) {
            viewModel.refreshTrip(trip.startDateTime ?: "", trip)
        }
    }

    /**
     * Loads the passenger's trip under way and shows it. Without one, a ticket that is still usable
     * keeps its unchecked button (a swipe starts again); an ended ticket, or none, gets the ended look.
     */
    private fun start() {
        viewLifecycleOwner.lifecycleScope.launch {
            val activeTrip = try {
                withContext(viewModel.extraRepository) { viewModel.getActiveTrip() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.logError("TicketDetailsFragment, start error")
                loaderState.liveData.value = ConsumableValue(false)
                return@launch
            }
            loaderState.liveData.value = ConsumableValue(false)
            if (activeTrip != null) {
                showTripState(trip = activeTrip, refresh = false)
                return@launch
            }
            val shownTicket = ticket
            val status = if (shownTicket == null) ProductStatus.FINISHED else viewModel.productsUtils.getProductStatus(shownTicket)
            if (status == ProductStatus.FINISHED || status == ProductStatus.UNKNOWN) {
                with(SetExpiredCoroutine) { setExpired() }
            } else {
                binding.swipeButton.text = getString(R.string.ticket_details_swipe_start)
                binding.swipeButton.isChecked = false
                binding.swipeButton.animateLabel(viewLifecycleOwner.lifecycleScope, true)
                binding.progressBar.progress = binding.progressBar.max
                binding.endText.text = shownTicket?.productDescription
            }
        }
    }

    /** Acts on one result the view model posts on errorState. */
    private fun onResult(message: ActionMessage<ResultState>) {
        when (message.action) {
            ResultState.REFRESH_TRIP_SUCCESS -> (message.data as? TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET)?.let {
                viewLifecycleOwner.lifecycleScope.launch { refreshValidation(it) }
            }
            ResultState.CANCELLED_TRIP_SUCCESS -> (message.data as? TripOfPassengerResponseV1.Embedded.SPOTripOfPassengerGET)?.let {
                viewLifecycleOwner.lifecycleScope.launch { showTripCancelDialog(it) }
            }
            ResultState.ROUTE_DIRECTION -> binding.ticketDetailsTvDirection.text = message.data as? String
            ResultState.CURRENT_STOP_NAME -> binding.ticketDetailsTvStop.text = message.data as? String
            ResultState.CO_SUCCESS -> {
                // The trip is ended: the progress sheet says so, and the screen shows the ended trip.
                showOutcome(ProgressState.SUCCESS, getString(R.string.ticket_details_trip_ended), null)
                start()
            }
            ResultState.ERROR, ResultState.ERROR_TRY_AGAIN -> {
                // The trip goes on: the sheet tells the error and the screen shows the trip again.
                showOutcome(ProgressState.FAIL, getString(R.string.bottom_sheet_error_title), message.data as? String ?: getString(R.string.somthig_went_wrong))
                start()
            }
            else -> Unit
        }
    }

    /** Replaces the progress sheet, if any, with one telling the outcome. */
    private fun showOutcome(state: ProgressState, title: String, message: String?) {
        bottomSheet?.dismissAllowingStateLoss()
        bottomSheet = CymeRenFragment.CymeRenFactory.newInstance(title = title, message = message, progressState = state).also {
            it.show(childFragmentManager, "BottomCymeRen")
        }
    }

    /**
     * The state a sheet shows: taken from its arguments, since the sheet reads them into
     * progressState only once it is created.
     */
    private val CymeRenFragment.shownState: ProgressState
        get() = arguments?.getSerializable(CymeRenFragment.ARG_PROGRESS_STATE) as? ProgressState ?: progressState

    /** Shows or closes the loading sheet and tells onLoaderChanged. */
    private fun showLoader(visible: Boolean) {
        onLoaderChanged.invoke(visible)
        if (visible) {
            if (bottomSheet?.shownState != ProgressState.LOADING) {
                bottomSheet?.dismissAllowingStateLoss()
                bottomSheet = CymeRenFragment.CymeRenFactory.newInstance(progressState = ProgressState.LOADING).also {
                    it.show(childFragmentManager, "BottomCymeRen")
                }
            }
        } else if (bottomSheet?.shownState == ProgressState.LOADING) {
            bottomSheet?.dismissAllowingStateLoss()
            bottomSheet = null
        }
    }

    /**
     * The return screen's result: a confirmed return (RETURN_RESULT_KEY true) ends the ticket, so
     * the return link hides and the screen shows the ended look.
     */
    private fun onReturnResult(result: ActivityResult) {
        val returned = result.resultCode == Activity.RESULT_OK &&
            result.data?.getBooleanExtra(ProductReturnActivity.RETURN_RESULT_KEY, false) == true
        if (!returned || view == null) return
        viewModel.isLoading.value = false
        viewLifecycleOwner.lifecycleScope.launch { with(SetExpiredCoroutine) { setExpired() } }
    }

    companion object {
        /** The index the location rounds start from. */
        const val DEFAULT_INDEX = 0

        /** How long the screen waits between two positions of the passenger. */
        const val LOCATION_INTERVAL_MILLIS = 30_000L
    }
}
