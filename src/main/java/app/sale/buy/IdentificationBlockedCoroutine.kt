/*
 * Wraps each IdentificationState from source in UiState.Success, as a cold flow that starts
 * collecting source only when it is itself collected.
 */
package app.sale.buy

import app.model2.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.fenteto.module.network.repository.IdentificationState

class IdentificationBlockedCoroutine(private val source: Flow<IdentificationState>) {

    fun run() = flow {
        source.collect {
            emit(UiState.Success(it))
        }
    }
}
