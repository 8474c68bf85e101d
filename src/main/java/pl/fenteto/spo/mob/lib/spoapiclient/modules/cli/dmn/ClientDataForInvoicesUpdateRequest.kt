/*
 * Request body for updating client invoice data, written to JSON by Gson under the FieldKey names.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * There are no defaults, so every argument must be passed, though each may be null. A default Gson
 * instance leaves null fields out of the JSON.
 */
data class ClientDataForInvoicesUpdateRequest(
    @FieldKey(value = "apartmentNumber") val apartmentNumber: String?,
    @FieldKey(value = "name") val name: String?,
    @FieldKey(value = "postCode") val postCode: String?,
    @FieldKey(value = "shortName") val shortName: String?,
    @FieldKey(value = "street") val street: String?,
    @FieldKey(value = "streetNumber") val streetNumber: String?,
    @FieldKey(value = "town") val town: String?,
    @FieldKey(value = "dataForInvoiceStatus") val dataForInvoiceStatus: String?,
    @FieldKey(value = "clientAccountId") val clientAccountId: Int?
)
