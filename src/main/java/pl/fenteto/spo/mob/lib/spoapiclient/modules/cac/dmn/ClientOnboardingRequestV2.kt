package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Request body for client onboarding. Each json.FieldKey gives the exact wire key, so a Kotlin
 * property can be renamed without changing the payload. appValidityStart is nullable but has no
 * default, so callers must pass it, even as null. operationResourceGID takes the imported
 * OperationResourceGid type, not the nested OperationResourceGID declared below.
 */
data class ClientOnboardingRequestV2 (
    @json.FieldKey("applicationDate")     val applicationDate: String,
    @json.FieldKey("applicationCode")     val applicationCode: String? = null,
    @json.FieldKey("applicationStatus")   val applicationStatus: String? = null,
    @json.FieldKey("applicationType")     val applicationType: String? = null,
    @json.FieldKey("sourceType")          val sourceType: String? = null,
    @json.FieldKey("appValidityStart")    val appValidityStart: String?,
    @json.FieldKey("clients")             val clients: List<PersonalizeAccountClientV2>,
    @json.FieldKey("clientAccount")       val clientAccount: PersonalizeAccountClientAccount,
    @json.FieldKey("deviceSeries")        val deviceSeries: String,
    @json.FieldKey("deviceType")          val deviceType: String,
    @json.FieldKey("operationResourceGID") val operationResourceGID: OperationResourceGid
)
{
    /**
     * When a field is omitted, clientDataDestiny becomes "Owner" and mimeType becomes
     * "image/jpeg". mimeType keeps that value even when photo is null. clientContactData is
     * required but may be an empty list.
     */
    data class PersonalizeAccountClientV2(
        @json.FieldKey("clientDataDestiny")       val clientDataDestiny: String = "Owner",
        @json.FieldKey("clientType")              val clientType: String,
        @json.FieldKey("isIdentityConfirmed")     val isIdentityConfirmed: Boolean,
        @json.FieldKey("idNumber")                val idNumber: String,
        @json.FieldKey("citizenship")             val citizenship: String?,
        @json.FieldKey("firstName")               val firstName: String,
        @json.FieldKey("surname")                 val surname: String,
        @json.FieldKey("photo")                   val photo: String?,
        @json.FieldKey("mimeType")                val mimeType: String = "image/jpeg",
        @json.FieldKey("addresses")               val addresses: String? = null,
        @json.FieldKey("clientConsents")          val clientConsents: List<ClientConsent>? = null,
        @json.FieldKey("clientContactData")       val clientContactData: List<PersonalizeAccountClientContactData>,
    )

    /**
     * contactType defaults to "Mobile" and phoneNumber is always required. An email-only contact
     * therefore still needs a phone number value.
     */
    data class PersonalizeAccountClientContactData(
        @json.FieldKey("contactType")           val contactType: String = "Mobile",
        @json.FieldKey("phoneNumber")           val phoneNumber: String,
        @json.FieldKey("emailAddress")          val emailAddress: String? = null,
        @json.FieldKey("person")                val person: String? = null,
        @json.FieldKey("comments")              val comments: String? = null,
    )

    /**
     * The restriction list is required but may be empty.
     */
    data class PAClientAccountServiceRestrictionSet(
        @json.FieldKey("serviceRestrictions")  val serviceRestrictions: List<String>
    )

    /**
     * Every field defaults to null except setOfServiceRestriction, which is required, so the
     * smallest valid value carries an empty restriction list.
     */
    data class PAClientAccountClientId(
        @json.FieldKey("activationDate")          val activationDate: String? = null,
        @json.FieldKey("cidStatus")               val cidStatus: String? = null,
        @json.FieldKey("clientIdType")            val clientIdType: String? = null,
        @json.FieldKey("deliveryPlaceType")       val deliveryPlaceType: String? = null,
        @json.FieldKey("patternId")               val patternId: Int? = null,
        @json.FieldKey("popCompanyId")            val popCompanyId: Int? = null,
        @json.FieldKey("cidCompanyId")            val cidCompanyId: Int? = null,
        @json.FieldKey("expiryDate")              val expiryDate: String? = null,
        @json.FieldKey("description")             val description: String? = null,
        @json.FieldKey("deviceOS")                val deviceOS: String? = null,
        @json.FieldKey("deviceOSVer")             val deviceOSVer: String? = null,
        @json.FieldKey("deviceModel")             val deviceModel: String? = null,
        @json.FieldKey("deviceName")              val deviceName: String? = null,
        @json.FieldKey("fid")                     val fid: String? = null,
        @json.FieldKey("setOfServiceRestriction") val setOfServiceRestriction: PAClientAccountServiceRestrictionSet,
    )

    /**
     * actualUserProfile defaults to the string "0", not a number. passengerAccExists defaults to
     * true. clientAccountPIN and passengerAccUID have no defaults and must be supplied.
     */
    data class PersonalizeAccountClientAccount(
        @json.FieldKey("actualUserProfile")       val actualUserProfile: String = "0",
        @json.FieldKey("clientAccountType")       val clientAccountType: String = "Personal",
        @json.FieldKey("kindOfClientAccount")     val kindOfClientAccount: String = "IndiPers",
        @json.FieldKey("passengerAccExists")      val passengerAccExists: Boolean = true,
        @json.FieldKey("clientAccountPIN")        val clientAccountPIN: String,
        @json.FieldKey("passengerAccUID")         val passengerAccUID: String,
        @json.FieldKey("clientId")                val clientId: PAClientAccountClientId,
        @json.FieldKey("agreements")              val agreements: List<CAAgreement>? = null,
    )

    /**
     * Only caAgreementCode is required. Omitted description, notes and validity dates default to
     * null.
     */
    data class CAAgreement(
        @json.FieldKey("caAgreementCode")             val caAgreementCode: String,
        @json.FieldKey("caAgreementDesc")             val caAgreementDesc: String? = null,
        @json.FieldKey("caAgreementNotes")            val caAgreementNotes: String? = null,
        @json.FieldKey("caAgreementValidityEnd")      val caAgreementValidityEnd: String? = null,
        @json.FieldKey("caAgreementValidityStart")    val caAgreementValidityStart: String? = null,
    )

    /**
     * Required fields: consentValidityStart, consentStatus, consentType, consentId and
     * consentVersionNumber. Only the description and end date may be left out.
     */
    data class ClientConsent(
        @json.FieldKey("consentDesc")         val consentDesc: String? = null,
        @json.FieldKey("consentValidityEnd")  val consentValidityEnd: String? = null,
        @json.FieldKey("consentValidityStart") val consentValidityStart: String,
        @json.FieldKey("consentStatus")       val consentStatus: String,
        @json.FieldKey("consentType")         val consentType: String,
        @json.FieldKey("consentId")           val consentId: Int,
        @json.FieldKey("consentVersionNumber") val consentVersionNumber: Int,
    )

    /**
     * Nearly every field is nullable without a default, so all arguments except addresses,
     * clientConsents and clientDataDestiny must be given explicitly. clientDataDestiny still falls
     * back to "Owner".
     */
    data class PersonalizeAccountClient(
        @json.FieldKey("addresses" )          val addresses: String? = null,
        @json.FieldKey("citizenship" )        val citizenship: String?,
        @json.FieldKey("clientConsents" )     val clientConsents: List<ClientConsent>? = null,
        @json.FieldKey("clientContactData" )  val clientContactData: List<ClientContactData>?,
        @json.FieldKey("clientDataDestiny" )  val clientDataDestiny: String = "Owner",
        @json.FieldKey("clientId" )           val clientId: Int?,
        @json.FieldKey("clientType" )         val clientType: String?,
        @json.FieldKey("firstName" )          val firstName: String?,
        @json.FieldKey("formOfEconomicActivity" ) val formOfEconomicActivity: String?,
        @json.FieldKey("idNumber" )           val idNumber: String?,
        @json.FieldKey("isIdentityConfirmed") val isIdentityConfirmed: Boolean?,
        @json.FieldKey("mimeType")            val mimeType: String?,
        @json.FieldKey("name")                val name: String?,
        @json.FieldKey("photo")               val photo: String?,
        @json.FieldKey("shortName")           val shortName: String?,
        @json.FieldKey("surname")             val surname: String?,
        @json.FieldKey("taxIdentificationNumber") val taxIdentificationNumber: String?,
    ) {
        // All address parts are nullable with no defaults, so each must be passed explicitly.
        data class Addresse(
            @json.FieldKey("addressType")         val addressType: String?,
            @json.FieldKey("apartmentNumber")     val apartmentNumber: String?,
            @json.FieldKey("country")             val country: String?,
            @json.FieldKey("post")                val post: String?,
            @json.FieldKey("postCode")            val postCode: String?,
            @json.FieldKey("region")              val region: String?,
            @json.FieldKey("street")              val street: String?,
            @json.FieldKey("streetNumber")        val streetNumber: String?,
            @json.FieldKey("town")                val town: String?,
        )

        // This has the same keys as the outer ClientConsent, but every field is nullable and has
        // no default. The outer one requires validity start, status, type, id and version number.
        data class ClientConsent(
            @json.FieldKey("consentDesc")         val consentDesc: String?,
            @json.FieldKey("consentId")           val consentId: Int?,
            @json.FieldKey("consentStatus")       val consentStatus: String?,
            @json.FieldKey("consentType")         val consentType: String?,
            @json.FieldKey("consentValidityEnd")  val consentValidityEnd: String?,
            @json.FieldKey("consentValidityStart") val consentValidityStart: String?,
            @json.FieldKey("consentVersionNumber") val consentVersionNumber: Int?,
        )

        // Unlike PersonalizeAccountClientContactData, contactType has no "Mobile" default and
        // phoneNumber may be null.
        data class ClientContactData(
            @json.FieldKey("comments")           val comments: String?,
            @json.FieldKey("contactType")        val contactType: String?,
            @json.FieldKey("emailAddress")       val emailAddress: String?,
            @json.FieldKey("person")             val person: String?,
            @json.FieldKey("phoneNumber")        val phoneNumber: String?,
        )
    }

    /**
     * Both identifiers are nullable with no defaults, so callers pass null explicitly when one is
     * absent.
     */
    data class OperationResourceGID(
        @json.FieldKey("operationSpoGid")         val operationSpoGid: String?,
        @json.FieldKey("prevOperationSpoGid")     val prevOperationSpoGid: String?,
    )
}
