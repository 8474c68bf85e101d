package pl.fenteto.innompa.module.core.ui.my_account

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.bottomdialog.BottomDialogFragment
import app.bottomdialog.PresenterAction
import app.config.loader.PropertiesReader
import app.error.AppError
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.feature.FeatureFlags
import app.instance.UserManager
import app.location.BiometricController
import app.location.EncryptedPrefsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import menu.MenuNavigator
import permissions.Permissions
import app.ui.base.MainActivity2
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import profile.model.AccessRestriction
import pl.fenteto.module.network.repository.UserAccountRepository

// The account screen's names for what MyAccountViewModel holds under its injected names.

/** Session state of the signed-in user. */
val MyAccountViewModel.sessionManager: UserManager
    get() = userManager

/** Remote config values (document and help addresses). */
val MyAccountViewModel.configProvider: PropertiesReader
    get() = bluetoothManager

/** Feature switches of the account screen. */
val MyAccountViewModel.featureFlags: AccountFeatures
    get() = AccountFeatures(featureManager, bluetoothManager)

val MyAccountViewModel.biometricHelper: BiometricController
    get() = appBiometricsManager

/** Account data: email from the token, discount warnings. */
val MyAccountViewModel.userRepository: UserAccountRepository
    get() = userAccountRepository

/** Encrypted store that caches the user's photo ("USER_PHOTO", read back by the splash screen). */
val MyAccountViewModel.preferences: EncryptedPrefsStore
    get() = encryptStoreManager

val MyAccountViewModel.bottomMenuManager: MenuNavigator
    get() = menuNavigator

/** Non-personalized: an authorized session on an anonymous account. */
fun UserManager.isNonPersonalized(): Boolean = isSessionActive && isAnonymous()

/** True when the user's mode matches any of [permissions]; an empty list gives false. */
fun UserManager.hasPermissions(permissions: List<Permissions.Permission>): Boolean =
    hasAccess(permissions.map { it.accessLevel })

/** The property under [key]; a missing one gives an empty string so joined URLs carry no "null". */
fun PropertiesReader.getValue(key: String): String = getProperty(key) ?: ""


fun EncryptedPrefsStore.save(value: Any, key: String) = put(value, key)

/** Sets up the bottom menu of [startedFrom] with the tab of [menuActionFromIntent] selected. */
suspend fun MenuNavigator.setupMenu(
    bottomMenu: BottomMenuComponent,
    startedFrom: MainActivity2,
    menuActionFromIntent: Int,
    accessOnlyForOwnerMsgProvider: (AccessRestriction) -> Unit,
): MenuNavigator = setUpMenu(bottomMenu, startedFrom, menuActionFromIntent, accessOnlyForOwnerMsgProvider)

/** The wrapped value of a one-time event. */
val <T> ConsumableValue<T>.content: T
    get() = value

/** The action of an event message. */
val <T : Enum<T>> ActionMessage<T>.type: T
    get() = action

fun MyAccountViewModel.trackScreen(screenName: String) = logScreen(screenName)

/** Records that the user logged out from the account screen. */
fun MyAccountViewModel.trackLogOut() = logEvent("logout", Bundle())

/**
 * Requests the wallet balance; the repository publishes it on walletBalance. Without a client
 * account id nothing is requested. Errors are posted to walletState.
 */
fun MyAccountViewModel.fetchWalletBalance() {
    val clientAccountId = userManager.getClientAccountId() ?: return
    viewModelScope.launch {
        walletRepository.getWalletBalanceAmount(clientAccountId)
            .catch { error -> walletState.postValue(AppError(error.message)) }
            .collect()
    }
}

/** Action of the sheet's confirm (OK) button. */
var BottomDialogFragment.onConfirmListener: PresenterAction?
    get() = listener
    set(value) {
        listener = value
    }

/** True when the app runs for the [name] carrier ("skup" and the like). */
fun MenuNavigator.isFlavor(name: String): Boolean = isCarrierAllowed(name)

/** Asks the screen to open personalization (adding the user's passenger data). */
fun MyAccountViewModel.componentPersonalize() {
    events.value = ConsumableValue(ActionMessage(MyAccountViewModel.Action.MY_ACCOUNT_OPEN_ADD_PASSENGER_SCREEN, null))
}

/**
 * Emits each time the stored client account record changes (the mapped store flow is not
 * de-duplicated), so collectors re-read the session's personalization state.
 */
val MyAccountViewModel.accountStateFlow: Flow<Int>
    get() = userDataRepository.userAccountProtoStore.clientIdFlow

/**
 * Loads the client (names, photo) and then the client's contacts, and posts SET_CUSTOMER_DATA
 * with both (the contacts are null when their request fails). Without a client account id, or
 * when the client request fails, only the email from the token can be shown: SET_EMAIL_ADDRESS.
 */
fun MyAccountViewModel.fetchCustomerData() {
    val clientAccountId = userManager.getClientAccountId()
    if (clientAccountId == null) {
        events.value = ConsumableValue(ActionMessage(MyAccountViewModel.Action.SET_EMAIL_ADDRESS, null))
        return
    }
    viewModelScope.launch {
        userDataRepository.getClientData(clientAccountId)
            .catch { error ->
                logRepository?.error("MyAccountViewModel.fetchCustomerData: ${error.message}", null)
                events.postValue(ConsumableValue(ActionMessage(MyAccountViewModel.Action.SET_EMAIL_ADDRESS, null)))
            }
            .collect { client ->
                val contacts = userDataRepository
                    .getClientContactsData(client.clientId.toString(), clientAccountId.toString())
                    .firstOrNull()
                events.postValue(
                    ConsumableValue(ActionMessage(MyAccountViewModel.Action.SET_CUSTOMER_DATA, Pair(client, contacts)))
                )
            }
    }
}
