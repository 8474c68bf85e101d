/*
 * Holds the client data sent in a request that creates data for invoices, written by Gson under
 * each SerializedName key.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid
import com.google.gson.annotations.SerializedName

/**
 * The address and identity fields may be null, but operationResourceGID is non-null, so every
 * request must be built with one. dataValidFrom is a plain string, so its format is left to the
 * caller.
 */
data class ClientDataForInvoicesCreateRequest (

    @SerializedName("apartmentNumber") val apartmentNumber: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("postCode") val postCode: String?,
    @SerializedName("shortName") val shortName: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("streetNumber") val streetNumber: String?,
    @SerializedName("town") val town: String?,
    @SerializedName("dataValidFrom") val dataValidFrom: String?,
    @SerializedName("clientAccountId") val  clientAccountId: Int?,
    @SerializedName("identificationNumber") val  identificationNumber: String?,
    @SerializedName("operationResourceGID") val operationResourceGID: OperationResourceGid
)
