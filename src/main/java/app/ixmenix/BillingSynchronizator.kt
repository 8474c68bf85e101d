/*
 * Builds one billing record and replaces the locally stored record with it. For each field, the
 * server's client data takes precedence over the submitted data, and an empty string is used when
 * both are absent. The recipient fields copy the main name and address values. The optional
 * completion callback receives the record only after the insert has resumed the coroutine.
 */
package app.ixmenix

import app.domain.UserRepository
import billing.UserBilling
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesCreateRequest
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesResponse

class BillingSynchronizator(private val repository: UserRepository) {

    suspend fun updateLocalData(
        clientDataInfoResource: ClientDataForInvoicesResponse.ClientDataForInvoiceResource?,
        newData: ClientDataForInvoicesCreateRequest?,
        completion: ((UserBilling) -> Unit)?
    ) {
        // A natural person has no identification number; the existing resource takes precedence over the new data
        val isNaturalPerson = if (clientDataInfoResource != null) {
            clientDataInfoResource.identificationNumber == null
        } else {
            newData?.identificationNumber == null
        }
        // For example, a null resource with newData name "A" and a null town gives name and
        // recipientName "A", and town "".
        val userBilling = UserBilling(
            name = clientDataInfoResource?.name ?: newData?.name ?: "",
            identificationNumber = clientDataInfoResource?.identificationNumber ?: newData?.identificationNumber ?: "",
            postCode = clientDataInfoResource?.postCode ?: newData?.postCode ?: "",
            town = clientDataInfoResource?.town ?: newData?.town ?: "",
            street = clientDataInfoResource?.street ?: newData?.street ?: "",
            streetNumber = clientDataInfoResource?.streetNumber ?: newData?.streetNumber ?: "",
            apartmentNumber = clientDataInfoResource?.apartmentNumber ?: newData?.apartmentNumber ?: "",
            shortName = clientDataInfoResource?.shortName ?: newData?.shortName ?: "",
            recipientName = clientDataInfoResource?.name ?: newData?.name ?: "",
            recipientPostCode = clientDataInfoResource?.postCode ?: newData?.postCode ?: "",
            recipientTown = clientDataInfoResource?.town ?: newData?.town ?: "",
            recipientStreet = clientDataInfoResource?.street ?: newData?.street ?: "",
            recipientStreetNumber = clientDataInfoResource?.streetNumber ?: newData?.streetNumber ?: "",
            recipientApartmentNumber = clientDataInfoResource?.apartmentNumber ?: newData?.apartmentNumber ?: "",
            isNaturalPerson = isNaturalPerson
        )

        // Clearing all rows first means the table holds only this record once the insert succeeds.
        repository.userBillingDao.deleteAll()
        // The DAO receives the continuation directly. The coroutine resumes when the DAO calls it
        // back, without dispatcher interception, or goes on at once if the call returns something
        // other than the suspension marker.
        suspendCoroutineUninterceptedOrReturn { repository.userBillingDao.insertInTransaction(userBilling, it) }

        // Runs only when both DAO calls finish without throwing.
        completion?.invoke(userBilling)
    }

}
