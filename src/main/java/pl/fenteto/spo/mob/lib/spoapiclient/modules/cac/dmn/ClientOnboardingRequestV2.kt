package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

/**
 * Request body for client onboarding. Each json.FieldKey gives the exact wire key, so a Kotlin
 * property can be renamed without changing the payload. appValidityStart is nullable but has no
 * default, so callers must pass it, even as null. operationResourceGID takes the imported
 * OperationResourceGid type, not the nested OperationResourceGID declared below.
 */
data class ClientOnboardingRequestV2 (
    @SerializedName("applicationDate")     val applicationDate: String,
    @SerializedName("applicationCode")     val applicationCode: String? = null,
    @SerializedName("applicationStatus")   val applicationStatus: String? = null,
    @SerializedName("applicationType")     val applicationType: String? = null,
    @SerializedName("sourceType")          val sourceType: String? = null,
    @SerializedName("appValidityStart")    val appValidityStart: String?,
    @SerializedName("clients")             val clients: List<PersonalizeAccountClientV2>,
    @SerializedName("clientAccount")       val clientAccount: PersonalizeAccountClientAccount,
    @SerializedName("deviceSeries")        val deviceSeries: String,
    @SerializedName("deviceType")          val deviceType: String,
    @SerializedName("operationResourceGID") val operationResourceGID: OperationResourceGid
)
{
    /**
     * When a field is omitted, clientDataDestiny becomes "Owner" and mimeType becomes
     * "image/jpeg". mimeType keeps that value even when photo is null. clientContactData is
     * required but may be an empty list.
     */
    data class PersonalizeAccountClientV2(
        @SerializedName("clientDataDestiny")       val clientDataDestiny: String = "Owner",
        @SerializedName("clientType")              val clientType: String,
        @SerializedName("isIdentityConfirmed")     val isIdentityConfirmed: Boolean,
        @SerializedName("idNumber")                val idNumber: String,
        @SerializedName("citizenship")             val citizenship: String?,
        @SerializedName("firstName")               val firstName: String,
        @SerializedName("surname")                 val surname: String,
        @SerializedName("photo")                   val photo: String?,
        @SerializedName("mimeType")                val mimeType: String = "image/jpeg",
        @SerializedName("addresses")               val addresses: String? = null,
        @SerializedName("clientConsents")          val clientConsents: List<ClientConsent>? = null,
        @SerializedName("clientContactData")       val clientContactData: List<PersonalizeAccountClientContactData>,
    )

    /**
     * contactType defaults to "Mobile" and phoneNumber is always required. An email-only contact
     * therefore still needs a phone number value.
     */
    data class PersonalizeAccountClientContactData(
        @SerializedName("contactType")           val contactType: String = "Mobile",
        @SerializedName("phoneNumber")           val phoneNumber: String,
        @SerializedName("emailAddress")          val emailAddress: String? = null,
        @SerializedName("person")                val person: String? = null,
        @SerializedName("comments")              val comments: String? = null,
    )

    /**
     * The restriction list is required but may be empty.
     */
    data class PAClientAccountServiceRestrictionSet(
        @SerializedName("serviceRestrictions")  val serviceRestrictions: List<String>
    )

    /**
     * Every field defaults to null except setOfServiceRestriction, which is required, so the
     * smallest valid value carries an empty restriction list.
     */
    data class PAClientAccountClientId(
        @SerializedName("activationDate")          val activationDate: String? = null,
        @SerializedName("cidStatus")               val cidStatus: String? = null,
        @SerializedName("clientIdType")            val clientIdType: String? = null,
        @SerializedName("deliveryPlaceType")       val deliveryPlaceType: String? = null,
        @SerializedName("patternId")               val patternId: Int? = null,
        @SerializedName("popCompanyId")            val popCompanyId: Int? = null,
        @SerializedName("cidCompanyId")            val cidCompanyId: Int? = null,
        @SerializedName("expiryDate")              val expiryDate: String? = null,
        @SerializedName("description")             val description: String? = null,
        @SerializedName("deviceOS")                val deviceOS: String? = null,
        @SerializedName("deviceOSVer")             val deviceOSVer: String? = null,
        @SerializedName("deviceModel")             val deviceModel: String? = null,
        @SerializedName("deviceName")              val deviceName: String? = null,
        @SerializedName("fid")                     val fid: String? = null,
        @SerializedName("setOfServiceRestriction") val setOfServiceRestriction: PAClientAccountServiceRestrictionSet,
    )

    /**
     * actualUserProfile defaults to the string "0", not a number. passengerAccExists defaults to
     * true. clientAccountPIN and passengerAccUID have no defaults and must be supplied.
     */
    data class PersonalizeAccountClientAccount(
        @SerializedName("actualUserProfile")       val actualUserProfile: String = "0",
        @SerializedName("clientAccountType")       val clientAccountType: String = "Personal",
        @SerializedName("kindOfClientAccount")     val kindOfClientAccount: String = "IndiPers",
        @SerializedName("passengerAccExists")      val passengerAccExists: Boolean = true,
        @SerializedName("clientAccountPIN")        val clientAccountPIN: String,
        @SerializedName("passengerAccUID")         val passengerAccUID: String,
        @SerializedName("clientId")                val clientId: PAClientAccountClientId,
        @SerializedName("agreements")              val agreements: List<CAAgreement>? = null,
    )

    /**
     * Only caAgreementCode is required. Omitted description, notes and validity dates default to
     * null.
     */
    data class CAAgreement(
        @SerializedName("caAgreementCode")             val caAgreementCode: String,
        @SerializedName("caAgreementDesc")             val caAgreementDesc: String? = null,
        @SerializedName("caAgreementNotes")            val caAgreementNotes: String? = null,
        @SerializedName("caAgreementValidityEnd")      val caAgreementValidityEnd: String? = null,
        @SerializedName("caAgreementValidityStart")    val caAgreementValidityStart: String? = null,
    )

    /**
     * Required fields: consentValidityStart, consentStatus, consentType, consentId and
     * consentVersionNumber. Only the description and end date may be left out.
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
     * Nearly every field is nullable without a default, so all arguments except addresses,
     * clientConsents and clientDataDestiny must be given explicitly. clientDataDestiny still falls
     * back to "Owner".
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
        // All address parts are nullable with no defaults, so each must be passed explicitly.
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

        // This has the same keys as the outer ClientConsent, but every field is nullable and has
        // no default. The outer one requires validity start, status, type, id and version number.
        data class ClientConsent(
            @SerializedName("consentDesc")         val consentDesc: String?,
            @SerializedName("consentId")           val consentId: Int?,
            @SerializedName("consentStatus")       val consentStatus: String?,
            @SerializedName("consentType")         val consentType: String?,
            @SerializedName("consentValidityEnd")  val consentValidityEnd: String?,
            @SerializedName("consentValidityStart") val consentValidityStart: String?,
            @SerializedName("consentVersionNumber") val consentVersionNumber: Int?,
        )

        // Unlike PersonalizeAccountClientContactData, contactType has no "Mobile" default and
        // phoneNumber may be null.
        data class ClientContactData(
            @SerializedName("comments")           val comments: String?,
            @SerializedName("contactType")        val contactType: String?,
            @SerializedName("emailAddress")       val emailAddress: String?,
            @SerializedName("person")             val person: String?,
            @SerializedName("phoneNumber")        val phoneNumber: String?,
        )
    }

    /**
     * Both identifiers are nullable with no defaults, so callers pass null explicitly when one is
     * absent.
     */
    data class OperationResourceGID(
        @SerializedName("operationSpoGid")         val operationSpoGid: String?,
        @SerializedName("prevOperationSpoGid")     val prevOperationSpoGid: String?,
    )
}
