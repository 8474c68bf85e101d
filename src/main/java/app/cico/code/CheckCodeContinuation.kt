/*
 * Decides whether a vehicle code may be identified by first asking the user data repository
 * whether this client account's identifier is blocked. launch starts checkCode in the view model's
 * scope. checkCode takes only the first identification state from the returned flow. Open, or no
 * state at all, hands the code to vehicleIdentification with onCodeIdentified as its callback.
 * Locked and Blocked post APP_LOCKED or APP_BLOCKED through checkResult, and any other state does
 * nothing.
 */
package app.cico.code

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import app.logarchive.logError
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.module.network.repository.IdentificationState
import pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code.CodeViewModel

class CheckCodeContinuation {
    /** Checks code in the view model's scope; the result comes back through its checkResult. */
    fun launch(model: CodeViewModel, code: String): Job = model.viewModelScope.launch { model.checkCode(code) }

    suspend fun CodeViewModel.checkCode(code: String) {
        // Without a client account id no check can be made, so the error is logged and the
        // function returns before anything is posted.
        val clientAccountId: Int = userManager.getClientAccountId() ?: run {
            getLogRepository().logError("checkCode, clientAccountId is null", null)
            return
        }

        userDataRepository.checkIsIdentifierIsBlocked(
            clientAccountId,
            mmmRepository.getFirebaseInstallationId().value ?: ""
        )
            .catch {
                getLogRepository().logError(
                    "${this@checkCode.javaClass.simpleName}checkIsIdentifierIsBlocked",
                    null
                )
            }
            .firstOrNull()?.let { result ->
                when (result) {
                    IdentificationState.Open -> {
                        vehicleIdentification.checkCode(code, this@checkCode::onCodeIdentified)
                    }
                    IdentificationState.Locked -> {
                        checkResult.postValue(
                            ConsumableValue(
                                ActionMessage(CodeViewModel.CodeCheckResult.APP_LOCKED, null)
                            )
                        )
                    }
                    IdentificationState.Blocked -> {
                        checkResult.postValue(
                            ConsumableValue(
                                ActionMessage(CodeViewModel.CodeCheckResult.APP_BLOCKED, null)
                            )
                        )
                    }
                    else -> {

                    }
                }
            } ?: kotlin.run {
            // No identification state available: identify the code anyway
            vehicleIdentification.checkCode(code, this@checkCode::onCodeIdentified)
        }
    }
}
