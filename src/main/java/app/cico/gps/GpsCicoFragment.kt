/*
 * Drives a GPS check-in screen. A child page is chosen from the location permission and a step
 * number read from the arguments: the permission-granted page, the permission-denied page, or line
 * selection. The screen also shows the card or e-purse held in the activity-scoped model. A swipe
 * button alternates between two chained 20-second countdowns, one enabled and one blocked. A
 * confirmed swipe calls swipeOnCoroutine in the view lifecycle scope, and results come back
 * through gpsViewModel.messages. Each result shows a sheet that finishes the activity when hidden,
 * and a failure also resets the swipe and restarts the enabled phase.
 */
package app.cico.gps

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.CicoViewModel
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps.GpsCicoViewModel
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.sale.buy.BuyFragment
import databinding.FragmentGpsCicoBinding
import app.payment.methods.PaymentMethodDialogFragment
import app.line.select.SelectLineFragment
import menu.MenuNavigator
import app.line.select.LineEntryListener
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import swipe.SwipeListener
import utils.toPriceString
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Passed as this to the child pages, so a line typed into the line-selection page comes back
 * through onLineEntered.
 */
class GpsCicoFragment : HiltFragmentBaseOne(), LineEntryListener {

    /**
     * Scoped to this fragment, while cicoViewModel is scoped to the activity, so card choices made
     * in the payment dialog reach this screen through it.
     */
    private val gpsViewModel: GpsCicoViewModel by viewModels()
    val cicoViewModel: CicoViewModel by activityViewModels()
    /**
     * Progress sheet that is dismissed before any result sheet is shown; while it is null, there
     * is nothing to dismiss.
     */
    var bottomSheet: CymeRenFragment? = null

    /** The GPS check-in model, under the name the swipe step reads it by. */
    val gpsCicoViewModel: GpsCicoViewModel
        get() = gpsViewModel
    /**
     * Set in bindContentView2 and cleared in onDestroyView; every binding!! use relies on running
     * between those two calls.
     */
    var binding: FragmentGpsCicoBinding? = null

    @Inject
    lateinit var menuNavigator: MenuNavigator

    // The swipe button alternates between a 20 s enabled phase and a 20 s blocked phase
    private val enabledCountdown: CountDownTimer =
        object : CountDownTimer(20000L, 1000L) {

            // Seconds are rounded up for the label: 19 500 ms left gives 19 + 1 = 20s, and 500 ms
            // gives 0 + 1 = 1s.
            override fun onTick(millisUntilFinished: Long) {
                binding!!.gpsCicoSwipeButton.text =
                    getString(R.string.cico_gps_start_travel) + " (${(millisUntilFinished / 1000) + 1}s)"
            }

            // Starting the other timer here chains the two phases indefinitely until something
            // calls cancel.
            override fun onFinish() {
                blockedCountdown.start()
                binding!!.gpsCicoSwipeButton.text =
                    getString(R.string.cico_gps_start_travel_blocked) + " (20s)"
                binding!!.gpsCicoSwipeButton.isButtonEnabled = false
            }
        }

    private val blockedCountdown: CountDownTimer =
        object : CountDownTimer(20000L, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                binding!!.gpsCicoSwipeButton.text =
                    getString(R.string.cico_gps_start_travel_blocked) + " (${(millisUntilFinished / 1000) + 1}s)"
            }

