/*
 * Shows a trip's purchasable offers and its multi-ticket options in two lists, and reacts to
 * view-model events with status bottom sheets. Arguments read in onCreate go into the view model
 * before bindUI and initObservers use its trip mode, trip data and network state. Filter events
 * and the initial call send DataFilters to applyFilters, which keeps the offer list in sync.
 * Choosing a multi-ticket shows a progress sheet, stops the page countdowns and starts the view
 * model. The view model's later success, error or already-valid event replaces that sheet.
 */
package app.cico.ticket

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.sale.buy.BuyFragment
import countdown.cancelCountDown
import countdown.cancelCountDowns
import dagger.hilt.android.AndroidEntryPoint
import app.filter2.DataFilters
import app.filter2.FilterState
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import livedata.observeNonNull
import offer.ClockSource
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.m2go.databinding.FragmentOtherTicketsBinding
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.other.OtherTicketsViewModel.Event
import price.fromCentsPrice
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.ticket.OtherTicket

/**
 * Listens to both lists: OtherTicketListener for the offer rows and MultiTicketListener for the
 * multi-ticket rows.
 */
@AndroidEntryPoint
class OtherTicketsFragment :
    BaseHiltFragment(),
    OtherTicketListener,
    MultiTicketListener {

    /**
     * Scoped to this fragment, so it outlives view recreation, which is why arguments are copied
     * into it once in onCreate.
     */
    val viewModel: OtherTicketsViewModel by viewModels()

    /**
     * Injected by Hilt; bindUI wires its listener and icon resolver before it is attached to the
     * offer recycler.
     */
    @Inject
    lateinit var adapter: OtherTicketAdapter
    /**
     * Built in bindUI, so it must not be touched before the view exists.
     */
    private lateinit var availableAdapter: MultiTicketAdapter
    private var _binding: FragmentOtherTicketsBinding? = null
    /**
     * Throws if read outside the span from bindContentView2 to onDestroyView, where _binding is
     * null.
     */
    private val binding: FragmentOtherTicketsBinding get() = _binding!!
    /**
     * Holds the progress sheet from the last multi-ticket click so each later status sheet can
     * dismiss it first.
     */
    private var cymeRen: CymeRenFragment? = null

    override fun bindContentView2(): View =
        FragmentOtherTicketsBinding.inflate(layoutInflater)
            .also { _binding = it }.root

    /**
     * Shows an offline notice for trip mode 2 or an offline warning sheet for mode 3, sets up both
     * recyclers, and starts the page-timeout countdown.
     */
    override fun bindUI() {
        adapter.listener = this@OtherTicketsFragment
        adapter.iconResolver = viewModel.iconResolver
        if (viewModel.tripMode == 2 && viewModel.networkState.isOffline)
            binding.tripOtherTicketsNoConnection.visibility = VISIBLE
        if (viewModel.tripMode == 3 && viewModel.networkState.isOffline) {
            // The comparison with false means a null arguments bundle shows no sheet, while a
            // missing key (default false) does.
            if (arguments?.getBoolean("cico_other_tickets_mode", false) == false) {
                CymeRenFragment.newInstance(
                    getString(R.string.cico_other_vehicle_rest_title),
                    getString(R.string.cico_other_vehicle_rest_message),
                    ProgressState.WARNING
                ).show(parentFragmentManager, "BottomCymeRen")
            }
        }

        with(binding) {
            cicoOtherTripRecycler.adapter = adapter
        }

        availableAdapter = MultiTicketAdapter(requireContext(), this@OtherTicketsFragment)
        with(binding.cicoOtherAvailableRecycler) {
            adapter = availableAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Starts hidden along with its title; only a non-empty SHOW_AVAILABLE_TICKETS event
            // makes them visible.
            visibility = GONE
        }
        binding.cicoOtherTvAvailableTitleSection.visibility = GONE
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the flow's first value; an empty flow gives a zero timeout.
            val timeOut = viewModel.ticketPageTimeout.firstOrNull() ?: 0L
            // Ticks every 1000 ms; onResume restarts this same named countdown.
            viewModel.countDownManager.start("count_down_ticket_page_timeout", timeOut, 1000L)
        }
    }

    override fun initObservers() {
        // Loads offers with no filters before any filter event arrives, so the list is filled on
        // first show.
        applyFilters(null)
        // Requests the multi-ticket list, whose answer comes back as a SHOW_AVAILABLE_TICKETS or
        // SHOW_NO_TICKET_AVAILABLE event.
        viewModel.availableTickets()
        viewModel.filterState.events.observeNonNull(viewLifecycleOwner) {
            val actionMessage = it.content
            when (actionMessage.action) {
                FilterState.FilterEvent.SET_FILTERS -> applyFilters(actionMessage.data as DataFilters)
                else -> {}
            }
        }
        viewModel.uiEvents.observeNonNull(viewLifecycleOwner) {
            when (it.content.action) {
                Event.SHOW_AVAILABLE_TICKETS -> {
                    // A payload that is null or not a List casts to null and takes the hidden
                    // branch below, the same as an empty list.
                    val ticketList = it.content.data as? List<OtherTicket>
                    if (ticketList.isNullOrEmpty()) {
                        binding.cicoOtherTvAvailableTitleSection.visibility = GONE
                        binding.cicoOtherAvailableRecycler.visibility = GONE
                        return@observeNonNull
                    }
                    binding.cicoOtherAvailableRecycler.visibility = VISIBLE
                    binding.cicoOtherTvAvailableTitleSection.visibility = VISIBLE
                    availableAdapter.replaceItems(ticketList)
                }
                Event.SHOW_NO_TICKET_AVAILABLE -> {
                    binding.cicoOtherAvailableRecycler.visibility = GONE
                    binding.cicoOtherTvAvailableTitleSection.visibility = GONE
                }
                Event.SET_OF_VALIDATION_ERROR -> {
                    // Removes the progress sheet shown by onMultiTicketClick before showing the
                    // result sheet.
                    cymeRen?.dismiss()
                    CymeRenFragment.newInstance(
                        getString(R.string.cico_other_set_of_val_error),
                        progressState = ProgressState.FAIL,
                        closeAfterMillis = 3000L
                    ).also {
                        it.show(parentFragmentManager, "BottomCymeRen")
                        // Assigns a no-argument lambda that calls invoke on a FinishOnError built
                        // with this fragment and the sheet.
                        it.onDestroyCallback = FinishOnError(this@OtherTicketsFragment, it).let { finish -> { finish.invoke() } }
                    }
                }
                Event.SHOW_SUCCESS -> {
                    cymeRen?.dismiss()
                    CymeRenFragment.newInstance(
                        getString(R.string.cico_other_success),
                        progressState = ProgressState.SUCCESS,
                        closeAfterMillis = 3000L
                    ).also {
                        it.show(parentFragmentManager, "BottomCymeRen")
                        // Same pattern as the error case but with FinishOnDismiss.
                        it.onDestroyCallback = FinishOnDismiss(this@OtherTicketsFragment, it).let { finish -> { finish.invoke() } }
                    }
                }
                Event.SHOW_ALREADY_VALID_TICKET ->{
                    cymeRen?.dismiss()
                    CymeRenFragment.newInstance(
                        getString(R.string.cico_qr_already_valid_title),
                        getString(R.string.cico_qr_already_valid_msg),
                        progressState = ProgressState.WARNING,
                        closeAfterMillis = 3000L
                    ).also {
                        it.show(parentFragmentManager, "BottomCymeRen")
                        // Same pattern with FinishOnCancel.
                        it.onDestroyCallback = FinishOnCancel(this@OtherTicketsFragment, it).let { finish -> { finish.invoke() } }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Observes offers for the given filters, keeps only operators the operator filter allows,
     * sorts them with the chained comparators and adds a formatted price.
     */
    private fun applyFilters(dataFilters: DataFilters?) {
        // Removes this fragment's observers from the LiveData returned for null filters before
        // observing the one for the new filters.
        viewModel.offers(null).removeObservers(this)
        // Observes with the fragment itself as owner, not viewLifecycleOwner.
        viewModel.offers(dataFilters).observe(this) { offers ->
            val price = requireContext().getString(R.string.sale_ticket_price_symbol)
            val filteredOffers = offers.filter {
                viewModel.operatorFilter.isAllowed(it.operatorId)
            }.sortedWith(
                TertiaryTicketComparator<ClockSource>(SecondaryTicketComparator<ClockSource>(PrimaryTicketComparator<ClockSource>()))
            ).map {
                // Offers with a null price get a null formattedPrice; others get the cents value
                // formatted with the currency symbol string.
                it.copy(formattedPrice = it.price?.fromCentsPrice(price))
            }
            adapter.replaceItems(filteredOffers)
        }
    }

    /**
     * Builds the buy sheet from the clicked offer, the trip data held in the view model and the
     * last filter event.
     */
    override fun onOtherTicketClick(clockSource: ClockSource) {
        viewModel.filterState.events.value.let {
            // joinToString uses a comma and space, so selecting exactly the one type "100" gives
            // "100", while "100" plus "200" gives "100, 200" and fails the check below.
            val ticketTypes = (it?.content?.data as? DataFilters)?.let { filters ->
                filters.selectedTypes?.joinToString()
            }
            // Only trip mode 2 counts as single.
            val isSingle = viewModel.tripMode == 2
            val buyTicket = {
                BuyFragment.newInstance(
                    clockSource,
                    null,
                    isSingle,
                    viewModel.tripData,
                    viewModel.vehicleCode,
                    BuyFragment.Mode.CICO,
                    ticketTypes == "100",
                    true,
                    viewModel.offlineValidData
                ).show(parentFragmentManager, "BuyFragment")
            }
            // The sheet opens only when the access guard allows it.
            if (viewModel.accessGuard.canProceed(false)) {
                buyTicket()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the child fragments
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onMultiTicketClick(ticket: OtherTicket?) {
        CymeRenFragment.newInstance().also {
            it.show(parentFragmentManager, "BottomCymeRen")
            cymeRen = it
        }
        // Stops the pending countdowns so none fires while the chosen ticket is being processed.
        viewModel.countDownManager.cancelCountDown("count_down_auto_start")
        viewModel.countDownManager.cancelCountDowns()
        viewModel.countDownManager.cancelCountDown("count_down_wallet_timeout")
        viewModel.countDownManager.cancelCountDown("count_down_ticket_page_timeout")
        // A null ticket or product yields the text "null" as lpType; a null tripData stays null.
        viewModel.tripData = viewModel.tripData?.copy(lpType = ticket?.product?.productId.toString())
        viewModel.start(viewModel.tripData, ticket?.product)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so tripMode is null only when there are no
        // arguments.
        viewModel.tripMode = arguments?.getInt("trip_mode")
        viewModel.tripData = arguments?.getParcelable("tripData")
        viewModel.vehicleCode = arguments?.getString("vehicleCode")
        viewModel.offlineValidData = arguments
            ?.getParcelable("offline_valid_data")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.countDownManager.resume("count_down_auto_start")
        // Restarts the page timeout that bindUI started, so returning to the screen gives it its
        // full length again.
        viewModel.countDownManager.restart("count_down_ticket_page_timeout")
    }

    /** The Java finish callbacks read this constant holder (their decompiled form). */
    companion object Factory {
        @JvmField
        val Companion: Int = 0
    }
}
