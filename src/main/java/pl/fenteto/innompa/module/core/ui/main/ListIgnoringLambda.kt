/*
 * Singleton callback that takes a list and does nothing with it.
 */
package pl.fenteto.innompa.module.core.ui.main

object ListIgnoringLambda : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {}
}
