/*
 * Shows the auto-ticket page of a trip: the line, stop and direction taken from the tripData
 * argument, the wallet balance, an auto-start countdown and a swipe button for starting the trip
 * by hand. Three named timers in the view model's countDownRepository drive the page;
 * onViewCreated creates the auto-start timer, onPause holds all three and onResume resumes the
 * held ones. Helper coroutines get this fragment and run in the view or view model scope. A
 * confirmed swipe goes through notifyActivity, which stops the auto-start timer before asking
 * TripActivity to start the trip.
 */
package selmero

import tripsheet.TripCymeRenFragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.support.combineLiveData
import app.support.observeNonNull
import app.support.observeOnceForever
import app.transactions2.TripData
import app.trip.ui.TripMainFragment
import app.util.DateTimeUtils
import databinding.AutoTicketBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.TripActivity
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto.SelmeRoViewModel
import swipe.SwipeListener
import wallet.charge.WalletChargeFragment2

class SelmeRoFragment : InjectableFragment(), TripCymeRenFragment {

    companion object {
        const val NO_TRIP_MODE = 0
    }

    val viewModel by viewModels<SelmeRoViewModel>()

    /**
     * Set in bindContentView2 and cleared in onDestroyView; the !! uses elsewhere assume they run
     * while the view exists.
     */
    @JvmField
    var binding: AutoTicketBinding? = null

    /**
     * Compared with 1 in onViewCreated, where only that value launches the start coroutine.
     */
    var tripMode: Int? = null