            // Only this callback sets isButtonEnabled to true; calling enabledCountdown.start()
            // elsewhere changes the label only after its first tick.
            override fun onFinish() {
                enabledCountdown.start()
                binding!!.gpsCicoSwipeButton.text =
                    getString(R.string.cico_gps_start_travel) + " (20s)"
                binding!!.gpsCicoSwipeButton.isButtonEnabled = true
            }
        }

    /** The two swipe phases, for the route list that restarts the cycle when a route is chosen. */
    fun getEnabledCountdown(): CountDownTimer = enabledCountdown
    fun getBlockedCountdown(): CountDownTimer = blockedCountdown

    /**
     * The binding is stored before root is returned, so initObservers and initViews can use it.
     */
    override fun bindContentView2(): View {
        return FragmentGpsCicoBinding.inflate(layoutInflater).apply {
            binding = this
        }.root
    }

    override fun initObservers() {
        gpsViewModel.logScreen("GpsCicoFragment screen")

        val extras = arguments
        // If both flags are set, the second check runs last and step 3 wins.
        if (extras?.getBoolean("choose_line_key") == true) gpsViewModel.currentStep = 2
        if (extras?.getBoolean("pick_line_manual") == true) gpsViewModel.currentStep = 3

        val hasLocationPermission = gpsViewModel.permissionHelper.hasLocationPermission(requireContext())
        // The chosen child page depends on currentStep, so the steps must be set before this call.
        showPaymentFragment(if (hasLocationPermission) STR_GRANTED else STR_DENIED)

        binding!!.run {
            // The button starts unchecked and disabled, and it stays disabled until a blocked
            // phase finishes.
            gpsCicoSwipeButton.isChecked = false
            gpsCicoSwipeButton.isButtonEnabled = false
            gpsCicoSwipeButton.animateLabel(viewLifecycleOwner.lifecycleScope, false)
            gpsCicoSwipeButton.setOnSwipeActions(object : SwipeListener {
                // Returning true accepts the swipe at once; the check-in work runs asynchronously
                // and is cancelled if the view is destroyed.
                override fun canConfirmSwipe(): Boolean {
                    viewLifecycleOwner.lifecycleScope.launch {
                        swipeOnCoroutine()
                    }
                    return true
                }

                override fun onSwipePressed() {}
                override fun onSwipeConfirmed() {}
                override fun onSwipeCancelled() {}
            })

            gpsCicoClLabelPaymentMethod.setOnClickListener {
                // A coroutine is needed because building the card items suspends.
                viewLifecycleOwner.lifecycleScope.launch {
                    showPaymentMethods()
                }
            }
        }

        // The payment label is hidden on both line-selection steps.
        if (gpsViewModel.currentStep == 2 || gpsViewModel.currentStep == 3) {
            binding!!.cicoGpsPaymentTvLabel.visibility = View.GONE
        }
    }

    override fun initViews() {
        gpsViewModel.messages.observe(viewLifecycleOwner, Observer {
            if (it.successful) {
                bottomSheet?.dismiss()
                // On success the QR code blocker is switched off before the success sheet appears.
                gpsViewModel.qrCodeBlocker.isActive = false
                val sheet = CymeRenFragment.create(
                    state = ProgressState.SUCCESS,
                )
                sheet.show(
                    childFragmentManager,
                    "BottomCymeRen"
                )
                // Every result sheet closes the whole activity when it hides, so this screen does
                // not stay open after any reported outcome.
                sheet.onHideCallback =
                    { sheet.requireActivity().finish() }
            } else {
                // Two message codes map to localized texts, and the second also gets a description
                // and a 6000 ms auto-hide; any other message is shown as it arrives.
                if (it.message == "ERROR_PAYMENT_METHOD_INNO") {
                    bottomSheet?.dismiss()
                    val sheet = CymeRenFragment.create(
                        message = getString(R.string.cico_qr_change_payment_error),
                        state = ProgressState.FAIL,
                    )
                    sheet.show(
                        childFragmentManager,
                        "BottomCymeRen"
                    )
                    sheet.onHideCallback =
                        { sheet.requireActivity().finish() }
                } else if (it.message == "83A6301") {
                    bottomSheet?.dismiss()
                    val sheet = CymeRenFragment.create(
                        message = getString(R.string.cico_qr_billing_error),
                        description = getString(R.string.cico_qr_overdue_payment),
                        state = ProgressState.FAIL,
                        autoHideDelay = 6000L
                    )
                    sheet.show(
                        childFragmentManager,
                        "BottomCymeRen"
                    )
                    sheet.onHideCallback = { sheet.requireActivity().finish() }
                } else {
                    bottomSheet?.dismiss()
                    val sheet =
                        CymeRenFragment.create(message = it.message, state = ProgressState.FAIL)
                    sheet.show(
                        childFragmentManager,
                        "BottomCymeRen"
                    )
                    sheet.onHideCallback = { sheet.requireActivity().finish() }
                }

                with(binding!!) {
                    gpsCicoSwipeButton.isChecked = false
                }

                // The blocked timer is cancelled before the enabled one starts, so only one timer
                // drives the label.
                blockedCountdown.cancel()
                enabledCountdown.start()
            }
        })

        // An absent argument or one of another type casts to null, which is not TICKETS, so the
        // card observers are still attached.
        if (arguments?.getSerializable("call_context_key") as? BuyFragment.CallContext != BuyFragment.CallContext.TICKETS) {
            cicoViewModel.selectedCard.observe(viewLifecycleOwner, Observer {
                binding!!.run {
                    if (it != null) {
                        // The card layout is only made visible for the ECard type; for other
                        // types, only the image and number are refreshed.
                        if (cicoViewModel.selectedCardType.value == "ECard") {
                            gpsCicoPaymentClEPurse.visibility = View.GONE
                            gpsCicoPaymentClCard.visibility = View.VISIBLE
                        }
                        Glide.with(this@GpsCicoFragment).load(it.asset).into(gpsCicoPaymentIvCardType)
                        // Only the first space-separated chunk is shown, so "1234 5678" is
                        // displayed as "1234".
                        gpsCicoPaymentTvCardNumber.text = it.emvCardNumber.split(" ").firstOrNull() ?: it.emvCardNumber
                    }
                }
            })

            cicoViewModel.getBalance().observe(viewLifecycleOwner, Observer { balance ->
                balance?.let { binding!!.gpsCicoPaymentTvEPurseValue.text = getString(R.string.zloty, it.toPriceString()) }
            })

            cicoViewModel.selectedCardType.observe(viewLifecycleOwner, Observer { cardType ->
                binding!!.run {
                    if (cardType == "EPurse") {
                        gpsCicoPaymentClCard.visibility = View.GONE
                        gpsCicoPaymentClEPurse.visibility = View.VISIBLE
                        // The current balance is read directly because switching the type does not
                        // make the balance observer fire again.
                        cicoViewModel.getBalance().value?.let { gpsCicoPaymentTvEPurseValue.text = getString(R.string.zloty, it.toPriceString()) }
                    } else if (cardType == "ECard") {
                        // If no card has been selected yet, the visible layout is left unchanged.
                        val card = cicoViewModel.selectedCard.value ?: return@run
                        gpsCicoPaymentClEPurse.visibility = View.GONE
                        gpsCicoPaymentClCard.visibility = View.VISIBLE
                        Glide.with(this@GpsCicoFragment).load(card.asset).into(gpsCicoPaymentIvCardType)
                        gpsCicoPaymentTvCardNumber.text = card.emvCardNumber.split(" ").firstOrNull() ?: card.emvCardNumber
                    }
                }
            })
        }
        // This is called on each initViews, so it runs again whenever the view is recreated.
        gpsViewModel.markIntroConsentsAccepted()
    }

    /**
     * The items go to the dialog as a parcelable list and the dialog is shown from the parent
     * manager; a selection comes back through cicoViewModel.
     */
    private suspend fun showPaymentMethods() {
        val data = cicoViewModel.buildCardItems()
        PaymentMethodDialogFragment().apply {
            val bundle = Bundle().apply {
                putParcelableArrayList(PAYMENT_METHOD_PARAMS, data)
            }
            arguments = bundle
        }.show(parentFragmentManager, PAYMENT_METHODS_FRAGMENT_TAG)
    }

    override fun onPause() {
        super.onPause()
        // Both timers write into binding, so they are stopped while the screen is not in the
        // foreground.
        enabledCountdown.cancel()
        blockedCountdown.cancel()
    }

    override fun onResume() {
        super.onResume()
        // When a reload is pending, the swipe is reset and the cycle restarts from the enabled
        // phase.
        if (gpsViewModel.reloadPending) {
            binding!!.gpsCicoSwipeButton.setChecked(false)
            blockedCountdown.cancel()
            enabledCountdown.start()
        }
    }

    /**
     * The tag both picks the branch and names the transaction; any other value commits an empty
     * transaction. Step 3 always leads to line selection, while step 2 does so only when
     * permission is denied.
     */
    fun showPaymentFragment(tag: String) {
        val tx = childFragmentManager.beginTransaction()
        if (tag == STR_GRANTED) {
            val fragment =
                if (gpsViewModel.currentStep == 3) SelectLineFragment(this@GpsCicoFragment) else GpsPermissionGrantedCicoFragment(
                    this@GpsCicoFragment
                )
            tx.replace(R.id.gps_cico_fl_placeholder, fragment, tag)
        } else if (tag == STR_DENIED) {
            val fragment =
                if (gpsViewModel.currentStep == 2 || gpsViewModel.currentStep == 3) SelectLineFragment(this@GpsCicoFragment) else GpsPermissionDeniedCicoFragment(
                    this@GpsCicoFragment
                )
            tx.replace(R.id.gps_cico_fl_placeholder, fragment, tag)
            // The swipe stays disabled while permission is denied.
            binding!!.gpsCicoSwipeButton.isButtonEnabled = false
        }
        tx.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Route the activity result to all child fragments
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }


    /**
     * Typed text is published as both label and value with no stop id, under the same key that
     * sets step 2 when it arrives as an argument.
     */
    override fun onLineEntered(input: String) {
        this@GpsCicoFragment.setFragmentResult(
            "choose_line_key",
            bundleOf(
                "data_label_key" to input,
                "data_value_key" to input,
                "data_stop_id_key" to null
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation is cancelled while the binding still exists, and only then is the binding
        // cleared.
        binding!!.gpsCicoSwipeButton.cancelAnimation()
        binding = null
    }

    /** Opens the payment method choice (the payment row's click on this screen). */
    class PaymentMethodsLoader(private val fragment: GpsCicoFragment) {
        /**
         * The operator lets a holder call loader() like a function.
         */
        suspend operator fun invoke() = fragment.showPaymentMethods()
    }

    companion object {
        /**
         * These strings are both the transaction tags and the values that showPaymentFragment
         * branches on.
         */
        private const val STR_GRANTED = "GpsPermissionGrantedCicoFragment"
        private const val STR_DENIED = "GpsPermissionDeniedCicoFragment"
        private const val PAYMENT_METHODS_FRAGMENT_TAG = "PaymentMethodDialogFragment"
        private const val PAYMENT_METHOD_PARAMS = "PAYMENT_METHOD_PARAMS"
    }
}
