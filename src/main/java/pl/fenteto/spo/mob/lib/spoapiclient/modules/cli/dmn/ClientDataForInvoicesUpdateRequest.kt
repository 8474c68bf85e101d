package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every field must be passed, even as null. It omits
 * dataForInvoiceId, identificationNumber and dataValidFrom.
 */
data class ClientDataForInvoicesUpdateRequest(
    @SerializedName(value = "apartmentNumber") val apartmentNumber: String?,
    @SerializedName(value = "name") val name: String?,
    @SerializedName(value = "postCode") val postCode: String?,
    @SerializedName(value = "shortName") val shortName: String?,
    @SerializedName(value = "street") val street: String?,
    @SerializedName(value = "streetNumber") val streetNumber: String?,
    @SerializedName(value = "town") val town: String?,
    @SerializedName(value = "dataForInvoiceStatus") val dataForInvoiceStatus: String?,
    @SerializedName(value = "clientAccountId") val clientAccountId: Int?
)
