/*
 * Holds the repositories and dispatcher used by the anonymous account flow. It exposes two
 * LiveData values that the activity observes: the PIN check result and the account creation
 * result. grantFullAccess refreshes the user through the session's user manager and then raises
 * its access level to anonymous full access.
 */
package pl.fenteto.innompa.module.core.ui.anonymous

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountViewModel
import pl.fenteto.module.network.repository.MMMRepository
import pl.fenteto.module.network.repository.PinRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import app.repository.IdempotentRequestSender
import app.status2.AccountResult
import app.location.EncryptedPrefsStore
import app.instance.UserManager
import app.viewmodel2.BaseViewModel

class AnonymousAccountViewModel(

    val pinRepository: PinRepository,
    val mmmRepository: MMMRepository,
    val sessionManager: IdempotentRequestSender,
    val userAccountRepository: UserAccountRepository,
    val storeManager: EncryptedPrefsStore,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * The value is nullable, and the activity's observer ignores null.
     */
    val personalizeState = MutableLiveData<PersonalizeAccountViewModel.PinVerificationResult?>()

    val resultState = MutableLiveData<AccountResult?>()

    @JvmField
    var pendingPin: String = ""

    /** The dispatcher the account creation and status checks are launched on. */
    @JvmField val eventTracker: CoroutineDispatcher = dispatcher

    var maxPinLength: Int = 10

    var retryCount: Int = 0

    /**
     * refresh() finishes before setAccessLevel runs. If refresh throws, the access level is never
     * changed.
     */
    suspend fun grantFullAccess() {

        sessionManager.userManager.refresh()

        sessionManager.userManager.setAccessLevel(UserManager.AccessLevel.ANONYMOUS_FULL_ACCESS)
    }
}
