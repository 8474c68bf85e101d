/*
 * Fetches account data for an import id and code and posts the outcome to the view model's
 * fetchResult as a ConsumableValue wrapping an ActionMessage. run collects the flow returned by
 * the repository's import call. onEach turns each emitted ClientData into FETCH_SUCCESS or
 * FETCH_ERROR, and catch turns an exception thrown by the flow or by onEach into a logged
 * FETCH_ERROR.
 */
package app.migration.account

import pl.fenteto.innompa.module.core.ui.account_migration.SkupAccountMigrationViewModel
import pl.fenteto.module.network.models.old_skup.ClientData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class TryGetUserDataCoroutine(
    val viewModel: SkupAccountMigrationViewModel,
    val importId: String,
    val importCode: String
) {

    /**
     * The flow only starts when collect is called, so run suspends until import finishes or fails.
     */
    suspend fun run() {
        viewModel.repository.import(importId, importCode)
            .onEach { it: ClientData? ->
                if (it != null) {
                    // copy changes only name and surname, so " Ann " becomes "Ann" and a null name
                    // stays null.
                    val user = it.let {
                        it.copy(name = it.name?.trim(), surname = it.surname?.trim())
                    }
                    viewModel.fetchResult.value =
                        app.model2.ConsumableValue(
                            app.model2.ActionMessage(
                                SkupAccountMigrationViewModel.FetchResult.FETCH_SUCCESS,
                                user
                            )
                        )

                } else {
                    // A null emission gives the same FETCH_ERROR as an exception, with no data
                    // attached.
                    viewModel.fetchResult.value =
                        app.model2.ConsumableValue(
                            app.model2.ActionMessage(
                                SkupAccountMigrationViewModel.FetchResult.FETCH_ERROR,
                                null
                            )
                        )
                }
            }.catch {
                // After catch handles the exception, the flow completes normally, so run returns
                // without rethrowing.
                viewModel.logRepository.logException(
                    app.events.ErrorUtils.buildMessage(
                        "",
                        viewModel.javaClass.simpleName,
                        "tryGetUserData import"
                    ), null, it
                )
                viewModel.fetchResult.value =
                    app.model2.ConsumableValue(
                        app.model2.ActionMessage(
                            SkupAccountMigrationViewModel.FetchResult.FETCH_ERROR,
                            null
                        )
                    )
            }.collect()
    }
}
