package pl.fenteto.innompa.module.core.ui.account

import androidx.lifecycle.viewModelScope
import app.account.updateFirstPersonalizeAccountLaunchForUser
import app.domain.UserRepository
import app.user.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Marks the first personalized launch as done for the stored user, in the view model's scope. */
fun AccountViewModel.updateFirstPersonalize() {
    viewModelScope.launch { updateFirstPersonalizeAccountLaunchForUser() }
}

/** The stored user, or null when there is no store or no user. */
val UserRepository?.user: User? get() = this?.getUser()

/** The PIN confirmed for anonymization; setting it starts the anonymize call, null clears it. */
val AccountViewModel.pinCode: MutableStateFlow<String?> get() = accountIdFlow

/**
 * Acts on the last personalization check: a failure shows the error sheet, otherwise the
 * personalization screen opens. Nothing happens before a check has delivered a result.
 */
suspend fun AccountViewModel.personalizeAccount(activity: AccountActivity) {
    val state = resultLiveData.value ?: return
    PersonalizeAccountSheetLambda(state, activity)()
}

/**
 * Starts anonymizing the account: shows the PIN pad, whose confirmed PIN starts the anonymize
 * call; [menu] supplies the pad's texts.
 */
suspend fun anonymizeAccount(activity: AccountActivity, menu: app.account.BottomDialogMenuFragment) {
    PinFragmentInitializer(activity, menu).initialize()
}
