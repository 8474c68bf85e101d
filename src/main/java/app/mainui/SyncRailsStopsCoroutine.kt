/*
 * Syncs products and mirrors the outcome in nearestStopsState: Idle first, Success(true) once sync
 * returns, or an Error wrapping any caught Exception after logging it with the tag "sync".
 */
package app.mainui

import app.logarchive.logError
import app.events.ErrorUtils
import app.model2.ErrorName
import app.model2.UiState
import kotlinx.coroutines.withContext
import pl.fenteto.innompa.module.core.ui.main.MainViewModel

suspend fun SyncRailsStopsCoroutine(viewModel: MainViewModel): Unit {
	viewModel.nearestStopsState.value = UiState.Idle
	try {
		// cacheRepository is used directly as the coroutine context, so it must implement
		// CoroutineContext.
		withContext(viewModel.cacheRepository) {
			viewModel.productSyncRepository.get().sync()
		}
		viewModel.nearestStopsState.value = UiState.Success(true)
	} catch (exception: Exception) {
		viewModel.logRepository.logError(
			ErrorUtils.buildLogMessage(
				"",
				viewModel.javaClass.simpleName,
				"sync"
			), exception
		)
		viewModel.nearestStopsState.value =
			UiState.Error(
				ErrorName(
					exception
				)
			)
	}
}
