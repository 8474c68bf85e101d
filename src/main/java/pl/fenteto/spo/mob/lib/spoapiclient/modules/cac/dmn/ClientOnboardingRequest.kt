package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * appValidityStart is nullable but has no default, so every caller must pass it, even as null.
 * Dates travel as plain strings, and nothing here checks their format.
 */
data class ClientOnboardingRequest(

    @b_2("applicationDate")
    val clientId: String,

    @b_2("applicationCode")
    val clientIdAuthenticationType: String? = null,

    @b_2("applicationStatus")
    val clientStatus: String? = null,

    @b_2("applicationType")
    val onboardingChanel: String? = null,

    @b_2("sourceType")
    val onboardingCompany: String? = null,

    @b_2("appValidityStart")
    val createDate: String?,

    @b_2("clients")
    val newClients: List<PersonalizeAccountClient>,

    @b_2("clientAccount")
    val clientAccount: PersonalizeAccountClientAccount,

    @b_2("deviceSeries")
    val clientClassificationType: String,

    @b_2("deviceType")
    val providerId: String,

    @b_2("operationResourceGID")
    val operationSPOGID: OperationResourceGid
) {

    /**
     * mimeType defaults to "image/jpeg" and keeps that value even when photo is null.
     * clientDataDestiny defaults to "Owner".
     */
    data class PersonalizeAccountClient(

        @b_2("clientDataDestiny")
        val clientDataDestiny: String = "Owner",

        @b_2("clientType")
        val clientClassificationType: String,

        @b_2("isIdentityConfirmed")
        val identityConfirmed: Boolean,

        @b_2("idNumber")
        val pesel: String,

        @b_2("citizenship")
        val nationality: String?,

        @b_2("firstName")
        val firstName: String,

        @b_2("surname")
        val lastName: String,

        @b_2("photo")
        val photo: String?,

        @b_2("mimeType")
        val photoMediaType: String = "image/jpeg",

        @b_2("addresses")
        val addresses: String? = null,

        @b_2("clientConsents")
        val clientConsents: List<ClientConsent>? = null,

        @b_2("clientContactData")
        val clientContactData: List<PersonalizeAccountClientContactData>
    )

    /**
     * contactType defaults to "Mobile" and phoneNumber is required, while emailAddress may be left
     * null.
     */
    data class PersonalizeAccountClientContactData(

        @b_2("contactType")
        val contactType: String = "Mobile",

        @b_2("phoneNumber")
        val contactData: String,

        @b_2("emailAddress")
        val emailAddress: String? = null,

        @b_2("person")
        val person: String? = null,

        @b_2("comments")
        val comments: String? = null
    )

    /**
     * serviceRestrictions cannot be null, but it may be an empty list.
     */
    data class PAClientAccountServiceRestrictionSet(

        @b_2("serviceRestrictions")
        val serviceRestrictions: List<String>
    )

    /**
     * Every field is optional except setOfServiceRestriction, so even an otherwise empty client id
     * must carry a restriction set.
     */
    data class PAClientAccountClientId(

        @b_2("activationDate")
        val createDate: String? = null,

        @b_2("cidStatus")
        val clientIdAuthenticationType: String? = null,

        @b_2("clientIdType")
        val clientIdApchan: String? = null,

        @b_2("deliveryPlaceType")
        val deliveryPlaceType: String? = null,

        @b_2("patternId")
        val patternId: Int? = null,

        @b_2("popCompanyId")
        val popCompanyId: Int? = null,

        @b_2("cidCompanyId")
        val clientPersonalizationRetriesNumber: Int? = null,

        @b_2("expiryDate")
        val clientIdCreateDate: String? = null,

        @b_2("description")
        val clientQrExpirationDate: String? = null,

        @b_2("deviceOS")
        val clientIdOperatingSystemType: String? = null,

        @b_2("deviceOSVer")
        val clientIdOperatingSystemVersion: String? = null,

        @b_2("deviceModel")
        val clientIdDeviceType: String? = null,

        @b_2("deviceName")
        val clientIDSubscriberTerminalID: String? = null,

        @b_2("fid")
        val clientIdDeviceIdentifier: String? = null,

        @b_2("setOfServiceRestriction")
        val clientAccountServiceRestrictionSet: PAClientAccountServiceRestrictionSet
    )

    /**
     * Only clientAccountPIN, passengerAccUID and clientId must be given. The rest have defaults:
     * passengerAccExists is true, and actualUserProfile is the string "0", not a number.
     */
    data class PersonalizeAccountClientAccount(

        @b_2("actualUserProfile")
        val actualUserProfile: String = "0",

        @b_2("clientAccountType")
        val clientAccountType: String = "Personal",

        @b_2("kindOfClientAccount")
        val kindOfClientAccount: String = "IndiPers",

        @b_2("passengerAccExists")
        val clientAccountAnonymous: Boolean = true,

        @b_2("clientAccountPIN")
        val clientAccountPIN: String? = null,

        @b_2("passengerAccUID")
        val clientAccountRefSubClientId: String,

        @b_2("clientId")
        val clientAccountClientId: PAClientAccountClientId,

        @b_2("agreements")
        val agreements: List<CAAgreement>? = null
    )

    /**
     * Only caAgreementCode is required, and the validity bounds are optional strings.
     */
    data class CAAgreement(

        @b_2("caAgreementCode")
        val caAgreementCode: String,

        @b_2("caAgreementDesc")
        val caAgreementDesc: String? = null,

        @b_2("caAgreementNotes")
        val caAgreementNotes: String? = null,

        @b_2("caAgreementValidityEnd")
        val caAgreementValidityEnd: String? = null,

        @b_2("caAgreementValidityStart")
        val caAgreementValidityStart: String? = null
    )

    /**
     * consentId and consentVerId are non-null Ints, so a consent cannot be built without both.
     * Only the description and end date are optional.
     */
    data class ClientConsent(

        @b_2("consentDesc")
        val consentDesc: String? = null,

        @b_2("consentValidityEnd")
        val consentValidityEnd: String? = null,

        @b_2("consentValidityStart")
        val consentValidityStart: String,

        @b_2("consentStatus")
        val consentStatus: String,

        @b_2("consentType")
        val consentType: String,

        @b_2("consentId")
        val consentId: Int,

        @b_2("consentVerId")
        val consentVerId: Int
    )
}
