/*
 * Describes a light update of a client's names and contacts, where each property's JSON key is
 * fixed by @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName

/**
 * Only clientAccountId and clientId are required non-null values; names default to null, while
 * contactsDataUpdateLight has no default and must be passed explicitly, even as null.
 */
data class ClientsDataUpdateLightRequest(
    @SerializedName("clientAccountId")
    val clientAccountId: Int,
    @SerializedName("clientId")
    val clientId: Int,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("surName")
    val surName: String? = null,
    @SerializedName("contactsDataUpdateLight")
    val contactsDataUpdateLight: List<ContactsDataUpdateLight>?
) {
    /**
     * One contact entry, whose contactType must be given while both address fields may stay null.
     */
    data class ContactsDataUpdateLight(
        @SerializedName("contactType")
        val contactType: String,
        @SerializedName("emailAddress")
        val emailAddress: String? = null,
        @SerializedName("phoneNumber")
        val phoneNumber: String? = null
    )
}
