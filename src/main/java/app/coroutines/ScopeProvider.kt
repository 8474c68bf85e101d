package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Coroutine scopes not tied to a screen.
 */
object ScopeProvider {
    private val ui: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    /** Scope on the main thread for short UI work; a failing child does not cancel the others. */
    @JvmStatic
    fun uiScope(): CoroutineScope = ui
}
