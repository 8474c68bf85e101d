/*
 * Runs the wrapped callback when one was given; with null it does nothing.
 */
package pl.fenteto.innompa.module.core.ui.main

class OptionalRunnable(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
