package app.di2

import app.instance.AppInstanceManager
import app.instance.UserManager

// The call forms the start-up jobs of MainApplication (ActiveTicketsCheck, PortalModeLoop) use,
// over the members of the user manager and the app-instance manager.

/** The account is set up in full: a signed-in session of a personalised account. */
fun UserManager.isActivated(): Boolean = isFullAccess

/** The client account id of the signed-in user, or null before one is stored. */
fun UserManager.getClientId(): Int? = getClientAccountId()

/** Asks once more for the state of the additional app instance [processId] (polled by the job). */
suspend fun AppInstanceManager.addNewInstance(processId: String) {
    checkNewAdditionalInstance(processId)
}

/** Registers this device as an additional instance of the client account [clientAccountId]. */
suspend fun AppInstanceManager.registerInstance(clientAccountId: Int, instanceType: String) {
    addNewInstance(clientAccountId, instanceType)
}
