/*
 * Shows the passenger profile screen: it inflates the layout, sets up the bottom menu, and only
 * opens the passenger edit fragment once an identification check allows it. A coroutine fetches
 * the client account id, turns the blocked-identifier check into a flow of UiState, retries it,
 * logs failures, and acts on the first state only. That state leads to a navigator call, an error
 * toast, or a fragment replacing the navigation container. A separate availability flow switches
 * the connectivity banner and the planner menu entry on or off while lifecycleScope is active.
 */
package pl.fenteto.innompa.module.core.ui.passenger_profile

import app.ui.base.getAccessOnlyForOwnerWarning
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.migration.passenger.PassengerProfileBaseActivity
import app.migration.discount.PassengerEditFragment
import app.claim.model.Consent
import app.errors.simpleRetryWithHandler
import app.model2.ErrorName
import app.model2.UiState
import availability.Availability
import lifecycle.withLifecycle
import logging.createErrorLog
import menu.MenuNavigator
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.m2go.databinding.ActivityPassengerProfileBinding
import pl.fenteto.innompa.module.travel_profile.ui.passenger_data.PassengerProfileViewModel
import pl.fenteto.module.network.repository.IdentificationState

internal class PassengerProfileActivity : PassengerProfileBaseActivity() {

    private val viewModel: PassengerProfileViewModel by viewModels()

    @Inject
    lateinit var navigator: MenuNavigator

    private lateinit var binding: ActivityPassengerProfileBinding

    override fun bindContentView() {
        binding = ActivityPassengerProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Two child coroutines run side by side, so menu setup and the identification check do not
        // wait for each other.
        lifecycleScope.launch {
            launch {
                withLifecycle {
                    viewModel.menuNavigator.setUpMenu(
                        bottomMenuComponent = binding.menuBottomComponent,
                        activity = this@PassengerProfileActivity,
                        menuIndex = 5,
                        warningTextProvider = ::getAccessOnlyForOwnerWarning
                    )
                    // The menu's scope is set here after menu setup and also, synchronously, at
                    // the end of bindContentView.
                    binding.menuBottomComponent.setScope(lifecycleScope)
                }
            }
            launch {
                val clientAccountId = viewModel.clientAccountRepository.fetchClientAccountId()
                // With no account id, a state flow holding a single Error stands in for the check,
                // so the toast branch below still runs.
                val identificationFlow: Flow<UiState<IdentificationState>> = if (clientAccountId != null) {
                    val identifierState = viewModel.userDataRepository.checkIsIdentifierIsBlocked(
                        clientAccountId,
                        viewModel.firebaseRepository.getFirebaseInstallationId().value ?: ""
                    )
                    // Each IdentificationState from the repository is wrapped as UiState.Success.
                    flow {
                        identifierState.collect { state -> emit(UiState.Success(state)) }
                    }
                } else {
                    MutableStateFlow<UiState<IdentificationState>>(
                        UiState.Error(ErrorName(Throwable("fetchClientAccountId empty")))
                    ).asStateFlow()
                }
                // Only the first emission is used. If the flow fails after retrying, catch logs
                // the error and ends the flow with no value, so firstOrNull yields null and the
                // else branch does nothing: no toast and no fragment.
                val uiState = identificationFlow
                    .simpleRetryWithHandler()
                    .catch {
                        viewModel.logError(
                            createErrorLog(
                                String(),
                                this@PassengerProfileActivity.javaClass.simpleName,
                                "viewModel.checkIsIdentifierIsBlocked()"
                            )
                        )
                    }
                    .firstOrNull()
                // A null result or any UiState variant other than Error and Success is ignored.
                when (uiState) {
                    is UiState.Error -> {
                        Toast.makeText(
                            this@PassengerProfileActivity,
                            R.string.cards_fetch_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is UiState.Success -> {
                        val data = uiState.data
                        // A Success holding a state other than Blocked, Locked or Open leaves the
                        // loading view visible and adds no fragment.
                        if (data == IdentificationState.Blocked) {
                            navigator.navigateToZalnoTix(this@PassengerProfileActivity)
                        } else if (data == IdentificationState.Locked) {
                            navigator.navigateToLockedCarrier(this@PassengerProfileActivity)
                        } else if (data == IdentificationState.Open) {

                            // The loading view is hidden only on the Open path, just before the
                            // edit fragment is shown.
                            binding.loadingDiscountView.root.isVisible = false
                            // When the extra is missing or is not a Consent, the safe cast gives
                            // null, and that null is put into the fragment arguments.
                            val consentToDelete = intent.extras?.get("consent_to_delete_key") as? Consent
                            val fragment = PassengerEditFragment().apply {
                                arguments = Bundle().apply {
                                    // The fragment gets the same container id used by the replace
                                    // transaction below.
                                    putInt("ARG_FRAGMENT_CONTAINER_ID", R.id.navigation_container)
                                    putParcelable("ARG_FRAGMENT_CONSENT_TO_DELETE", consentToDelete)
                                }
                            }
                            supportFragmentManager.beginTransaction().replace(
                                R.id.navigation_container, fragment
                            )
                                .commit()
                        }
                    }
                    else -> Unit
                }
            }
        }



        // LOST, UNAVAILABLE and LOSING show the banner and disable the planner. Every other
        // availability value hides the banner and enables the planner again.
        viewModel.observeAvailability().onEach {
            if (it == Availability.LOST || it == Availability.UNAVAILABLE || it == Availability.LOSING) {
                binding.wifiBanner.setBannerVisible(true)
                binding.menuBottomComponent.setPlannerEnabled(false)
            } else {
                binding.wifiBanner.setBannerVisible(false)
                binding.menuBottomComponent.setPlannerEnabled(true)
            }
        }.launchIn(lifecycleScope)
        // The secondary toolbar view becomes the action bar, so its home button is delivered to
        // onOptionsItemSelected.
        setSupportActionBar(binding.collapsingToolbarComponent.secondaryView)
        binding.menuBottomComponent.setScope(lifecycleScope)

        // The same header string is set as the title on both toolbar views.
        getString(R.string.passenger_profile_header).let { header ->
            binding.collapsingToolbarComponent.secondaryView.title = header
            binding.collapsingToolbarComponent.extra.title = header
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home button behaves like the back button and returns true to mark the
            // event handled. Other items go to the base class.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
