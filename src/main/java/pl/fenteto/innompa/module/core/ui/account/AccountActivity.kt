/*
 * Runs the account screen: it builds the layout, wires the bottom menu and a network banner, and
 * turns view-model flows for PIN checks and anonymization into progress and result bottom sheets.
 * The binding is set in bindContentView and is lateinit, so every other method that touches it
 * needs that call to have run first. loadingBottomSheet is shared by the flow collectors, so any
 * outcome can dismiss the progress sheet. pinFragmentVisible links the benefits fragment added in
 * loadData to the back-press handling.
 */
package pl.fenteto.innompa.module.core.ui.account

import app.ui.base.getAccessOnlyForOwnerWarning
import app.account.AccountActivityBase
import app.account.AccountListener
import app.account.BottomDialogMenuFragment
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.checkPersonalizationStatus
import application.ui.ApplicationBottomSheet
import availability.Availability
import databinding.ActivityAccountBinding
import app.support.observeEvent
import extensions.setClickAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model2.UiState
import app.ui3.PersonalizeInfoFragment
import app.ui3.PersonalizedBenefitsFragment
import app.pinpad.PinPadFragment
import pl.fenteto.innompa.m2go.R
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import utils.repeatOnLifecycle

/**
 * Registers itself as the listener of the bottom dialog menu built in loadData.
 */
class AccountActivity : AccountActivityBase(), AccountListener {

    val viewModel by viewModels<AccountViewModel>()

    /**
     * Reading this before bindContentView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAccountBinding
    /**
     * Holds the last progress sheet so a later outcome can dismiss it. The failure and success
     * sheets are shown without being stored here.
     */
    private var loadingBottomSheet: CymeRenFragment? = null

    /** The progress sheet shown while the PIN is checked; the check's outcome dismisses it. */
    var cymeRen: CymeRenFragment?
        get() = loadingBottomSheet
        set(value) {
            loadingBottomSheet = value
        }
    /**
     * Set true only when loadData adds the benefits fragment, so the next back press swaps it out
     * instead of leaving the screen.
     */
    private var pinFragmentVisible = false
    var pinPadFragment: PinPadFragment? = null
    /**
     * Built in loadData and dismissed in onCancel; it stays null if loadData has not run.
     */
    private var bottomMenuDialog: BottomDialogMenuFragment? = null

    override fun bindContentView() {
        viewModel.logScreen("AccountActivity screen")
        binding =
            ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            viewModel.menuNavigator.setUpMenu(
                binding.menuBottomComponent,
                this@AccountActivity,
                5,
                ::getAccessOnlyForOwnerWarning
            )
        }

        binding.menuBottomComponent.setScope(lifecycleScope)

