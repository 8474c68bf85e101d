/*
 * Runs the trip screen: onCreate reads the line code, offline data and trip mode from the intent,
 * passes them to a TripMainFragment, and starts loading the discount value for the client account.
 * Each view model message stops the auto start countdown, shows the loader and opens a result
 * sheet. The ticket page countdown drives a label. When it reaches zero, mode 1 runs an identifier
 * check that leads to the blocked, locked or wallet balance path, and other modes open the ticket
 * page or an error sheet.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import formatting.formatDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import app.trip.ui.AutoStartCountdownHandler
import kotlinx.coroutines.launch
import app.support.observeNonNull
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.m2go.databinding.ActivityTripBinding
import pl.fenteto.module.network.repository.IdentificationState
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import app.model2.ErrorName as UiError
import app.model2.UiState
import app.trip.ui.TripActivityBase
import app.trip.ui.TripMainFragment
import app.trip.ui.TripProgressHandler
import tripsheet.TripCymeRenFragment

/**
 * Activity dla przejazdu w cico.
 */
class TripActivity : TripActivityBase() {
    /**
     * Instance fragmentu przejazdu.
     */
    @JvmField
    var tripFragment: TripMainFragment? = null

    // The delegate's own getter is renamed so getViewModel() below is the public one.
    @get:JvmName("viewModelDelegate")
    private val viewModel: TripActivityViewModel by viewModels()

    /** The screen's view model, for the click handlers of its views. */
    fun getViewModel(): TripActivityViewModel = viewModel

    /**
     * Set in onCreate and cleared in onDestroy; every binding!! access assumes it runs between
     * those two calls.
     */
    private var binding: ActivityTripBinding? = null

    /**
     * Aktualny trip mode.
     */
    var tripMode = 1

