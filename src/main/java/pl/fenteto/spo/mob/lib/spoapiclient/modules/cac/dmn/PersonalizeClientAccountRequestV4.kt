package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import com.google.gson.annotations.SerializedName

/**
 * Each property carries a SerializedName equal to its own name, so renaming a property leaves its wire
 * key unchanged. Only the fields with a null default may be left out at construction. Every other
 * field must be passed, even when its value is null. The dates are kept as plain strings and are
 * never parsed here.
 */
data class PersonalizeClientAccountRequestV4(
    @SerializedName("appValidityEnd")
    val appValidityEnd: String? = null,
    @SerializedName("appValidityStart")
    val appValidityStart: String? = null,
    @SerializedName("applicationCode")
    val applicationCode: String?,
    @SerializedName("applicationDate")
    val applicationDate: String?,
    @SerializedName("applicationDesc")
    val applicationDesc: String? = null,
    @SerializedName("applicationStatus")
    val applicationStatus: String?,
    @SerializedName("applicationType")
    val applicationType: String?,
    @SerializedName("clientAccount")
    val clientAccount: ClientAccount?,
    @SerializedName("clients")
    val clients: List<Client>?,
    @SerializedName("deviceSeries")
    val deviceSeries: String?,
    @SerializedName("deviceType")
    val deviceType: String?,
    @SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGID?,
    @SerializedName("sourceType")
    val sourceType: String? = null
) {
    /**
     * The caller must always pass clientAccountPIN explicitly, even as null, because it has no
     * default. Only cardNumber can be left out.
     */
    data class ClientAccount(
        @SerializedName("cardNumber")
        val cardNumber: String? = null,
        @SerializedName("clientAccountPIN")
        val clientAccountPIN: String?
    )

    /**
     * Only clientId has a default. The nested lists are nullable, and as data-class values a null
     * list and an empty list are not equal.
     */
    data class Client(
        @SerializedName("citizenship")
        val citizenship: String?,
        @SerializedName("clientAddressList")
        val clientAddressList: List<ClientAddress>?,
        @SerializedName("clientConsentList")
        val clientConsentList: List<ClientConsent>?,
        @SerializedName("clientContactDataList")
        val clientContactDataList: List<ClientContactData>?,
        @SerializedName("clientDataDestiny")
        val clientDataDestiny: String?,
        @SerializedName("clientId")
        val clientId: Int? = null,
        @SerializedName("clientType")
        val clientType: String?,
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("formOfEconomicActivity")
        val formOfEconomicActivity: String?,
        @SerializedName("idNumber")
        val idNumber: String?,
        @SerializedName("isIdentityConfirmed")
        val isIdentityConfirmed: Boolean?,
        @SerializedName("mimeType")
        val mimeType: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("photo")
        val photo: String?,
        @SerializedName("shortName")
        val shortName: String?,
        @SerializedName("surname")
        val surname: String?,
        @SerializedName("taxIdentificationNumber")
        val taxIdentificationNumber: String?
    ) {
        data class ClientAddress(
            @SerializedName("addressType")
            val addressType: String?,
            @SerializedName("apartmentNumber")
            val apartmentNumber: String?,
            @SerializedName("country")
            val country: String?,
            @SerializedName("post")
            val post: String?,
            @SerializedName("postCode")
            val postCode: String?,
            @SerializedName("region")
            val region: String?,
            @SerializedName("street")
            val street: String?,
            @SerializedName("streetNumber")
            val streetNumber: String?,
            @SerializedName("town")
            val town: String?
        )

        /**
         * consentValidityEnd may be omitted, but consentValidityStart must always be supplied.
         */
        data class ClientConsent(
            @SerializedName("consentDesc")
            val consentDesc: String? = null,
            @SerializedName("consentId")
            val consentId: Int?,
            @SerializedName("consentStatus")
            val consentStatus: String?,
            @SerializedName("consentType")
            val consentType: String?,
            @SerializedName("consentValidityEnd")
            val consentValidityEnd: String? = null,
            @SerializedName("consentValidityStart")
            val consentValidityStart: String?,
            @SerializedName("consentVerId")
            val consentVerId: Int?
        )

        /**
         * phoneNumber must be passed, while emailAddress, person and comments default to null.
         */
        data class ClientContactData(
            @SerializedName("comments")
            val comments: String? = null,
            @SerializedName("contactType")
            val contactType: String?,
            @SerializedName("emailAddress")
            val emailAddress: String? = null,
            @SerializedName("person")
            val person: String? = null,
            @SerializedName("phoneNumber")
            val phoneNumber: String?
        )
    }
}
