/*
 * Wraps every identification state from the source flow in UiState.Success; source errors are not
 * converted and reach the collector.
 */
package ticketdetails

import app.model2.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import pl.fenteto.module.network.repository.IdentificationState

fun identifierBlockedTransform(
    state: Flow<IdentificationState>,
): Flow<UiState<IdentificationState>> = state.transform {
    emit(UiState.Success(it))
}
