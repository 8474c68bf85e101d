/*
 * Gson model of a client record: the FieldKey alias of SerializedName, applied with @field, binds
 * each JSON key to its backing field, and every property is nullable, so absent keys can stay
 * null.
 */
package pl.fenteto.module.network.models.old_skup

import com.google.gson.annotations.SerializedName as FieldKey

data class ClientData(
    @field:FieldKey("clientID")
    val clientID: String?,

    @field:FieldKey("name")
    val name: String?,

    @field:FieldKey("photo")
    val photo: String?,

    @field:FieldKey("surname")
    val surname: String?,

    @field:FieldKey("idNumber")
    val idNumber: String?,

    @field:FieldKey("clientAddresses")
    val clientAddresses: List<ClientAddress>?
) {
    /**
     * Address entry, read from each element of the clientAddresses JSON array.
     */
    data class ClientAddress(
        @field:FieldKey("town")
        val town: String?,

        @field:FieldKey("postCode")
        val postCode: String?,

        @field:FieldKey("addressTypeCode")
        val addressTypeCode: String?
    )
}