    /**
     * A result reaching the activity is also passed to each fragment attached directly to the
     * support fragment manager; nested fragments are not visited here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * In modes 2 and 3 a running ticket page countdown swallows the press, and a stopped one is
     * cancelled by key before leaving. Mode 1 puts the trip sheet into its loader state. Every
     * path that does not return ends in super.onBackPressed.
     */
    override fun onBackPressed() {
        // nie cofnie sie o ile jest aktywny
        if (listOf(2, 3).contains(tripMode)) {
            if (viewModel.countDownRepository.isRunning("count_down_ticket_page_timeout")) {
                return
            } else {
                // zatrzymaj timer
                viewModel.countDownRepository.cancelByKey("count_down_ticket_page_timeout")
            }
        }

        if (tripMode == 1) {
            lifecycleScope.launch {
                // Skipped while the fragment or its adapter is null; the cast requires tripCymeRen
                // to be a TripCymeRenFragment, otherwise it throws ClassCastException.
                tripFragment?.let { fragment ->
                    val adapter = fragment.adapter ?: return@let
                    (adapter.tripCymeRen as TripCymeRenFragment).showLoader()
                }
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Two observers share the messages stream; this one stops the auto start countdown and
        // puts the sheet into its loader state.
        viewModel.messages.observe(this) {
            lifecycleScope.launch {
                viewModel.countDownRepository.cancelByKey("count_down_auto_start")
                tripFragment?.let { fragment ->
                    val adapter = fragment.adapter ?: return@let
                    (adapter.tripCymeRen as TripCymeRenFragment).showLoader()
                }
            }
        }
        // Each message also gets its result sheet (TripProgressHandler): success closes the screen
        // when the sheet goes, a failure shows the reduced tab and the ticket page countdown.
        val resultSheet = TripProgressHandler(this)
        viewModel.messages.observe(this) { resultSheet(it) }

        // The screen starts with nothing running under this key, which onBackPressed and
        // observeCountDown also use.
        viewModel.countDownRepository.cancelByKey("count_down_ticket_page_timeout")

        binding!!.cicoTripCloseBtn.setOnClickListener {
            onBackPressed()
        }

        // Extras are copied only when present, so without them lastStopCode and offlineData keep
        // what the view model already holds.
        if (intent?.extras?.get("trip_line_code_key") != null) {
            viewModel.lastStopCode = intent?.extras?.getParcelable("trip_line_code_key")
        }

        if (intent?.extras?.get("offline_valid_data_key") != null) {
            viewModel.offlineData = intent!!.extras!!.getParcelable("offline_valid_data_key")
        }

        // A missing extras bundle or missing key both give mode 1, and the fragment receives the
        // same value.
        tripMode = intent?.extras?.getInt("trip_mode_key", 1) ?: 1

        val fragment = TripMainFragment()
        fragment.arguments = bundleOf(
            "trip_mode_key" to tripMode,
            "trip_line_code_key" to viewModel.lastStopCode,
            "trip_code_key" to intent?.extras?.getString("trip_code_key"),
            "offline_valid_data_key" to viewModel.offlineData,
            "cico_other_tickets_mode" to (intent?.extras?.getBoolean("cico_other_tickets_mode") ?: false)
        )
        observeCountDown()

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, null)
            .commit()
        // commit only schedules the transaction, so the fragment's adapter may still be null when
        // the observers run; they check for it.
        tripFragment = fragment

        val model = viewModel
        // Without a client account id the error is only logged and no discount value is loaded.
        val clientAccountId = model.accountRepository.fetchClientAccountId()
        if (clientAccountId != null) {
            model.viewModelScope.launch {
                model.loadDiscountValue(clientAccountId)
            }
        } else {
            model.logProvider.logger.error("getDiscountValue, clientAccountId is null", null)
        }
    }

    /**
     * While leftTime is positive the label shows the formatted time. At zero or below the label is
     * hidden, the countdown cancelled, and mode 1 runs the identifier check; other modes open the
     * ticket page, or the error sheet when the feature manager is not initialized.
     */
    fun observeCountDown() {
        viewModel.countDownRepository.getCountData("count_down_ticket_page_timeout").observeNonNull(this) {
            if (it.leftTime > 0L) {
                binding!!.cicoTripCountDownLabel.text = formatDuration(it.leftTime)
                binding!!.cicoTripCountDownLabel.visibility = View.VISIBLE
            } else {
                binding!!.cicoTripCountDownLabel.visibility = View.INVISIBLE
                viewModel.countDownRepository.cancelByKey("count_down_ticket_page_timeout")
                if (tripMode == 1) {
                    lifecycleScope.launch {
                        autoStartCountDownCompleted()
                    }
                } else {
                    if (!viewModel.featureManager.isInitialized) {
                        showCicoError()
                    } else {
                        viewModel.navigator.showTicketPage(this)
                    }
                }
            }
        }
        // Without a countdown registered under this key there is no state to observe. Both
        // observers set the label's visibility, so the later update wins.
        val timerState = viewModel.countDownRepository.countDowns
            .firstOrNull { it.key == "count_down_ticket_page_timeout" }
            ?.state
        timerState?.observeNonNull(this) {
            // only the second timer state shows the label
            when (it.ordinal) {
                1 -> {
                    binding!!.cicoTripCountDownLabel.visibility = View.VISIBLE
                }
                else -> {
                    binding!!.cicoTripCountDownLabel.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Hiding the failure sheet finishes the activity.
     */
    fun showCicoError() {
        val tripCymeRen: CymeRenFragment =
            CymeRenFragment.create(
                messageContent = getString(R.string.cico_error_not_realized),
                state = ProgressState.FAIL
            )
        tripCymeRen.show(supportFragmentManager, "BottomCymeRen")
        tripCymeRen.onHideCallback = {
            finish()
        }
    }

    /**
     * Decides what follows the expired countdown in mode 1. With a client account id, the
     * repository's states are wrapped as Success and a null installation id is sent as an empty
     * string; without one, the flow holds a single Error state.
     */
    internal suspend fun autoStartCountDownCompleted() {
        val model = viewModel
        val clientAccountId = model.userSession.userManager.fetchClientAccountId()
        // without a client account the check ends with an error state
        val identificationFlow: Flow<UiState<IdentificationState>> = if (clientAccountId != null) {
            // first() takes one state and stops collecting; it throws NoSuchElementException if
            // the flow completes without emitting.
            val identifierState = model.userDataRepository.checkIsIdentifierIsBlocked(
                clientAccountId,
                model.installationRepository.firebaseInstallationId.value ?: ""
            )
            flow {
                identifierState.collect { emit(UiState.Success(it)) }
            }
        } else {
            MutableStateFlow<UiState<IdentificationState>>(
                UiState.Error(UiError(Throwable("fetchClientAccountId empty")))
            ).asStateFlow()
        }
        // The identifier check's first answer decides.
        val result = identificationFlow.first()
        if (result != null) {
            when (result) {
                is UiState.Error -> {
                    // An error only shows a toast; the screen stays open and the countdown is
                    // already cancelled.
                    Toast.makeText(this, R.string.cards_fetch_error, Toast.LENGTH_SHORT).show()
                }
                is UiState.Success -> {
                    // Blocked and Locked open their own screens; any other state apart from Open
                    // does nothing.
                    when (result.data) {
                        IdentificationState.Blocked -> {
                            viewModel.navigator.showBlocked(this@TripActivity)
                        }
                        IdentificationState.Locked -> {
                            viewModel.navigator.showLocked(this@TripActivity)
                        }
                        IdentificationState.Open -> {
                            // The balance answer starts the trip or shows the CICO error.
                            viewModel.checkWalletBalance {
                                AutoStartCountdownHandler(this@TripActivity)(it)
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        } else {
            // Hiding this sheet opens the ticket page and then finishes this activity.
            val tripCymeRen: CymeRenFragment =
                CymeRenFragment.create(
                    messageContent = getString(R.string.cards_fetch_error),
                    state = ProgressState.FAIL
                )
            tripCymeRen.onHideCallback = {
                viewModel.navigator.showTicketPage(tripCymeRen.requireContext())
                finish()
            }
            tripCymeRen.show(supportFragmentManager, "BottomCymeRen")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * The home button goes through onBackPressed, so it follows the same mode and countdown rules
     * as the close button.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
