package app.paging

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

/**
 * The Application behind this context: the context itself when it is one, else the first
 * Application met while walking the ContextWrapper chain. A chain that ends on a context that is
 * neither throws.
 */
fun Context.findApplication(): Application {
    if (this is Application) return this
    var current: Context? = this
    while (current is ContextWrapper) {
        current = current.baseContext
        if (current is Application) return current
    }
    throw IllegalStateException("Could not find an Application in the given context: $this")
}
