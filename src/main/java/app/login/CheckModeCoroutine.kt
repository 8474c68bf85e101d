/*
 * Starts the post-login sync. It waits for the metadata flow to finish, makes sure a user row
 * exists, announces SYNC_START and clears firstSync. Only then does it hand model.registerInstance
 * the block that assigns the app mode.
 */
package app.login

import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.user.User
import kotlinx.coroutines.flow.collect
import pl.fenteto.innompa.module.core.ui.login.LoginViewModel

class CheckModeCoroutine(private val model: LoginViewModel) {

    suspend fun run() {
        model.userManager.postMetaData().collect()

        // A User(0) is inserted only when no user is stored, so repeated runs add no second row.
        if (model.userRepository.getUser() == null) model.userRepository.userDao.insert(User(0))

        model.syncState.setValue(ConsumableValue(ActionMessage(LoginViewModel.SyncStatus.SYNC_START,null)))

        model.firstSync = false


            model.registerInstance {
                model.logRepository.info("assignAppMode", null)
                // The actions are passed by position, so their order must match the parameter
                // order of assignAppMode.
                model.authManager.assignAppMode(
                    NoPersonalizationCoroutine(model, null) as suspend () -> Unit,
                    ObtainModeErrorAction(model),
                    NoAccessAction(model),
                    LockedCarrierAction(model),
                    FullAccessAction(model),
                    AnonymousFullAccessAction(model),
                    SkupNoAccessAction(model),
                    CarrierBlockedAction(model),
                    NoAccessSkupModeAction(model),
                    LoginErrorStateAction(model),
                    AssignAppModeAction(model)
                )
            }

    }
}
