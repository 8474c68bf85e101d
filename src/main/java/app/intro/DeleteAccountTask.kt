package app.intro

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.intro.IntroViewModel

/**
 * Deletes the passenger account after the skip confirmation, in the form the access screen
 * launches in the view model's scope; the work is [DeleteAccountCoroutine].
 */
class DeleteAccountTask(
    private val viewModel: IntroViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeleteAccountCoroutine(viewModel).run()
    }
}