    var tripData: TripData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // getInt returns 0 for a missing key, so a bundle without "trip_mode" gives
            // NO_TRIP_MODE rather than null.
            tripMode = getInt("trip_mode")
            tripData = getParcelable("tripData")
        }
    }

    override fun onPause() {
        super.onPause()
        // The auto-start countdown and the page and wallet timeouts are held while paused.
        viewModel.countDownRepository.pauseIfExists(
            "count_down_auto_start"
        )
        viewModel.countDownRepository.pauseIfExists(
            "count_down_ticket_page_timeout"
        )
        viewModel.countDownRepository.pauseIfExists(
            "count_down_wallet_timeout"
        )
    }

    override fun onResume() {
        super.onResume()
        // The auto-start countdown resumes only when auto-ticket is enabled. Only a timer held with
        // time left resumes: one never started (0 left, as getCountData makes it) would end at once.
        if (viewModel.selmeRoEnabled) resumeHeld("count_down_auto_start")
        resumeHeld("count_down_ticket_page_timeout")
        resumeHeld("count_down_wallet_timeout")
    }

    private fun resumeHeld(key: String) {
        // A timer that is not found counts as 0 left, so it is not resumed.
        if ((viewModel.countDownRepository.findTimer(key)?.leftTime ?: 0L) > 0L)
            viewModel.countDownRepository.resumeIfExists(key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is styled as disabled by hand, with its enabled background off, swipeState 4,
        // the disabled icon, a transparent thumb and a tinted background.
        with(binding!!.selmeRoSwipeButton) {
            setText(
                getString(R.string.cico_start_travel_manually)
            )
            // show the swipe button in its disabled state
            this.binding.swipeButtonBackground.isEnabled = false
            swipeState = 4
            this.binding.swipeButtonIcon.setImageResource(disabledIcon)
            this.binding.swipeButtonThumb.setBackgroundColor(0)
            val drawable = this.binding.swipeButtonBackground.drawable
            drawable.setTint(disabledColor())
            setOnSwipeActions(object : SwipeListener {
                override fun canConfirmSwipe(): Boolean {
                    // canConfirmSwipe must return a Boolean at once, so logging and notifyActivity
                    // run in a coroutine on the view lifecycle scope and are cancelled with the
                    // view.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.logEvent(
                            "cico_start_event", bundleOf(
                                "was_swiped" to "true",
                            )
                        )
                        notifyActivity()
                    }
                    return true
                }

                override fun onSwipeConfirmed() {
                }

                override fun onSwipeCancelled() {
                    (parentFragment as? TripMainFragment)?.setPagingEnabled(false)
                }

                override fun onSwipePressed() {
                    (parentFragment as? TripMainFragment)?.setPagingEnabled(true)
                }
            })
        }

        // Each non-null value of the auto-start count data starts a new countdown coroutine bound
        // to the view lifecycle.
        observeNonNull(
            viewModel.countDownRepository.getCountData("count_down_auto_start"),
            viewLifecycleOwner,
        ) {
            viewLifecycleOwner.lifecycleScope.launch {
                SelmeRoCountdownCoroutine(
                    it,
                    this@SelmeRoFragment,
                ).run()
            }
        }

        // Waits for the combined countdown seconds and wallet balance, then records the discount
        // and may launch the start flow.
        observeOnceForever(
            combineLiveData(
                viewModel.countDownSeconds,
                viewModel.walletRepository.getWalletBalance(),
            ),
        ) {
            viewModel.analytics.logEvent("cico_discount", bundleOf("data" to "$it"))
            // defaultAmount is a percentage of the ticket price used by checkWalletFunds; with no
            // value it is 100, so the full price is required.
            viewModel.defaultAmount = it.first ?: 100
            if (tripMode == 1)
                viewLifecycleOwner.lifecycleScope.launch {
                    SelmeRoStartCoroutine(
                        this@SelmeRoFragment
                    ).run()
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The delay is read in seconds and given in milliseconds with a 1000 ms tick, e.g. 5
            // becomes 5000 ms; a null delay gives 0.
            viewModel.countDownRepository.startTimer(
                "count_down_auto_start",
                (viewModel.autoStartDelay.value.first() ?: 0) * 1000L,
                1000,
            )
            // The timer is created paused. It runs while resumed only when auto-ticket is enabled.
            viewModel.countDownRepository.pauseIfExists("count_down_auto_start")
            // isResumed is checked because this coroutine may finish after onResume has run, and
            // onResume would then not have resumed the fresh timer.
            if (viewModel.selmeRoEnabled && isResumed) viewModel.countDownRepository.resumeIfExists(
                "count_down_auto_start"
            )
        }
    }

    override fun bindContentView2(): View {
        binding = AutoTicketBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun bindUI() {
        with(binding!!) {
            viewLifecycleOwner.lifecycleScope.launch {
                (viewModel.autoStartDelay.value.first() ?: 0).also {
                    with(selmeRoPb) {
                        max = it
                        progress = it
                    }
                    selmeRoTvCountdown.text = getString(R.string.sec, it.toString())
                }
                resources.getDrawable(
                    when {
                        // "T" selects the tram icon and "B" the trolleybus icon; any other kind,
                        // or no tripData, shows the bus icon.
                        tripData?.vehiKInd == "T" -> R.drawable.ic_vehi_details_tram
                        tripData?.vehiKInd == "B" -> R.drawable.ic_vehi_details_trolleybus
                        else -> R.drawable.ic_vehi_details_bus
                    },
                    null,
                ).also {
                    selmeRoIvVehicleType.setImageDrawable(it)
                }

                selmeRoTvLineNumber.text = tripData?.lineCode
                selmeRoTvStopName.text = tripData?.stopName
                selmeRoTvDirection.text = tripData?.routeDescription

            }
        }
    }

    override fun initViews() {
        with(viewModel) {
            // This coroutine runs in viewModelScope, so it is not cancelled when the view is
            // destroyed.
            viewModel.viewModelScope.launch {
                DiscountValueCoroutine(
                    this@with
                ).run()
            }
        }
        observeNonNull(viewModel.walletRepository.getWalletBalance(), viewLifecycleOwner) {
            // The balance is formatted by DateTimeUtils.formatPrice with "zł" appended, and only
            // while the fragment is added.
            if (isAdded) binding!!.selmeRoTvEPurseValue.text = "${DateTimeUtils.formatPrice(it)}zł"
        }
    }

    /** The loading state: the progress shows and the swipe button is off until the page is reset. */
    override fun showLoader() {
        binding?.run {
            selmeRoProgress.visibility = View.VISIBLE
            selmeRoSwipeButton.isEnabled = false
        }
    }

    /**
     * Unchecks the swipe button and animates it back to its start in the view lifecycle scope.
     */
    fun resetSwipeButton() {
        binding!!.selmeRoSwipeButton.isChecked = false
        binding!!.selmeRoSwipeButton.animateReset(viewLifecycleOwner.lifecycleScope, false)
    }

    suspend fun startWalletTimeout() {
        // An existing wallet timer is left as it is, so repeated calls don't restart it.
        if (!viewModel.countDownRepository.exists("count_down_wallet_timeout")) {
            // The timeout is in seconds, 60 by default, e.g. 60 gives a 60000 ms timer with 1000
            // ms ticks; a null value gives 0.
            val timeout = viewModel.paramsRepository.getParamInt("CICOWalletTimeOut", 60).first()
            viewModel.countDownRepository.startTimer(
                "count_down_wallet_timeout",
                (timeout ?: 0) * 1000L,
                1000L,
            )
        }
    }

    suspend fun showNoFundsDialog() {
        // The dialog text depends on debt: the in-debt message when the wallet is in debt,
        // otherwise the no-funds message; a null debt flag counts as not in debt.
        val inDebt = viewModel.walletRepository.isInDebt().first() ?: false
        val price = viewModel.ticketPrice.value.first() ?: 0
        // The dialog gets the current balance, and its callback gets this fragment and the ticket
        // price.
        WalletChargeFragment2(
            getString(if (inDebt) R.string.sale_ewallet_in_debt else R.string.sale_ewallet_no_funds),
            viewModel.walletRepository.getWalletBalance().value,
            WalletChargeCallback(this, price),
        ).show(parentFragmentManager, "WalletFragment")
    }

    suspend fun notifyActivity() {
        // Stopping the auto-start timer first keeps the countdown from firing once the trip has
        // been started. The trip starts only when the parent is a TripMainFragment inside a
        // TripActivity, and nothing happens otherwise.
        viewModel.countDownRepository.stopTimer("count_down_auto_start")
        (parentFragment as? TripMainFragment)?.let {
            (it.activity as? TripActivity)?.startTrip()
        }
    }

    // Reports whether the wallet balance covers the discounted ticket price
    suspend fun checkWalletFunds(callback: (suspend (Boolean) -> Unit)?) {
        // Payment methods other than the wallet skip the balance check and report true.
        if (!viewModel.paymentMethod.isWallet) {
            callback?.invoke(true)
            return
        }
        val price = viewModel.ticketPrice.value.first() ?: 0
        val balance = viewModel.walletRepository.getWalletBalance().value ?: 0
        // With price 400 and defaultAmount 50 the required amount is 200, so a balance of 250
        // reports true and 150 reports false; a missing balance or price counts as 0.
        callback?.invoke(balance >= price * viewModel.defaultAmount / 100)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation is cancelled while the binding still exists; binding!! throws if the view
        // was already torn down.
        binding!!.selmeRoSwipeButton.cancelAnimation()
        binding = null
    }

}
