package app.myaccount

import ui.binding2.ConstraintRootBinding

/**
 * Sets view text, so the calling coroutine must resume on the main thread.
 */
suspend fun UserIdQrFragment.bind(binding: ConstraintRootBinding) {
    with(binding) {
        caption.text = viewModel.getUsername()
    }
}
