/*
 * Runs the transaction screen: it inflates the layout, puts a new TransactionMainFragment in the
 * container, sets up the bottom menu and toolbar, and mirrors view model state in the UI. The
 * binding is assigned in bindContentView and read by bindViewModel's collectors, so
 * bindContentView must run first. The two filter dialogs send their changes to the fragment's
 * filtersCallback. The view model's filterHolder decides each filter icon and which of the two
 * filter items is visible.
 */
package pl.fenteto.spo.mob.quamedex.ui.transaction

import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import availability.Availability
import databinding.ActivityTransactionBinding
import app.transactions.filter.TransactionFilterDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model2.ConsumableValue
import welvinia.TransactionMainFragment
import pl.fenteto.innompa.m2go.R
import app.support.observeEvent
import transaction.InjectableTransactionActivity

class TransactionActivity : InjectableTransactionActivity() {

    /**
     * Each bindContentView call creates a new fragment. Dialog callbacks read this field when they
     * fire, so they reach the current fragment.
     */
    lateinit var transactionMainFragment: TransactionMainFragment

    lateinit var binding: ActivityTransactionBinding

    private val viewModel: TransactionViewModel by viewModels()

    override fun bindContentView() {
        binding = ActivityTransactionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.collapsingToolbarComponent.appBarLayout.setExpanded(true, true)
        viewModel.logScreen("AccountActivity screen")

        // Selecting a tab pushes a ConsumableValue into clearEnabled, which switches the visible
        // filter item. Below, a dialog the fragment manager already holds under the tag gets its
        // callback attached again, this time to the new fragment.
        transactionMainFragment = TransactionMainFragment().apply {
            this.onTabSelected = {
                viewModel.filterHolder.clearEnabled.value = ConsumableValue(it)
            }
        }

        (supportFragmentManager.findFragmentByTag(TRS_FILTER_DIALOG_FRAGMENT_TAG) as? TransactionFilterDialog)
            ?.onFilterChanged = { filters, enabled ->
                transactionMainFragment.filtersCallback(filters, enabled)
            }

        // replace swaps whatever fragment sits in the container for the new one.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, transactionMainFragment)
            commit()
        }

        // The call sits in a coroutine, and the bottom menu receives the owner-only warning as a
        // method reference.
        lifecycleScope.launch {
            viewModel.navigator.setUpMenu(
                binding.menuBottomComponent,
                this@TransactionActivity,
                5,
                this@TransactionActivity::getAccessOnlyForOwnerWarning
            )
        }

        setSupportActionBar(binding.collapsingToolbarComponent.toolbar)

        binding.menuBottomComponent.setScope(lifecycleScope)
    }

    override fun bindViewModel() {
        lifecycleScope.launch {
            // Collection starts each time the lifecycle reaches CREATED and is cancelled when it
            // falls below. catch logs the error, and the flow then ends without rethrowing.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.ciCoRepository.processingTrip
                        .onEach { binding.menuBottomComponent.expanded = it }
                        .catch { viewModel.logError("isTripProcessing catch error") }
                        .collect()
                }
            }
        }

        // Launched in lifecycleScope, so it keeps collecting until the activity is destroyed.
        // Every state other than the three listed hides the banner and re-enables the planner.
        viewModel.observeNetworkState()
            .onEach {
                // Without a usable network the Wi-Fi banner is shown and the planner is disabled
                if (it == Availability.LOST || it == Availability.UNAVAILABLE || it == Availability.LOSING) {
                    binding.wifiBanner.setBannerVisible(true)
                    binding.menuBottomComponent.setPlannerEnabled(false)
                } else {
                    binding.wifiBanner.setBannerVisible(false)
                    binding.menuBottomComponent.setPlannerEnabled(true)
                }
            }.launchIn(lifecycleScope)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_transaction, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_filter_finance -> {
                // The argument is true here for the finance filter and false in the branch below.
                // The callback is set right after show, whose fragment transaction commits
                // asynchronously.
                TransactionFilterDialog.newInstance(true).apply {
                    show(supportFragmentManager, TRS_FILTER_DIALOG_FRAGMENT_TAG)
                    onFilterChanged = { filters, enabled ->
                        transactionMainFragment.filtersCallback(filters, enabled)
                    }
                }
                true
            }
            R.id.action_filter_non_finance -> {
                TransactionFilterDialog.newInstance(false).apply {
                    show(supportFragmentManager, TRS_FILTER_DIALOG_FRAGMENT_TAG)
                    onFilterChanged = { filters, enabled ->
                        transactionMainFragment.filtersCallback(filters, enabled)
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Old observers are removed first. Otherwise each new call would add another set, still
     * writing to menu items from earlier calls.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        val trsFilter = menu?.findItem(R.id.action_filter_finance)
        val nonTrsFilter = menu?.findItem(R.id.action_filter_non_finance)

        viewModel.filterHolder.trsEnabled.removeObservers(this)
        viewModel.filterHolder.nonTrsEnabled.removeObservers(this)
        viewModel.filterHolder.clearEnabled.removeObservers(this)

        // An enabled filter gets the active icon, and a disabled one gets the plain icon.
        viewModel.filterHolder.trsEnabled.observe(this) {
            val iconId = if (it.value) R.drawable.ic_baseline_filter_active
            else R.drawable.ic_baseline_filter
            trsFilter?.setIcon(iconId)
        }

        viewModel.filterHolder.nonTrsEnabled.observe(this) {
            val iconId = if (it.value) R.drawable.ic_baseline_filter_active
            else R.drawable.ic_baseline_filter
            nonTrsFilter?.setIcon(iconId)
        }

        // When true, only the finance filter shows; when false, only the non-finance one.
        viewModel.filterHolder.clearEnabled.observeEvent(this) {
            trsFilter?.isVisible = it.value
            nonTrsFilter?.isVisible = !it.value
        }
        // Returning true keeps the menu displayed.
        return true
    }

    companion object {
        /**
         * The same tag both shows new dialogs and finds a dialog that is already held.
         */
        private const val TRS_FILTER_DIALOG_FRAGMENT_TAG = "FilterDialogFragmentTAG"
    }
}
