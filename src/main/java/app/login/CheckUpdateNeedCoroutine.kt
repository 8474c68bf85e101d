/*
 * Asks the application repository for version-related orders and turns the answer into a sync
 * status on the login view model. The call runs inside a flow on the repository dispatcher, and
 * only its first emission is used. A response is scanned for an ordered forced update above a
 * fixed version threshold, which yields UPDATE_VERSION. The other branches, errors included, end
 * in SUCCESS.
 */
package app.login

import app.errors.simpleRetryWithHandler
import app.events.ErrorUtils
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.model2.Either
import app.repository.OrdersActionOnMaVersionFlow
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pl.fenteto.innompa.module.core.ui.login.LoginViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mmm.dmn.OrdersActionOnMAVersionResponse

class CheckUpdateNeedCoroutine(private val model: LoginViewModel) {

    suspend fun run() {
        // Set only inside catch. A null result with failed true means the handler already reported
        // SUCCESS; a null result with failed false means the flow finished without emitting.
        var failed = false
        // firstOrNull takes the first value and cancels the rest of the flow; catch only sees
        // exceptions that get past simpleRetryWithHandler.
        val result = flow { OrdersActionOnMaVersionFlow(model.applicationRepository).invoke(this) }
            .flowOn(model.applicationRepository.dispatcher)
            .simpleRetryWithHandler()
            .catch { e ->
                failed = true
                UpdateCheckErrorHandler(model).handle(this, e)
            }
            .firstOrNull()
        if (result != null) {
            when (result) {
                is Either.Left<*, *> -> {
                    // A Left carries the HTTP response; len is the list size, or 0 when the body,
                    // the embedded data or the list is null.
                    val response = result.value as ApiResponse<OrdersActionOnMAVersionResponse>
                    val len = response.body()?.embedded?.orderActionOnMAVersionGetList?.size ?: 0
                    val responseData =
                        result.value.body()?.embedded?.orderActionOnMAVersionGetList
                            ?: run {
                                model.syncState.setValue(
                                    ConsumableValue(ActionMessage(LoginViewModel.SyncStatus.SUCCESS, null))
                                    )
                                // run is inline, so this return leaves the whole method after
                                // reporting SUCCESS for a response without a list.
                                return
                            }
                    // forEachIndexed is inline, so the return below ends the method at the first
                    // qualifying entry and no SUCCESS follows.
                    responseData.forEachIndexed { index, next ->
                        val isOrderedUpdForce = next != null && next.orderCode == "UpdForce" && next.orderStatus == "Ordered"

                        val versionNumber = next?.maVersionNumber
                        // Dots are stripped and the rest is parsed as one integer, so "2.10.4"
                        // becomes 2104; the entry must also have orderCode UpdForce and
                        // orderStatus Ordered.
                        if (versionNumber != null && versionNumber.replace(".", "").toInt() > 20033 && isOrderedUpdForce) {
                            model.syncState.postValue(ConsumableValue(ActionMessage(LoginViewModel.SyncStatus.UPDATE_VERSION, null)))
                            return
                        }
                        else if (index == len - 1) {
                            // len equals the list size, so SUCCESS is set only after the last
                            // entry has been checked without a match.
                            model.syncState.setValue(ConsumableValue(ActionMessage(LoginViewModel.SyncStatus.SUCCESS, null)))
                        }
                    }
                    // An empty list never enters the loop above, so SUCCESS is set here instead.
                    if (responseData.isEmpty()) {
                        model.syncState.setValue(ConsumableValue(ActionMessage(LoginViewModel.SyncStatus.SUCCESS, null)))
                    }
                }
                is Either.Right<*, *> -> {
                    // A Right is logged as an error but still reports SUCCESS, like the exception
                    // path.
                    model.logRepository.error("getOrdersActionOnMAVersion error", null)
                    model.syncState.postValue(ConsumableValue(ActionMessage(LoginViewModel.SyncStatus.SUCCESS, null )))
                }
            }
        } else if (!failed) {
            model.syncState.setValue(ConsumableValue(ActionMessage(LoginViewModel.SyncStatus.SUCCESS, null)))
        }
    }


    /**
     * Logs the exception with the view model's class name and the call name, then reports SUCCESS;
     * the failed flag in run relies on this handler having already set a status.
     */
    class UpdateCheckErrorHandler(private val model: LoginViewModel) {
        suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
            model.logRepository.exception(
                ErrorUtils.formatMessage("", model.javaClass.simpleName, "getOrdersActionOnMAVersion"),
                e
            )
            model.syncState.setValue(
                ConsumableValue(ActionMessage(LoginViewModel.SyncStatus.SUCCESS, null))
            )
        }
    }
}
