/*
 * Uploads a new photo as a base64 thumbnail through two replace operations, one on /photo and one
 * on /mimeType. If the user's data had been confirmed, it then calls setConfirmClientAccount with
 * false and the current time. Otherwise it reloads the user data. A missing client id, a missing
 * account id or an exception from the update flow all end in callback.onError().
 */
package app.mydata

import app.logging.logError
import android.graphics.Bitmap
import app.dates.DateUtils2
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.FlowCollector
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.OperationClient

suspend fun updatePhotoCoroutine(viewModel: MyDataViewModel,
                                 photo: Bitmap,
                                 callback: MyDataViewModel.LoadUserDataCallback)
{
    val list = arrayListOf<OperationClient>()
    val resized = viewModel.imageUtils.scaleToThumbnail(photo)
    val imageString = viewModel.imageUtils.encodeToBase64(resized)
    list.add(OperationClient("replace", "/photo", imageString))
    list.add(OperationClient("replace", "/mimeType", "image/jpeg"))

    // With no clientId nothing is sent, and the elvis at the end calls callback.onError().
    viewModel.clientId?.toInt()?.run {
        // The map block runs once for each value the update flow emits. Nothing runs until
        // collect() below starts the flow.
        viewModel.userDataRepository.updateClientDetailData(this, list.toList()).map {
            val confirmed = viewModel.userDataRepository.isUserDataConfirmed()
            if (confirmed.first() == true) {
                val confirmDate = DateUtils2.formatNow(2, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", viewModel.clock)
                val clientAccountId = viewModel.userManager.getClientAccountId()
                if (clientAccountId != null) {
                    // Falls back to 0 if clientId became null after the check above.
                    val clientId = viewModel.clientId?.toInt() ?: 0
                    viewModel.userDataRepository.setConfirmClientAccount(clientAccountId,
                                clientId,
                                confirmDate, false)
                        .map(SetNotConfirmedDataAction(null, callback, viewModel) as suspend (Any?) -> Any?)
                        .catch(SetNotConfirmedDataErrorHandler(callback, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
                        .collect()
                } else {
                    viewModel.userDataRepository.logRepository.logError(".setNotConfirmedData(), clientAccountId is null",
                                null)
                    callback.onError()
                }
            } else {
                // Unconfirmed or null data needs no reset, so the screen's data is simply
                // reloaded.
                viewModel.loadUserData(callback)
            }
        } .catch { callback.onError() }
            .collect()
    } ?: callback.onError()
}