        // LOST, UNAVAILABLE and LOSING show the banner and disable the planner; any other state
        // reverses both. This collector is tied to lifecycleScope, not to repeatOnLifecycle, so it
        // keeps running while the activity is stopped.
        viewModel.observeNetworkState().onEach { currentState ->
            if (currentState == Availability.LOST || currentState == Availability.UNAVAILABLE || currentState == Availability.LOSING) {
                binding.wifiBanner.setBannerVisible(true)
                binding.menuBottomComponent.setPlannerEnabled(false)
            } else {
                binding.wifiBanner.setBannerVisible(false)
                binding.menuBottomComponent.setPlannerEnabled(true)
            }
        }.launchIn(lifecycleScope)
    }

    override fun loadData() {

        // True only for a logged-in, non-anonymous user; the menu receives it as
        // ARG_IS_PERSONALIZED_ACCOUNT.
        val shouldShowAnonymize =
            viewModel.userManager.isLoggedIn() && !viewModel.userManager.isAnonymous()
        val bundle = Bundle().apply {
            putBoolean("ARG_IS_PERSONALIZED_ACCOUNT", shouldShowAnonymize)
        }

        bottomMenuDialog = BottomDialogMenuFragment().apply {
            arguments = bundle
            listener = this@AccountActivity
            // Passes the dialog itself, so anonymizeAccount can act on the sheet that was clicked.
            onAnonymizeClick = {
                lifecycleScope.launch {
                    anonymizeAccount(this@AccountActivity, this@apply)
                }
            }
        }

        val user = viewModel.sessionHandler.user
        // "!= false" also passes when user or the flag is null. For example, a null user who is
        // not logged in sees the benefits fragment, while a logged-in user never does.
        if (user?.firstPersonalizeAccountLaunch != false && !viewModel.userManager.isLoggedIn()) {
            pinFragmentVisible = true
            val pinFragment = PersonalizedBenefitsFragment()

            binding.accountFcvStories.isVisible = true
            supportFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                add(R.id.account_fcv_stories, pinFragment, null)
                commit()
            }
            viewModel.updateFirstPersonalize()
        }
        // Tapping the status row reopens the same menu instance each time.
        binding.accountLlStatus.setClickAction {
            bottomMenuDialog?.show(supportFragmentManager, "BottomDialogFragmentTag")
        }
    }

    override fun bindViewModel() {
        setSupportActionBar(binding.collapsingToolbarComponent.toolbar)
        binding.collapsingToolbarComponent.toolbar.title = getString(R.string.account_window)
        binding.collapsingToolbarComponent.collapsingToolbar.title =
            getString(R.string.account_window)

        // Each collector gets its own child coroutine, so an error caught in one flow ends only
        // that collector.
        lifecycleScope.launch {
            repeatOnLifecycle {
                launch {
                    viewModel.ciCoRepository.getProcessingTrip().onEach { isTripProcessing ->
                        binding.menuBottomComponent.isProcessingTrip = isTripProcessing
                    }.catch {
                        viewModel.logError("isTripProcessing catch error")
                    }.collect()
                }
                launch {
                    viewModel.pinStateFlow.onEach { pinState ->
                        when (pinState) {
                            // The sheet is created in the PIN_CORRECT branch and is left open
                            // until an anonymize result or an error dismisses it.
                            AccountViewModel.PinState.PIN_CORRECT -> {
                                // Any earlier progress sheet is dismissed first, so at most one
                                // tracked sheet is shown under the "BottomCymeRen" tag.
                                loadingBottomSheet?.dismiss()
                                loadingBottomSheet = CymeRenFragment.create(
                                    additionalInfoMessage = getString(R.string.pin_correct_continue)
                                )
                                loadingBottomSheet?.show(
                                    supportFragmentManager,
                                    "BottomCymeRen"
                                )
                            }

                            // Hides the PIN container and swaps the progress sheet for an
                            // untracked failure sheet.
                            AccountViewModel.PinState.PIN_INCORRECT -> {
                                binding.pinFragmentContainer.isVisible = false

                                loadingBottomSheet?.dismiss()
                                CymeRenFragment.create(
                                    title = getString(R.string.pin_change_incorrect),
                                    progressState = ProgressState.FAIL
                                ).show(
                                    supportFragmentManager,
                                    "BottomCymeRen"
                                )
                            }

                            else -> {}
                        }
                        // pinStateFlow is a MutableStateFlow, and a StateFlow skips values equal
                        // to its current one. Resetting to IDLE lets a second PIN_CORRECT arrive
                        // as a new event. The IDLE value itself hits the empty branch and sets
                        // IDLE again, which emits nothing.
                        viewModel.pinStateFlow.update { AccountViewModel.PinState.IDLE }
                    }.catch {
                        viewModel.logError("pinState catch error")
                    }.collect()
                }
                launch {
                    // Error and Success each replace the progress sheet with a result sheet. Any
                    // other UiState is ignored.
                    viewModel.anonymizeResult.onEach { anonymizeResult ->
                        when (anonymizeResult) {
                            is UiState.Error -> {
                                loadingBottomSheet?.dismiss()
                                CymeRenFragment.create(
                                    title = getString(R.string.personalize_valid_pin_network_error),
                                    progressState = ProgressState.FAIL
                                ).apply {
                                    onHideCallback = {
                                        this@AccountActivity.binding.pinFragmentContainer.isVisible = false
                                    }
                                }.show(
                                    supportFragmentManager,
                                    "BottomCymeRen"
                                )
                                // On error the PIN is cleared at once, but the container is hidden
                                // only when the user closes the sheet.
                                viewModel.pinCode.update { null }
                            }

                            is UiState.Success -> {
                                loadingBottomSheet?.dismiss()
                                CymeRenFragment.create(
                                    title = getString(R.string.success),
                                    additionalInfoMessage = getString(R.string.account_is_anonymous),
                                    progressState = ProgressState.SUCCESS
                                ).apply {
                                    // On success, clearing the PIN and moving to the planner wait
                                    // until the sheet is hidden, so the message is read first.
                                    onHideCallback = {
                                        this@AccountActivity.binding.pinFragmentContainer.isVisible = false
                                        viewModel.pinCode.update { null }
                                        viewModel.menuNavigator.navigateToPlanner(this@AccountActivity)
                                    }
                                }.show(
                                    supportFragmentManager,
                                    "BottomCymeRen"
                                )
                            }

                            else -> {}
                        }
                    }.catch {
                        // Only upstream errors reach here. After this runs, the collector stops
                        // until the lifecycle block restarts it.
                        loadingBottomSheet?.dismiss()
                        binding.pinFragmentContainer.isVisible = false
                        viewModel.logError("anonymizeAccount catch error")
                    }.collect()
                }
            }
        }
    }

    /**
     * Replaces the benefits fragment with the info fragment. Checking its box starts
     * personalization through onCancel, and either change hides the container while keeping its
     * layout space.
     */
    private fun hidePinFragment() {
        pinFragmentVisible = false
        val pinFragment = PersonalizeInfoFragment().apply {
            onCheckedChange = { isChecked ->
                if (isChecked) {
                    onCancel()
                }
                this@AccountActivity.binding.accountFcvStories.isInvisible = true
            }
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.account_fcv_stories, pinFragment, null)
            commit()
        }
    }

    /**
     * Takes only the first combined emission, so later name changes appear only after the next
     * onResume. For example, "Anna" and null give "Anna", and two nulls give an empty list, then
     * null, then "".
     */
    private suspend fun updateStatusText() {
        binding.accountTvStatus.text = combine(
            viewModel.userDataRepository.getUserFirstName(),
            viewModel.userDataRepository.getUserSecondName()
        ) { firstName, secondName ->
            listOfNotNull(firstName, secondName).joinToString(" ").ifEmpty { null }
        }.first() ?: ""

        binding.notPersonalizedWarning.isInvisible = true
    }

    /**
     * Opens the application sheet with categories hidden and a close callback that does nothing.
     */
    override fun onConfirm() {
        val dialog = ApplicationBottomSheet().apply {
            arguments = bundleOf("ARG_SHOW_CATEGORIES" to false)
            this.onCloseCallback = {}
        }
        dialog.show(supportFragmentManager, "ApplicationBottomSheet")
    }

    override fun onCancel() {
        // Personalized users are already done, so they skip the whole flow.
        if (viewModel.userManager.isLoggedIn() && !viewModel.userManager.isAnonymous()) return
        // Runs in the view model's scope, so the status check is not cancelled by this activity's
        // lifecycle.
        viewModel.viewModelScope.launch {
            viewModel.checkPersonalizationStatus()
        }
        // Personalization starts only after the view model posts a result event.
        viewModel.resultLiveData.observeEvent(this) {
            lifecycleScope.launch {
                viewModel.personalizeAccount(this@AccountActivity)
            }
        }
        // Any exception from dismissing the menu is logged instead of crashing the screen.
        try {
            bottomMenuDialog?.dismiss()
        } catch (e: Exception) {
            viewModel.logError("onPersonalizeAccountSelected catch error")
        }
    }

    override fun onBackPressed() {
        // The first back press after the benefits fragment appears only swaps fragments. Later
        // presses go to the default handling.
        if (pinFragmentVisible) {
            hidePinFragment()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Makes the toolbar's up arrow behave exactly like the back button, including the fragment
        // swap.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the status on every resume. A personalized user gets their names, an anonymous
        // user gets the non-personalized text, and anyone else gets the no-client-account text.
        if (viewModel.userManager.isLoggedIn() && !viewModel.userManager.isAnonymous()) {
            lifecycleScope.launch {
                updateStatusText()
            }
        } else {
            binding.accountTvStatus.text = if (viewModel.userManager.isAnonymous()) {
                getString(R.string.account_non_personalized)
            } else {
                getString(R.string.account_no_client_account)
            }
        }
    }
}
