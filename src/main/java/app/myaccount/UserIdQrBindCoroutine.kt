package app.myaccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import ui.binding2.ConstraintRootBinding

/**
 * Sets view text, so the calling coroutine must resume on the main thread.
 */
suspend fun UserIdQrFragment.bind(binding: ConstraintRootBinding) {
    with(binding) {
        caption.text = viewModel.getUsername()
    }
}

/**
 * The binding step as the QR fragment launches it, in the fragment's lifecycle scope.
 */
class UserIdQrBindCoroutine(
    private val binding: ConstraintRootBinding,
    private val fragment: UserIdQrFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bind(binding)
    }
}
