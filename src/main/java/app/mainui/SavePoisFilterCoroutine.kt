/*
 * Saves the given enabled flag as the Pois filter in the view model's settings.
 */
package app.mainui

import kotlinx.coroutines.CoroutineScope
import pl.fenteto.innompa.module.core.ui.main.MainViewModel

class SavePoisFilterCoroutine(
    private val viewModel: MainViewModel,
    private val enabled: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.settings.setPoisFilter(enabled)
    }

}
