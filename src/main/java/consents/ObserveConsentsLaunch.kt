package consents

import app.cymeren.CymeRenFragment
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity

/**
 * The coroutine body PersonalizeAccountStateHandler launches when the consents could not be
 * loaded: runs [observeConsents] on the activity, which shows the error sheet.
 */
class ObserveConsentsCoroutine(
    private val activity: PersonalizeAccountActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { activity.observeConsents() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Shows the sheet unless it is already added or the fragment manager has saved its state. */
fun CymeRenFragment.tryShow(manager: FragmentManager, tag: String) {
    if (!isAdded && !manager.isStateSaved) {
        show(manager, tag)
    }
}
