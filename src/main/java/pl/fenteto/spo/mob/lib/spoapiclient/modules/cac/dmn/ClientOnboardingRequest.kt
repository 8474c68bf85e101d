/*
 * Describes the JSON body of an onboarding request as nested Gson-annotated data classes. The
 * top-level object holds a list of clients, each with contact data and optional consents. It also
 * holds one client account, which wraps a client id record carrying a service restriction set,
 * plus optional agreements. Gson writes each property under its @SerializedName key, not under its
 * Kotlin name, so the wire format changes only when an annotation changes.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Most keys differ from the property names; for example, clientId is written as applicationDate
 * and providerId as deviceType. createDate is nullable but has no default, so every caller must
 * pass it, even as null. This clientClassificationType is separate from the one on each client,
 * which is sent as clientType.
 */
data class ClientOnboardingRequest(

    @SerializedName("applicationDate")
    val clientId: String,

    @SerializedName("applicationCode")
    val clientIdAuthenticationType: String? = null,

    @SerializedName("applicationStatus")
    val clientStatus: String? = null,

    @SerializedName("applicationType")
    val onboardingChanel: String? = null,

    @SerializedName("sourceType")
    val onboardingCompany: String? = null,

    @SerializedName("appValidityStart")
    val createDate: String?,

    @SerializedName("clients")
    val newClients: List<PersonalizeAccountClient>,

    @SerializedName("clientAccount")
    val clientAccount: PersonalizeAccountClientAccount,

    @SerializedName("deviceSeries")
    val clientClassificationType: String,

    @SerializedName("deviceType")
    val providerId: String,

    @SerializedName("operationResourceGID")
    val operationSPOGID: OperationResourceGid
) {

    /**
     * One entry of the clients list. When built without clientDataDestiny or photoMediaType, it
     * gets Owner and image/jpeg. pesel is sent as idNumber, addresses is a single optional string
     * rather than a list, and clientContactData must always be supplied.
     */
    data class PersonalizeAccountClient(

        @SerializedName("clientDataDestiny")
        val clientDataDestiny: String = "Owner",

        @SerializedName("clientType")
        val clientClassificationType: String,

        @SerializedName("isIdentityConfirmed")
        val identityConfirmed: Boolean,

        @SerializedName("idNumber")
        val pesel: String,

        @SerializedName("citizenship")
        val nationality: String?,

        @SerializedName("firstName")
        val firstName: String,

        @SerializedName("surname")
        val lastName: String,

        @SerializedName("photo")
        val photo: String?,

        @SerializedName("mimeType")
        val photoMediaType: String = "image/jpeg",

        @SerializedName("addresses")
        val addresses: String? = null,

        @SerializedName("clientConsents")
        val clientConsents: List<ClientConsent>? = null,

        @SerializedName("clientContactData")
        val clientContactData: List<PersonalizeAccountClientContactData>
    )

    /**
     * contactType defaults to Mobile, and the required contactData value is written under
     * phoneNumber. emailAddress, person and comments stay null unless given.
     */
    data class PersonalizeAccountClientContactData(

        @SerializedName("contactType")
        val contactType: String = "Mobile",

        @SerializedName("phoneNumber")
        val contactData: String,

        @SerializedName("emailAddress")
        val emailAddress: String? = null,

        @SerializedName("person")
        val person: String? = null,

        @SerializedName("comments")
        val comments: String? = null
    )

    /**
     * Sent under setOfServiceRestriction; it is the only required value of
     * PAClientAccountClientId.
     */
    data class PAClientAccountServiceRestrictionSet(

        @SerializedName("serviceRestrictions")
        val serviceRestrictions: List<String>
    )

    /**
     * Several keys do not match their properties: clientPersonalizationRetriesNumber is sent as
     * cidCompanyId, clientIdCreateDate as expiryDate and clientQrExpirationDate as description.
     * Check the annotation before filling a field.
     */
    data class PAClientAccountClientId(

        @SerializedName("activationDate")
        val createDate: String? = null,

        @SerializedName("cidStatus")
        val clientIdAuthenticationType: String? = null,

        @SerializedName("clientIdType")
        val clientIdApchan: String? = null,

        @SerializedName("deliveryPlaceType")
        val deliveryPlaceType: String? = null,

        @SerializedName("patternId")
        val patternId: Int? = null,

        @SerializedName("popCompanyId")
        val popCompanyId: Int? = null,

        @SerializedName("cidCompanyId")
        val clientPersonalizationRetriesNumber: Int? = null,

        @SerializedName("expiryDate")
        val clientIdCreateDate: String? = null,

        @SerializedName("description")
        val clientQrExpirationDate: String? = null,

        @SerializedName("deviceOS")
        val clientIdOperatingSystemType: String? = null,

        @SerializedName("deviceOSVer")
        val clientIdOperatingSystemVersion: String? = null,

        @SerializedName("deviceModel")
        val clientIdDeviceType: String? = null,

        @SerializedName("deviceName")
        val clientIDSubscriberTerminalID: String? = null,

        @SerializedName("fid")
        val clientIdDeviceIdentifier: String? = null,

        @SerializedName("setOfServiceRestriction")
        val clientAccountServiceRestrictionSet: PAClientAccountServiceRestrictionSet
    )

    /**
     * Defaults make the account type Personal, kind IndiPers and profile "0", and set
     * passengerAccExists to true through the property named clientAccountAnonymous. Only the
     * passengerAccUID value and the nested client id record must be given.
     */
    data class PersonalizeAccountClientAccount(

        @SerializedName("actualUserProfile")
        val actualUserProfile: String = "0",

        @SerializedName("clientAccountType")
        val clientAccountType: String = "Personal",

        @SerializedName("kindOfClientAccount")
        val kindOfClientAccount: String = "IndiPers",

        @SerializedName("passengerAccExists")
        val clientAccountAnonymous: Boolean = true,

        @SerializedName("clientAccountPIN")
        val clientAccountPIN: String? = null,

        @SerializedName("passengerAccUID")
        val clientAccountRefSubClientId: String,

        @SerializedName("clientId")
        val clientAccountClientId: PAClientAccountClientId,

        @SerializedName("agreements")
        val agreements: List<CAAgreement>? = null
    )

    /**
     * Only caAgreementCode is required; the description, notes and validity bounds are optional
     * strings.
     */
    data class CAAgreement(

        @SerializedName("caAgreementCode")
        val caAgreementCode: String,

        @SerializedName("caAgreementDesc")
        val caAgreementDesc: String? = null,

        @SerializedName("caAgreementNotes")
        val caAgreementNotes: String? = null,

        @SerializedName("caAgreementValidityEnd")
        val caAgreementValidityEnd: String? = null,

        @SerializedName("caAgreementValidityStart")
        val caAgreementValidityStart: String? = null
    )

    /**
     * The validity start, status, type and the two integer ids are required; only the description
     * and validity end may be omitted.
     */
    data class ClientConsent(

        @SerializedName("consentDesc")
        val consentDesc: String? = null,

        @SerializedName("consentValidityEnd")
        val consentValidityEnd: String? = null,

        @SerializedName("consentValidityStart")
        val consentValidityStart: String,

        @SerializedName("consentStatus")
        val consentStatus: String,

        @SerializedName("consentType")
        val consentType: String,

        @SerializedName("consentId")
        val consentId: Int,

        @SerializedName("consentVerId")
        val consentVerId: Int
    )
}
