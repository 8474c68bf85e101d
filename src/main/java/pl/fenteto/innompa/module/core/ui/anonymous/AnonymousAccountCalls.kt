package pl.fenteto.innompa.module.core.ui.anonymous

import anonymous.coroutines.CheckPinCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * The PIN check as a coroutine body the screen launches: verifies [pin] for [viewModel] (see
 * CheckPinCoroutine.checkPin).
 */
internal operator fun CheckPinCoroutine.invoke(
    viewModel: AnonymousAccountViewModel,
    pin: String
): suspend CoroutineScope.() -> Unit = { checkPin(viewModel, pin) }
