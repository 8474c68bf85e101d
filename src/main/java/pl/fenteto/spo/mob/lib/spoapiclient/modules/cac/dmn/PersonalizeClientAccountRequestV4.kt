/*
 * Describes the JSON body of a client-account personalization request as a tree of Gson-mapped
 * data classes, where each property's JSON key is set by SerializedName, imported here as
 * FieldKey. The top-level request holds one ClientAccount and a list of Client entries, and each
 * Client holds lists of addresses, consents and contact entries. No class has logic or validation,
 * so every value, including dates, reaches the JSON exactly as the caller sets it. With Gson's
 * default settings, null properties are left out of the output.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Only appValidityEnd, appValidityStart, applicationDesc and sourceType default to null, so a
 * caller must still pass every other argument, even if only as null. Dates and codes are plain
 * strings that are not parsed or checked here.
 */
data class PersonalizeClientAccountRequestV4(
    @FieldKey("appValidityEnd")
    val appValidityEnd: String? = null,
    @FieldKey("appValidityStart")
    val appValidityStart: String? = null,
    @FieldKey("applicationCode")
    val applicationCode: String?,
    @FieldKey("applicationDate")
    val applicationDate: String?,
    @FieldKey("applicationDesc")
    val applicationDesc: String? = null,
    @FieldKey("applicationStatus")
    val applicationStatus: String?,
    @FieldKey("applicationType")
    val applicationType: String?,
    @FieldKey("clientAccount")
    val clientAccount: ClientAccount?,
    @FieldKey("clients")
    val clients: List<Client>?,
    @FieldKey("deviceSeries")
    val deviceSeries: String?,
    @FieldKey("deviceType")
    val deviceType: String?,
    @FieldKey("operationResourceGID")
    val operationResourceGID: OperationResourceGID?,
    @FieldKey("sourceType")
    val sourceType: String? = null
) {
    /**
     * cardNumber can be left out, but clientAccountPIN has no default and must always be supplied,
     * even as null.
     */
    data class ClientAccount(
        @FieldKey("cardNumber")
        val cardNumber: String? = null,
        @FieldKey("clientAccountPIN")
        val clientAccountPIN: String?
    )

    /**
     * clientId is the only property with a default, so building a Client means naming all of the
     * other properties. The photo and mimeType values are separate strings, and nothing here
     * checks that they match.
     */
    data class Client(
        @FieldKey("citizenship")
        val citizenship: String?,
        @FieldKey("clientAddressList")
        val clientAddressList: List<ClientAddress>?,
        @FieldKey("clientConsentList")
        val clientConsentList: List<ClientConsent>?,
        @FieldKey("clientContactDataList")
        val clientContactDataList: List<ClientContactData>?,
        @FieldKey("clientDataDestiny")
        val clientDataDestiny: String?,
        @FieldKey("clientId")
        val clientId: Int? = null,
        @FieldKey("clientType")
        val clientType: String?,
        @FieldKey("firstName")
        val firstName: String?,
        @FieldKey("formOfEconomicActivity")
        val formOfEconomicActivity: String?,
        @FieldKey("idNumber")
        val idNumber: String?,
        @FieldKey("isIdentityConfirmed")
        val isIdentityConfirmed: Boolean?,
        @FieldKey("mimeType")
        val mimeType: String?,
        @FieldKey("name")
        val name: String?,
        @FieldKey("photo")
        val photo: String?,
        @FieldKey("shortName")
        val shortName: String?,
        @FieldKey("surname")
        val surname: String?,
        @FieldKey("taxIdentificationNumber")
        val taxIdentificationNumber: String?
    ) {
        /**
         * None of the address properties has a default, so a partial address still needs every
         * field passed, using null for the unknown parts.
         */
        data class ClientAddress(
            @FieldKey("addressType")
            val addressType: String?,
            @FieldKey("apartmentNumber")
            val apartmentNumber: String?,
            @FieldKey("country")
            val country: String?,
            @FieldKey("post")
            val post: String?,
            @FieldKey("postCode")
            val postCode: String?,
            @FieldKey("region")
            val region: String?,
            @FieldKey("street")
            val street: String?,
            @FieldKey("streetNumber")
            val streetNumber: String?,
            @FieldKey("town")
            val town: String?
        )

        /**
         * consentDesc and consentValidityEnd default to null, so an open-ended consent can omit
         * its end date. The consentId and consentVerId values are nullable Int rather than
         * strings.
         */
        data class ClientConsent(
            @FieldKey("consentDesc")
            val consentDesc: String? = null,
            @FieldKey("consentId")
            val consentId: Int?,
            @FieldKey("consentStatus")
            val consentStatus: String?,
            @FieldKey("consentType")
            val consentType: String?,
            @FieldKey("consentValidityEnd")
            val consentValidityEnd: String? = null,
            @FieldKey("consentValidityStart")
            val consentValidityStart: String?,
            @FieldKey("consentVerId")
            val consentVerId: Int?
        )

        /**
         * contactType and phoneNumber have no defaults. An email-only contact must therefore still
         * pass phoneNumber = null, while emailAddress, person and comments can be left out.
         */
        data class ClientContactData(
            @FieldKey("comments")
            val comments: String? = null,
            @FieldKey("contactType")
            val contactType: String?,
            @FieldKey("emailAddress")
            val emailAddress: String? = null,
            @FieldKey("person")
            val person: String? = null,
            @FieldKey("phoneNumber")
            val phoneNumber: String?
        )
    }
}
