/*
 * Launches two concurrent collectors in the receiving scope that drive MainActivity's UI. The
 * consent flow blocks touches and shows a downloading indicator while idle, then opens the
 * regulations screen, the consents list or a forced-logout dialog, or falls back to
 * handleConsents. The nearest-stops flow toggles the bottom menu's travel entry and may show a
 * warning dialog. In both pipelines simpleRetry comes before catch, so catch only sees failures
 * that get past it; catch then restores the UI, logs, and ends that collection.
 */
package pl.fenteto.innompa.module.core.ui.main

import android.view.View.VISIBLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import androidx.lifecycle.Lifecycle
import app.base2.ActivityIntentSource.ActivityStarter as ActivityIntentSource
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterActionAdapter
import app.consents.ConsentState
import app.errors.simpleRetryWithHandler as simpleRetry
import app.login.loginActivityArgs as LoginActivityArgs
import app.model2.UiState
import app.regulation.UpdateRegulationsActivityArgs
import consents2.ConsentsList
import flags.AppFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import java.util.NoSuchElementException

fun CoroutineScope.bindUiCollector(activity: MainActivity) {
    launch {
        // `as? Boolean` turns a missing or non-Boolean extra into null, and the later `== true`
        // checks treat null as false; the value is read once, so later intent changes are not
        // seen.
        val showLoginIntro = activity.intent.extras?.get("showLoginIntroKey") as? Boolean
        // Read once before collection starts, so every consent emission uses the login state from
        // launch time.
        val isLoggedIn = activity.viewModel.isLoggedIn()
        activity.viewModel.consentStateFlow
            .onEach { consentUiState ->
                when (consentUiState) {
                    // Idle makes the window ignore touches and shows the indicator; return@onEach
                    // skips the account-dot check at the end of the lambda.
                    UiState.Idle -> {
                        activity.window.setFlags(
                            FLAG_NOT_TOUCHABLE,
                            FLAG_NOT_TOUCHABLE
                        )
                        activity.binding.constensDownloadingIndicator.visibility = VISIBLE
                        return@onEach
                    }

                    is UiState.Success -> {
                        // Only a Success state reaches checkDotForAccountIcon below; each consent
                        // outcome picks its own follow-up screen.
                        when (consentUiState.data) {
                            ConsentState.NeedsRegulation -> {
                                activity.hideDownloadingIndicator()
                                ActivityIntentSource.start(UpdateRegulationsActivityArgs(), activity)
                            }

                            ConsentState.NeedsConsent -> {
                                activity.hideDownloadingIndicator()
                                ActivityIntentSource.start(
                                    ConsentsList(
                                        isAfterLogin = true
                                    ),
                                    activity
                                )
                            }

                            ConsentState.NeedsConsentAndRegulation -> {
                                // The logout dialog is built only while activity.currentDialog is
                                // null; otherwise this emission does nothing and the indicator
                                // stays as it was.
                                if (activity.currentDialog == null) {
                                    BottomDialogFragment.newInstance(
                                        infoType = BottomDialogFragment.Mode.CONFIRM,
                                        title = activity.getString(R.string.consent_fetch_error),
                                        content = activity.getString(R.string.consents_error_logout),
                                        positiveButtonText = activity.getString(R.string.OK),
                                        style = BottomDialogFragment.Style.IMPORTANT,
                                        iconDrawableId = R.drawable.ic_red_warning,
                                    ).apply {
                                        show(
                                            activity.supportFragmentManager,
                                            "BottomDialogFragmentTag"
                                        )
                                        // Confirming logs the user out, opens login with
                                        // forceLogout set, and finishes this activity so it is not
                                        // left under the login screen.
                                        listener = PresenterActionAdapter {
                                            activity.viewModel.userManager.logout()
                                            ActivityIntentSource.start(
                                                LoginActivityArgs(
                                                    forceLogout = true
                                                ),
                                                activity
                                            )
                                            activity.finish()
                                        }
                                    }
                                    activity.hideDownloadingIndicator()
                                }

                            }

                            else -> {
                                activity.hideDownloadingIndicator()
                                // For the remaining consent outcomes, handleConsents runs only
                                // when the launching intent carried showLoginIntroKey as true.
                                if (showLoginIntro == true)
                                    activity.handleConsents(isLoggedIn)
                                activity.hideDownloadingIndicator()
                            }
                        }
                    }

                    else -> {
                        // Any state other than Idle or Success hides the indicator; consents are
                        // handled if the intent flag is true or AppFlags.consentsCheckRequested is
                        // set, and the account-dot check is skipped.
                        activity.hideDownloadingIndicator()
                        if (showLoginIntro == true || AppFlags.consentsCheckRequested)
                            activity.handleConsents(isLoggedIn)
                        return@onEach
                    }
                }
                activity.menuNavigator.checkDotForAccountIcon()
            }
            .simpleRetry()
            .catch {
                // After catch the flow completes, so this coroutine handles no further consent
                // states.
                activity.hideDownloadingIndicator()
                activity.viewModel.logError("MainActivity constents error")
            }
            .collect()
    }
    launch {
        activity.viewModel.nearestStopsFlow
            .onEach {
                when (it) {
                    UiState.Idle -> {
                        // Travel stays disabled while stops are idle; Loading leaves it unchanged,
                        // and every other state enables it.
                        activity.binding.bottomMenu.setTravelEnabled(false)
                    }

                    is UiState.Error -> {
                        activity.binding.bottomMenu.setTravelEnabled(true)

                        // A NoSuchElementException cause suppresses the warning, as does an
                        // existing dialog; either way travel has already been re-enabled.
                        if (it.error.cause !is NoSuchElementException && activity.currentDialog == null) {
                            BottomDialogFragment.newInstance(
                                infoType = BottomDialogFragment.Mode.INFO_NO_BUTTONS_WITH_LINEAR_PROGRESS,
                                title = activity.getString(R.string.locked_carrier_warning_title),
                                content = activity.getString(R.string.transaction_loading_error),
                                iconDrawableId = R.drawable.ic_yellow_warning,
                                style = BottomDialogFragment.Style.IMPORTANT
                            ).apply {
                                // Shown only once the activity is at least STARTED, because
                                // FragmentManager throws IllegalStateException on a commit after
                                // state is saved; otherwise the instance is created but never
                                // shown.
                                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                                    show(
                                        activity.supportFragmentManager,
                                        "BottomDialogFragmentTag"
                                    )
                                // The timeout dismisses only while the activity is still at least
                                // STARTED, for the same reason as the show guard.
                                onTimeout = {
                                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                                    ) {
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }

                    is UiState.Loading -> {

                    }

                    is UiState.Success -> {
                        activity.binding.bottomMenu.setTravelEnabled(true)
                    }

                    else -> {
                        activity.binding.bottomMenu.setTravelEnabled(true)
                    }
                }
            }
            .simpleRetry()
            .catch {
                // Re-enables travel so an earlier Idle state does not leave it disabled after the
                // flow fails past simpleRetry.
                activity.binding.bottomMenu.setTravelEnabled(true)
                activity.viewModel.logError("MainActivity sync error")
            }
            .collect()
    }
}
