/*
 * Loads the description text for one element code from the "FrTrDays" dictionary and publishes it
 * to the view model's state. load first sets Idle, then collects the repository flow, turning each
 * emission that contains the element into Success and any exception before the catch into Error.
 */
package app.freeday

import app.model2.ErrorName
import app.model2.UiState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayInfoViewModel

class DescriptionLoader(
    private val viewModel: FreeTransportDayInfoViewModel,
    private val elementCode: String,
) {

    private val state = viewModel.state

    private fun setError(throwable: Throwable) = state.update {
        UiState.Error(ErrorName(throwable))
    }

    private fun setSuccess(description: String) = state.update { UiState.Success(description) }

    private fun getDictionary() = viewModel.dictionaryRepository

    private fun setIdle() = state.update { UiState.Idle.instance }

    private fun resetState() {
        setIdle()
    }

    /**
     * Suspends until the dictionary flow completes, and each call starts again from Idle.
     */
    suspend fun load() {
        resetState()

        with(state) {
            getDictionary()
                .dictionary(listOf("FrTrDays"))
                .onEach { responses ->
                    val dictionaryValue = responses.firstOrNull()
                        ?.embedded
                        ?.sPODictionaryValueList
                        ?.firstOrNull()

                    // Only publish a description when the dictionary contains the requested element
                    val hasElement = dictionaryValue?.spoElementValues
                        ?.any { it?.elementCode == elementCode } == true

                    // An emission without the element leaves the state unchanged, so it stays Idle
                    // or keeps an earlier Success.
                    if (!hasElement) {
                        return@onEach
                    }

                    // The first matching element wins, and a null description becomes an empty
                    // string.
                    val description = dictionaryValue?.spoElementValues
                        ?.firstOrNull { it?.elementCode == elementCode }
                        ?.langElementDescr
                        .orEmpty()

                    setSuccess(description)
                }
                .catch {
                    // The catch follows onEach, so failures in the mapping end as Error too.
                    setError(it)
                }
                .collect()
        }
    }

}
