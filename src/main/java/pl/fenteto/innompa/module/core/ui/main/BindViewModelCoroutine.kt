/*
 * Lets a coroutine call the main activity's observeViewModelState.
 */
package pl.fenteto.innompa.module.core.ui.main

suspend fun bindViewModelCoroutine(activity: MainActivity) {
    activity.observeViewModelState()
}
