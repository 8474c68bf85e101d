package ui.choreographer

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Dispatcher that runs coroutines on the given (main-thread, asynchronous) handler.
 */
internal fun HandlerChoreographer(handler: Handler): HandlerDispatcher =
    handler.asCoroutineDispatcher("Main")
