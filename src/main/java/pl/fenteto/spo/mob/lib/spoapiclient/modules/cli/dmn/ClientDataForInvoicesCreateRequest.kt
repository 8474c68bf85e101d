package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only operationResourceGID is non-null, so every request must be built with one; all other fields
 * may be null.
 */
data class ClientDataForInvoicesCreateRequest (

    @b_2 ("apartmentNumber") val apartmentNumber: String?,
    @b_2("name") val name: String?,
    @b_2("postCode") val postCode: String?,
    @b_2("shortName") val shortName: String?,
    @b_2("street") val street: String?,
    @b_2("streetNumber") val streetNumber: String?,
    @b_2("town") val town: String?,
    @b_2("dataValidFrom") val dataValidFrom: String?,
    @b_2("clientAccountId") val  clientAccountId: Int?,
    @b_2("identificationNumber") val  identificationNumber: String?,
    @b_2("operationResourceGID") val operationResourceGID: OperationResourceGid
)
