package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a response without an embedded block still builds; read
 * embedded behind a null check.
 */
@Parcelize
data class ClientDataForInvoicesResponse(
    @SerializedName(value = "_embedded") val embedded: Embedded? = null
): Parcelable {

    /**
     * Both the list and each entry are nullable; handle a null list and skip null elements.
     */
    @Parcelize
    data class Embedded(
        @SerializedName(value = "clientDataForInvoiceResourceList") val clientDataForInvoiceResourceList:
        List<ClientDataForInvoiceResource?>? = null
    ): Parcelable
    /**
     * Must stay Parcelable so the enclosing types can be parcelized.
     */
    @Parcelize
    data class ClientDataForInvoiceResource(
        @SerializedName(value = "apartmentNumber") val apartmentNumber: String? = null,
        @SerializedName(value = "clientAccountId") val clientAccountId: Int? = null,
        @SerializedName(value = "dataForInvoiceId") val dataForInvoiceId: Int? = null,
        @SerializedName(value = "dataForInvoiceStatus") val dataForInvoiceStatus: String? = null,
        @SerializedName(value = "dataValidFrom") val dataValidFrom: String? = null,
        @SerializedName(value = "identificationNumber") val identificationNumber: String? = null,
        @SerializedName(value = "name") val name: String? = null,
        @SerializedName(value = "postCode") val postCode: String? = null,
        @SerializedName(value = "shortName") val shortName: String? = null,
        @SerializedName(value = "street") val street: String? = null,
        @SerializedName(value = "streetNumber") val streetNumber: String? = null,
        @SerializedName(value = "town") val town: String? = null
    ): Parcelable
}
