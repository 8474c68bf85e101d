package pl.fenteto.module.network.models.old_skup

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle a null clientAddresses separately from an
 * empty list.
 */
data class ClientData(
    @field:SerializedName("clientID")
    val clientID: String?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("photo")
    val photo: String?,

    @field:SerializedName("surname")
    val surname: String?,

    @field:SerializedName("idNumber")
    val idNumber: String?,

    @field:SerializedName("clientAddresses")
    val clientAddresses: List<ClientAddress>?
) {
    /**
     * One entry of clientAddresses; any field may be null.
     */
    data class ClientAddress(
        @field:SerializedName("town")
        val town: String?,

        @field:SerializedName("postCode")
        val postCode: String?,

        @field:SerializedName("addressTypeCode")
        val addressTypeCode: String?
    )
}
