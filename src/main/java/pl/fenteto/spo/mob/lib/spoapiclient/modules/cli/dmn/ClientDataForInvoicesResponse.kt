/*
 * Response model for client invoice data, read from JSON by Gson using the FieldKey names. The
 * "_embedded" object maps to Embedded, whose list holds one ClientDataForInvoiceResource per
 * entry. Every property is nullable and defaults to null, so any key the JSON lacks stays null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldKey
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and each nested type it holds must also be Parcelable,
 * so both nested classes carry the annotation too.
 */
@Parcelize
data class ClientDataForInvoicesResponse(
    @FieldKey(value = "_embedded") val embedded: Embedded? = null
): Parcelable {

    /**
     * Both the list and its elements are nullable, so readers must handle a null list as well as
     * null entries.
     */
    @Parcelize
    data class Embedded(
        @FieldKey(value = "clientDataForInvoiceResourceList") val clientDataForInvoiceResourceList:
        List<ClientDataForInvoiceResource?>? = null
    ): Parcelable
    /**
     * The two ids are Int. All other fields, including dataValidFrom, are kept as the raw strings
     * received.
     */
    @Parcelize
    data class ClientDataForInvoiceResource(
        @FieldKey(value = "apartmentNumber") val apartmentNumber: String? = null,
        @FieldKey(value = "clientAccountId") val clientAccountId: Int? = null,
        @FieldKey(value = "dataForInvoiceId") val dataForInvoiceId: Int? = null,
        @FieldKey(value = "dataForInvoiceStatus") val dataForInvoiceStatus: String? = null,
        @FieldKey(value = "dataValidFrom") val dataValidFrom: String? = null,
        @FieldKey(value = "identificationNumber") val identificationNumber: String? = null,
        @FieldKey(value = "name") val name: String? = null,
        @FieldKey(value = "postCode") val postCode: String? = null,
        @FieldKey(value = "shortName") val shortName: String? = null,
        @FieldKey(value = "street") val street: String? = null,
        @FieldKey(value = "streetNumber") val streetNumber: String? = null,
        @FieldKey(value = "town") val town: String? = null
    ): Parcelable
}
