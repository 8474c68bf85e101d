/*
 * Runs the CICO screen: it inflates the layout, starts the view model's init collector, and shows
 * or hides a no-connection bar as network availability changes. When the count-down LiveData
 * emits, a coroutine built from this activity and the remaining time is launched in the activity's
 * scope. changeBlockadeScreenToQr reads debt and blockade time, then either shows a fragment
 * straight away for the not-logged type or chains carrier-status and wallet-balance checks before
 * passing the results to a handler. showCicoFragment picks one of three fragments and puts it in
 * the container. While allowBack is false, the QR blockade fragment is showing and back presses
 * are ignored.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.cico.CarrierStatusChecker
import app.cico.CicoActivityBase
import app.cico.InitBlockerCollector
import app.cico.WalletBalanceFetcher
import app.cico.block.BlockQrCodeFragment
import app.cico.block.MainCicoFragment
import app.cico.block.TicketDetailsFragment
import app.lifecycle.runWithLifecycle
import app.support.observeOnceForever
import availability.Availability
import app.logarchive.CountDown
import app.model.ticket.TicketState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import ui.binding2.ActivityCicoBinding

class CicoActivity : CicoActivityBase() {

    companion object {
        /** Request code of the screens this activity starts for a result. */
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: ActivityCicoBinding
    val viewModel: CicoViewModel by viewModels()

    /**
     * Set to true when changeBlockadeScreenToQr starts and to false when the blockade fragment is
     * chosen; onBackPressed reads it, and the toolbar close button goes through onBackPressed too.
     */
    var allowBack = true

    override fun initViews() {
        binding = ActivityCicoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Launched in viewModelScope, so the collector is tied to the view model rather than to
        // this activity instance.
        viewModel.viewModelScope.launch(block = InitBlockerCollector(viewModel))

        lifecycleScope.launch {
            runWithLifecycle(this@CicoActivity) {
                viewModel.networkAvailability
                    .collectLatest { value ->
                        // The no-connection bar is shown only after a short delay
                        if (value == Availability.LOST || value == Availability.UNAVAILABLE || value == Availability.LOSING) {
                            // collectLatest cancels this block when a new value arrives, so if
                            // availability recovers within 200 ms the pending delay is cancelled
                            // and the bar never appears.
                            delay(200)
                            binding.noWifiBar.root.visibility = View.VISIBLE
                        } else {
                            binding.noWifiBar.root.visibility = View.GONE
                        }
                    }
            }
        }
    }

    override fun setupListeners() {
        // The launched coroutine belongs to lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        viewModel.countDown.observeOnceForever { remainingTime ->
            lifecycleScope.launch(
                block = CicoActivityBindingCoroutine(
                    this@CicoActivity,
                    remainingTime,
                    null
                )
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        supportActionBar?.apply {
            setTitle("")
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        menuInflater.inflate(R.menu.menu_cico, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up button set up above with a close icon; sending it through
        // onBackPressed makes it obey allowBack as well.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    suspend fun changeBlockadeScreenToQr() {
        allowBack = true

        // Both first() calls suspend until their flows emit; a null debt flag means not in debt,
        // and a null blockade time means 0.
        val isInDebt: Boolean = viewModel.walletRepository.isInDebt().first() ?: false
        val blockadeTime: Int = viewModel.qrScanBlockadeLazy.value.first() ?: 0
        viewModel.checkAvailability()
        // Null when the extra is missing or not a String; null is not equal to the not-logged
        // value, so it takes the logged branch.
        val typeCicoWay = intent.extras?.get("type_cico_key") as? String

        if (typeCicoWay != "cico_type_not_logged") {
            viewModel.viewModelScope.launch(block = CarrierStatusChecker(viewModel))
            viewModel.carrierStatus.observeOnceForever { carrierStatus ->
                when (carrierStatus) {
                    TicketState.UNKNOWN, TicketState.ACTIVE -> {
                        viewModel.viewModelScope.launch(block = WalletBalanceFetcher(viewModel))
                        viewModel.balance.observeOnceForever(
                            CicoLiveDataHandler(
                                blockadeTime,
                                typeCicoWay,
                                this@CicoActivity,
                                isInDebt
                            )
                        )
                    }

                    TicketState.BLOCKED -> {
                        viewModel.menuNavigator.navigateToZalnoTix(this@CicoActivity)
                    }

                    else -> {}
                }
            }
        } else {
            // A null count-down becomes 0, but for this type showCicoFragment checks the type
            // first, so the remaining time never chooses the fragment here.
            val remainingTime = viewModel.countDown.value ?: 0L
            showCicoFragment(blockadeTime, remainingTime, typeCicoWay)
        }
    }

    fun showCicoFragment(
        blockadeTime: Int,
        remainingTime: Long,
        typeCicoWay: String?
    ) {
        // Branch order matters: a not-logged type with remainingTime 30 still gets
        // TicketDetailsFragment, and only a logged flow at exactly 0 gets MainCicoFragment.
        val fragment: Fragment = when {
            typeCicoWay == "cico_type_not_logged" -> {
                val isCicoEnabled = viewModel.featureManager.cicoEnabled
                val bundle = Bundle()
                bundle.putBoolean("isCicoEnabled", isCicoEnabled)
                TicketDetailsFragment().apply {
                    arguments = bundle
                }
            }

            remainingTime == 0L -> {
                // Cancel and drop the running count-down timers of the CICO flow
                val timerKeys = listOf(
                    "count_down_qrcode_timeout",
                    "count_down_ticket_page_timeout",
                    "count_down_auto_start",
                    "count_down_wallet_timeout"
                )
                val countDownRepository = viewModel.countDownRepository
                // The timers are finished first and removed afterwards; removeAll gets a separate
                // filtered list, so the list is not changed while it is being filtered. Each cast
                // assumes every stored timer is a CountDown.
                countDownRepository.timers
                    .filter { timerKeys.contains((it as CountDown).key) }
                    .forEach { (it as CountDown).finish() }
                countDownRepository.timers.removeAll(
                    countDownRepository.timers.filter { timerKeys.contains((it as CountDown).key) }
                )
                // Reads the intent extras again, not the parameter, and passes both values on
                // unchanged, with false used when the mode flag is missing.
                val typeCico = intent.extras?.get("type_cico_key") as? String
                val otherTicketsMode = intent.extras?.getBoolean("cico_other_tickets_mode") ?: false
                MainCicoFragment().apply {
                    arguments = bundleOf(
                        "type_cico_key" to typeCico,
                        "cico_other_tickets_mode" to otherTicketsMode
                    )
                }
            }

            else -> {
                // Back stays blocked while the blockade fragment counts down, until
                // changeBlockadeScreenToQr resets the flag.
                allowBack = false
                val bundle = Bundle()
                bundle.putInt("ARG_REMAINING_TIME", remainingTime.toInt())
                bundle.putInt("ARG_BLOCKADE_TIME", blockadeTime)
                BlockQrCodeFragment().apply {
                    arguments = bundle
                }
            }
        }

        // replace removes whatever fragment the container holds, so repeated calls leave only the
        // newest fragment.
        supportFragmentManager.commit {
            replace(R.id.container, fragment)
        }
    }

    override fun onBackPressed() {
        if (allowBack) {
            super.onBackPressed()
        }
    }
}
