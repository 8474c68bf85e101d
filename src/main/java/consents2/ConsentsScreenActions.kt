package consents2

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.lifecycleScope
import app.base2.ActivityIntentSource
import app.claim.model.Consent
import app.login.LoginActivityArgs
import availability.Availability
import consent.preview.ConsentPreviewFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent
import pl.fenteto.innompa.module.core.ui.consents.ConsentsActivity

/**
 * The consents screen's buttons. Mode 0 (the continue button, enabled once every obligatory
 * consent is active) leaves the restricted mode and closes the screen with success; mode 1 (the
 * log-out button of the restricted mode) logs the user out and opens the login screen.
 */
class ConsentsSubmitListener @JvmOverloads constructor(
    private val activity: ConsentsActivity,
    private val mode: Int = 0,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        when (mode) {
            1 -> activity.lifecycleScope.launch {
                // The entry is written before the session is cleared, so it is kept even if the
                // clearing fails.
                viewModel.logRepository.info("Logout from consents activity.", null)
                viewModel.userManager.logout()
                ActivityIntentSource.start(LoginActivityArgs(1, true), activity)
                activity.finish()
            }
            else -> {
                viewModel.isPersonalFlow = false
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}

/**
 * A consent's switch was flipped. Withdrawing an obligatory consent takes an application: the
 * switch is put back (the unchanged consent waits in pendingConsents) and the sheet that offers
 * the application is shown. Any other change is saved at once.
 */
class ConsentCheckedListener(private val activity: ConsentsActivity) : (Boolean, Consent) -> Unit {
    override fun invoke(isChecked: Boolean, consent: Consent) {
        if (!isChecked && consent.isObligatory && consent.consentStatus == "ACTIVE") {
            activity.pendingConsents = consent
            InvoiceRepository().show(activity.supportFragmentManager, "ConsentChangeBottomSheet")
        } else {
            activity.lifecycleScope.launch {
                activity.viewModel.consentChecked(consent, isChecked)
            }
        }
    }
}

/** A tap on a consent shows its content in the preview sheet. */
class ConsentItemClickListener(private val activity: ConsentsActivity) : (Consent) -> Unit {
    override fun invoke(consent: Consent) {
        ConsentPreviewFragment.Companion.newInstance(consent)
            .show(activity.supportFragmentManager, "ConsentPreviewBottomSheet")
    }
}

/**
 * Opens the consent's full text (its text version) in a custom tab: the row's text-version link
 * runs it (the screen sets it as the adapter's onItemLongClick and onDocumentClick).
 */
class ConsentItemLongClickListener(private val activity: ConsentsActivity) : (Consent) -> Unit {
    override fun invoke(consent: Consent) {
        val url = consent.textVersionUrl ?: return
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }
}

/**
 * Runs before a pending consent change is applied (onToggle): the consents are loaded again, so
 * the list shows what the server holds once the sheet is answered.
 */
class ConsentsLifecycleHelper(private val activity: ConsentsActivity) {
    fun refresh() {
        activity.viewModel.loadConsents()
    }
}

/**
 * Follows the network state: without a connection the wifi banner shows and the planner of the
 * bottom menu is disabled; with one, the banner hides and the planner is enabled again.
 */
class ConsentsCollector(
    private val activity: ConsentsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Availability, Continuation<Unit>) -> Any? {

    override fun invoke(state: Availability, continuation: Continuation<Unit>): Any? =
        suspend { onState(state) }.startCoroutineUninterceptedOrReturn(continuation)

    private fun onState(state: Availability) {
        val offline = state == Availability.LOST || state == Availability.UNAVAILABLE ||
            state == Availability.LOSING
        (activity.binding.footerText as WifiBannerComponent).setBannerVisible(offline)
        activity.binding.menuBottomComponent.setPlannerEnabled(!offline)
    }
}
