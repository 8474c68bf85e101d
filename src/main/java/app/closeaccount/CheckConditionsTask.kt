package app.closeaccount

import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel

/**
 * The closing conditions check (see checkCloseAccountConditions) as the close account screen
 * launches it in the view model's scope.
 */
class CheckConditionsCoroutine(
    private val model: CloseAccountApplicationViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        checkCloseAccountConditions(model)
    }
}
