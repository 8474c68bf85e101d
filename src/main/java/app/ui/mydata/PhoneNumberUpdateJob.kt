/*
 * Sends two replace operations for the client's phone number and contact type through the user
 * data repository, with simpleRetryWithHandler applied. onDone runs for each emitted value. A
 * failure is logged with its exception, and its message is posted into selectedCountryCode.
 */
package app.ui.mydata

import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditPhoneNumberFragmentViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.OperationClient

class PhoneNumberUpdateJob(
    private val model: EditPhoneNumberFragmentViewModel,
    private val contactType: String,
    private val clientId: Int,
    private val onDone: () -> Unit
) {

    suspend fun run() {
        // Country code and number are joined with one space, so "+48" and "600100200" give "+48
        // 600100200".
        val phoneNumber = model.client.countryCode + " " + model.client.phoneNumber
        val dataList = arrayListOf<OperationClient>()
        dataList.add(OperationClient("replace", "/phoneNumber", phoneNumber))
        dataList.add(OperationClient("replace", "/contactType", contactType))
        model.userDataRepository.updateClientDetailData(
            clientId,
            dataList.toList()
        ).simpleRetryWithHandler()
            .onEach { onDone() }
            .catch {
                model.logRepository.logException(
                    "updateClientData",
                    model.className,
                    it
                )
                // toString() on a null message posts the text "null" rather than null.
                model.selectedCountryCode.postValue(it.message.toString())
            }
            .collect {}
    }
}
