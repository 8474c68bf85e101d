/*
 * Builds a billing-data create request from the edit view model's current client data and sends it
 * through the user account repository, with simpleRetryWithHandler applied to the result. Each
 * emitted value first triggers a local billing update with the same request and is then written to
 * the loading state. Any failure is logged and loading is set to false. The flow is collected only
 * to run these side effects.
 */
package app.ui.mydata

import app.dates.DateUtils2
import app.errors.simpleRetryWithHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesCreateRequest

class CreateInvoiceDataJob(
    private val identifierType: Enum<*>,
    private val model: EditInvoiceDataFragmentViewModel
) {
    suspend fun run() {
        // Only the second identifier type sends the stored identification number
        val identificationNumber = when (identifierType.ordinal) {
            0 -> null
            1 -> model.clientData.value?.identificationNumber
            else -> throw NoWhenBranchMatchedException()
        }
        // clientData.value is read per field; if it is null, every billing field is null but the
        // request is still sent.
        val dataForInvoicesCreateRequest = ClientDataForInvoicesCreateRequest(
            apartmentNumber = model.clientData.value?.apartmentNumber,
            billingClientName = model.clientData.value?.name,
            billingClientPostCode = model.clientData.value?.postCode,
            billingClientShortName = model.clientData.value?.shortName,
            billingClientStreet = model.clientData.value?.street,
            billingClientStreetNumber = model.clientData.value?.streetNumber,
            billingClientTownName = model.clientData.value?.town,
            clientCreationDate = DateUtils2.formatNow(3, null, model.timeProvider),
            clientNumber = model.userAccountRepository.fetchClientAccountId(),
            identificationNumber = identificationNumber,
            operationMetaData = OperationResourceGid()
        )

        // The request, including its single OperationResourceGid, is built once before this call,
        // so the local update below receives exactly the object that was sent.
        model.userAccountRepository.createUserBillingData(
            dataForInvoicesCreateRequest
        )
            .simpleRetryWithHandler()
            .onEach {
                model.billingSynchronizator.updateLocalData(
                    null,
                    dataForInvoicesCreateRequest,
                    null
                )
                model.loading.setValue(it)
            }
            .catch {
                // catch handles failures that get past the retry wrapper and also those thrown
                // inside onEach, so a failed local update or loading write also ends up here.
                model.logRepository.logError("create error", model.className)
                model.loading.setValue(false)
            }
            .collect {}
    }
}
