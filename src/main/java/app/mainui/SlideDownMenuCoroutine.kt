/*
 * Waits 300 ms, then, if the view model's checkState returns true, launches a UI-scope job that
 * runs an action on the UI thread calling n on both floating buttons.
 */
package app.mainui

import app.coroutines.ScopeProvider
import ui.binding2.ActivityMainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.fenteto.innompa.module.core.ui.main.MainActivity

class SlideDownMenuCoroutine(
    private val activity: MainActivity,
    private val binding: ActivityMainBinding
) {

    class ShowButtonsCoroutine(
        private val activity: MainActivity,
        private val binding: ActivityMainBinding
    ) {
        suspend fun run() {
            activity.runOnUi(ShowButtonsCoroutine.HideButtonsAction(binding, activity)::invoke)
        }

        internal class HideButtonsAction(
            private val binding: ActivityMainBinding,
            private val activity: MainActivity
        ) {
            operator fun invoke() {
                // The second button comes from the activity's own binding, not the binding passed
                // in.
                binding.mainFab.n()
                activity.binding.secondaryFab.n()
            }
        }
    }

    suspend fun run(scope: CoroutineScope) {
        delay(300)

        if (activity.viewModel.checkState()) {
            // Launched in the UI scope rather than the given scope, so run returns without waiting
            // for it.
            ScopeProvider.uiScope().launch { ShowButtonsCoroutine(activity, binding).run() }
        }
    }
}
