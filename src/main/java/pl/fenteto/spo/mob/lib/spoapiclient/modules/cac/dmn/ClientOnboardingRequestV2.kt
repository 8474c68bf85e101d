/*
 * Describes the JSON body of a client onboarding request as Kotlin data classes annotated for
 * Gson, with no methods or shared state. The root object holds flat application fields, a list of
 * client records, one client account and an operation resource identifier. The account nests a
 * client-id block, which in turn requires a service restriction set, so a full request is built
 * from the inside out. Gson uses each @SerializedName key in place of the Kotlin property name,
 * and many keys differ from the names, so the annotations are the real JSON contract.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Root request object. clientId, newClients, clientAccount, clientClassificationType, providerId
 * and operationSPOGID are required non-null values. createDate is nullable but has no default, so
 * every caller must pass it, even if only as null. The remaining four strings default to null.
 * Names and keys differ: for example, clientId is written under "applicationDate" and providerId
 * under "deviceType". operationSPOGID has the imported OperationResourceGid type, not the nested
 * OperationResourceGID declared below.
 */
data class ClientOnboardingRequestV2 (
    @SerializedName("applicationDate")     val clientId: String,
    @SerializedName("applicationCode")     val clientIdAuthenticationType: String? = null,
    @SerializedName("applicationStatus")   val clientStatus: String? = null,
    @SerializedName("applicationType")     val onboardingChanel: String? = null,
    @SerializedName("sourceType")          val onboardingCompany: String? = null,
    @SerializedName("appValidityStart")    val createDate: String?,
    @SerializedName("clients")             val newClients: List<PersonalizeAccountClientV2>,
    @SerializedName("clientAccount")       val clientAccount: PersonalizeAccountClientAccount,
    @SerializedName("deviceSeries")        val clientClassificationType: String,
    @SerializedName("deviceType")          val providerId: String,
    @SerializedName("operationResourceGID") val operationSPOGID: OperationResourceGid
)
{
    /**
     * One client record for the "clients" array. clientDataDestiny defaults to "Owner" and
     * photoMediaType defaults to "image/jpeg", so they only need to be set for other values. pesel
     * is written as "idNumber" and lastName as "surname". addresses is a single nullable String
     * rather than a list. clientContactData is required and non-null, while clientConsents may be
     * omitted. Inside this class, ClientConsent resolves to the strict outer ClientConsent, not
     * the nested one.
     */
    data class PersonalizeAccountClientV2(
        @SerializedName("clientDataDestiny")       val clientDataDestiny: String = "Owner",
        @SerializedName("clientType")              val clientClassificationType: String,
        @SerializedName("isIdentityConfirmed")     val identityConfirmed: Boolean,
        @SerializedName("idNumber")                val pesel: String,
        @SerializedName("citizenship")             val nationality: String?,
        @SerializedName("firstName")               val firstName: String,
        @SerializedName("surname")                 val lastName: String,
        @SerializedName("photo")                   val photo: String?,
        @SerializedName("mimeType")                val photoMediaType: String = "image/jpeg",
        @SerializedName("addresses")               val addresses: String? = null,
        @SerializedName("clientConsents")          val clientConsents: List<ClientConsent>? = null,
        @SerializedName("clientContactData")       val clientContactData: List<PersonalizeAccountClientContactData>,
    )

    /**
     * Contact entry with contactType defaulting to "Mobile". The required contactData value is
     * serialized under "phoneNumber", so a call like
     * PersonalizeAccountClientContactData(contactData = "123") produces contactType "Mobile" with
     * phoneNumber "123". Email, person and comments default to null.
     */
    data class PersonalizeAccountClientContactData(
        @SerializedName("contactType")           val contactType: String = "Mobile",
        @SerializedName("phoneNumber")           val contactData: String,
        @SerializedName("emailAddress")          val emailAddress: String? = null,
        @SerializedName("person")                val person: String? = null,
        @SerializedName("comments")              val comments: String? = null,
    )

    /**
     * Wrapper that gives the restriction list its own object, so it appears as
     * {"serviceRestrictions":[...]} under the "setOfServiceRestriction" key.
     */
    data class PAClientAccountServiceRestrictionSet(
        @SerializedName("serviceRestrictions")  val serviceRestrictions: List<String>
    )

    /**
     * Client-id block of the account. Every property defaults to null except
     * clientAccountServiceRestrictionSet, so the smallest valid instance passes only that set.
     * Several keys do not match the names: clientPersonalizationRetriesNumber is written as
     * "cidCompanyId", clientQrExpirationDate as "description" and clientIdDeviceIdentifier as
     * "fid". patternId and popCompanyId are Int, the rest are strings.
     */
    data class PAClientAccountClientId(
        @SerializedName("activationDate")          val createDate: String? = null,
        @SerializedName("cidStatus")               val clientIdAuthenticationType: String? = null,
        @SerializedName("clientIdType")            val clientIdApchan: String? = null,
        @SerializedName("deliveryPlaceType")       val deliveryPlaceType: String? = null,
        @SerializedName("patternId")               val patternId: Int? = null,
        @SerializedName("popCompanyId")            val popCompanyId: Int? = null,
        @SerializedName("cidCompanyId")            val clientPersonalizationRetriesNumber: Int? = null,
        @SerializedName("expiryDate")              val clientIdCreateDate: String? = null,
        @SerializedName("description")             val clientQrExpirationDate: String? = null,
        @SerializedName("deviceOS")                val clientIdOperatingSystemType: String? = null,
        @SerializedName("deviceOSVer")             val clientIdOperatingSystemVersion: String? = null,
        @SerializedName("deviceModel")             val clientIdDeviceType: String? = null,
        @SerializedName("deviceName")              val clientIDSubscriberTerminalID: String? = null,
        @SerializedName("fid")                     val clientIdDeviceIdentifier: String? = null,
        @SerializedName("setOfServiceRestriction") val clientAccountServiceRestrictionSet: PAClientAccountServiceRestrictionSet,
    )

    /**
     * Client account with defaults "0", "Personal", "IndiPers" and clientAccountAnonymous = true.
     * Only clientAccountRefSubClientId, sent as "passengerAccUID", and clientAccountClientId, sent
     * as "clientId", must be supplied. clientAccountAnonymous is serialized as
     * "passengerAccExists", so its value lands under that key.
     */
    data class PersonalizeAccountClientAccount(
        @SerializedName("actualUserProfile")       val actualUserProfile: String = "0",
        @SerializedName("clientAccountType")       val clientAccountType: String = "Personal",
        @SerializedName("kindOfClientAccount")     val kindOfClientAccount: String = "IndiPers",
        @SerializedName("passengerAccExists")      val clientAccountAnonymous: Boolean = true,
        @SerializedName("clientAccountPIN")        val clientAccountPIN: String? = null,
        @SerializedName("passengerAccUID")         val clientAccountRefSubClientId: String,
        @SerializedName("clientId")                val clientAccountClientId: PAClientAccountClientId,
        @SerializedName("agreements")              val agreements: List<CAAgreement>? = null,
    )

    /**
     * Agreement entry where only caAgreementCode is required. The description, notes and both
     * validity bounds default to null.
     */
    data class CAAgreement(
        @SerializedName("caAgreementCode")             val caAgreementCode: String,
        @SerializedName("caAgreementDesc")             val caAgreementDesc: String? = null,
        @SerializedName("caAgreementNotes")            val caAgreementNotes: String? = null,
        @SerializedName("caAgreementValidityEnd")      val caAgreementValidityEnd: String? = null,
        @SerializedName("caAgreementValidityStart")    val caAgreementValidityStart: String? = null,
    )

    /**
     * Consent used by PersonalizeAccountClientV2. Description and end date may be null. The
     * validity start, status, type, id and version number are required, so an instance cannot be
     * built without all five.
     */
    data class ClientConsent(
        @SerializedName("consentDesc")         val consentDesc: String? = null,
        @SerializedName("consentValidityEnd")  val consentValidityEnd: String? = null,
        @SerializedName("consentValidityStart") val consentValidityStart: String,
        @SerializedName("consentStatus")       val consentStatus: String,
        @SerializedName("consentType")         val consentType: String,
        @SerializedName("consentId")           val consentId: Int,
        @SerializedName("consentVersionNumber") val consentVersionNumber: Int,
    )

    /**
     * Client shape in which every property is nullable and the property names equal the JSON keys.
     * Most properties lack defaults, so each must be named in the constructor even when null.
     * clientId is Int? here, unlike the root String clientId. Its ClientConsent and
     * ClientContactData types resolve to the nested classes below.
     */
    data class PersonalizeAccountClient(
        @SerializedName("addresses" )          val addresses: String? = null,
        @SerializedName("citizenship" )        val citizenship: String?,
        @SerializedName("clientConsents" )     val clientConsents: List<ClientConsent>? = null,
        @SerializedName("clientContactData" )  val clientContactData: List<ClientContactData>?,
        @SerializedName("clientDataDestiny" )  val clientDataDestiny: String = "Owner",
        @SerializedName("clientId" )           val clientId: Int?,
        @SerializedName("clientType" )         val clientType: String?,
        @SerializedName("firstName" )          val firstName: String?,
        @SerializedName("formOfEconomicActivity" ) val formOfEconomicActivity: String?,
        @SerializedName("idNumber" )           val idNumber: String?,
        @SerializedName("isIdentityConfirmed") val isIdentityConfirmed: Boolean?,
        @SerializedName("mimeType")            val mimeType: String?,
        @SerializedName("name")                val name: String?,
        @SerializedName("photo")               val photo: String?,
        @SerializedName("shortName")           val shortName: String?,
        @SerializedName("surname")             val surname: String?,
        @SerializedName("taxIdentificationNumber") val taxIdentificationNumber: String?,
    ) {
        // Address with nine nullable parts whose names match their JSON keys. There are no
        // defaults, so all nine must be passed.
        data class Addresse(
            @SerializedName("addressType")         val addressType: String?,
            @SerializedName("apartmentNumber")     val apartmentNumber: String?,
            @SerializedName("country")             val country: String?,
            @SerializedName("post")                val post: String?,
            @SerializedName("postCode")            val postCode: String?,
            @SerializedName("region")              val region: String?,
            @SerializedName("street")              val street: String?,
            @SerializedName("streetNumber")        val streetNumber: String?,
            @SerializedName("town")                val town: String?,
        )

        // Shadows the outer ClientConsent inside PersonalizeAccountClient. It uses the same JSON
        // keys, but every value is nullable with no default.
        data class ClientConsent(
            @SerializedName("consentDesc")         val consentDesc: String?,
            @SerializedName("consentId")           val consentId: Int?,
            @SerializedName("consentStatus")       val consentStatus: String?,
            @SerializedName("consentType")         val consentType: String?,
            @SerializedName("consentValidityEnd")  val consentValidityEnd: String?,
            @SerializedName("consentValidityStart") val consentValidityStart: String?,
            @SerializedName("consentVersionNumber") val consentVersionNumber: Int?,
        )

        // Contact entry whose property names equal the keys, so phoneNumber maps directly, unlike
        // the outer class where contactData is written as "phoneNumber".
        data class ClientContactData(
            @SerializedName("comments")           val comments: String?,
            @SerializedName("contactType")        val contactType: String?,
            @SerializedName("emailAddress")       val emailAddress: String?,
            @SerializedName("person")             val person: String?,
            @SerializedName("phoneNumber")        val phoneNumber: String?,
        )
    }

    /**
     * Pair of nullable operation identifiers with matching keys. It differs in capitalization from
     * the imported OperationResourceGid used by the root, so editing this class leaves the root's
     * "operationResourceGID" output unchanged.
     */
    data class OperationResourceGID(
        @SerializedName("operationSpoGid")         val operationSpoGid: String?,
        @SerializedName("prevOperationSpoGid")     val prevOperationSpoGid: String?,
    )
}
