/*
 * Sends each detailsState emission into the adapter, setting its footer and then submitting its
 * model list, inside runWithLifecycle. A failure upstream or in this update is logged as "uiModel
 * error", and collection stops.
 */
package brarino

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import lifecycle.runWithLifecycle

suspend fun BrariNoFragment.bindViewModelContinuation() {
    runWithLifecycle {
        val v = viewModelDelegate.value
        val m1 = v
        val flow1 = m1.detailsState
        flow1.onEach { uiModel ->
                val a1 = adapter.value
                a1.footer = uiModel.footer
                a1.submitList(uiModel.models)
            }
            .catch {
                val m2 = v
                m2.logError("uiModel error")
            }
            .collect()
    }
}
