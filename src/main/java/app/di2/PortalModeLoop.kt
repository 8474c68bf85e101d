/*
 * Runs the one-time portal-mode check: for a non-empty process ID it adds the instance 30 times a
 * second apart, registers it when the client is active, then stores a confirmation flag and marks
 * the check done.
 */
package app.di2

import app.errors.MissingValueException
import app.events.AppStartState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import pl.fenteto.innompa.core.MainApplication

class PortalModeLoop(private val application: MainApplication) {
    suspend operator fun invoke(newInstanceProcessId: String) {
        // After a completed check, every later call does nothing; a failure before finish leaves
        // the flag unset, so a later value tries again.
        if (AppStartState.portalModeChecked) return
        if (newInstanceProcessId.isEmpty()) return

        val isActive = application.userAccountProtoStore.isClientActiveFlow.first()

        // Only true takes this branch; false or null goes to the else branch.
        if (isActive == true) {
            repeat(30) {
                application.appInstanceManager.addNewInstance(newInstanceProcessId)
                delay(1000L)
            }

            val deviceUid = application.userManager.getClientId()
                ?: throw MissingValueException(1)

            // A missing account type is registered as an empty string.
            val instanceType = application.userDataRepository
                .getClientAccountType(deviceUid)
                .first()
                ?: ""

            application.appInstanceManager.registerInstance(deviceUid, instanceType)
            finish(isUserActive = false)
        } else {
            repeat(30) {
                application.appInstanceManager.addNewInstance(newInstanceProcessId)
                delay(1000L)
            }

            finish(isUserActive = true)
        }
    }

    private suspend fun finish(isUserActive: Boolean) {
        application.userAccountProtoStore.setUserDataConfirmed(isUserActive)
        AppStartState.portalModeChecked = true
    }
}
