package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the two ids are required. contactsDataUpdateLight has no default, so every caller must pass
 * it, even as null.
 */
data class ClientsDataUpdateLightRequest(
    @b_2("clientAccountId")
    val clientAccountId: Int,
    @b_2("clientId")
    val clientId: Int,
    @b_2("firstName")
    val firstName: String? = null,
    @b_2("surName")
    val surName: String? = null,
    @b_2("contactsDataUpdateLight")
    val contactsDataUpdateLight: List<ContactsDataUpdateLight>?
) {
    /**
     * Email and phone may both be null, since nothing here requires either.
     */
    data class ContactsDataUpdateLight(
        @b_2("contactType")
        val contactType: String,
        @b_2("emailAddress")
        val emailAddress: String? = null,
        @b_2("phoneNumber")
        val phoneNumber: String? = null
    )
}
