/*
 * Holds the JSON body of a request for an additional application instance as a tree of immutable
 * Kotlin data classes for Gson. The root carries application and device fields, a list of
 * ClientCompany entries and one SPOClientAccountApp, which may hold a ClientId with service
 * restrictions and EMV card tokens. Every property has a Gson SerializedName (imported as
 * FieldKey) equal to its own name, so renaming a Kotlin property keeps the wire key unless the
 * annotation is edited too.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every non-null parameter without a default must be supplied by the caller, while the description
 * and both validity bounds default to null. Dates are plain strings, so neither their format nor
 * the order of appValidityStart and appValidityEnd is checked. With Gson's default settings, null
 * properties are left out of the JSON rather than written as null.
 */
data class AdditionalInstanceRequest(
    @FieldKey("applicationDesc")
    val applicationDesc: String? = null,
    @FieldKey("applicationDate")
    val applicationDate: String,
    @FieldKey("applicationCode")
    val applicationCode: String,
    @FieldKey("appValidityEnd")
    val appValidityEnd: String? = null,
    @FieldKey("appValidityStart")
    val appValidityStart: String? = null,
    @FieldKey("applicationStatus")
    val applicationStatus: String,
    @FieldKey("applicationType")
    val applicationType: String,
    @FieldKey("deviceSeries")
    val deviceSeries: String,
    @FieldKey("deviceType")
    val deviceType: String,
    @FieldKey("sourceType")
    val sourceType: String,
    @FieldKey("operationResourceGID")
    val operationResourceGID: OperationResourceGID,
    @FieldKey("clients")
    val clients: List<ClientCompany>,
    @FieldKey("clientAccount")
    val clientAccount: SPOClientAccountApp
) {

    /**
     * clientId here is a nested ClientId object, while ClientCompany.clientId is a plain Int, so
     * the same JSON key has two shapes. clientAccountId is a non-null Int and is always written.
     */
    data class SPOClientAccountApp(
        @FieldKey("clientAccountId")
        val clientAccountId: Int,
        @FieldKey("clientId")
        val clientId: ClientId? = null
    )

    /**
     * Every property is nullable with a null default, so ClientId() is a valid empty instance and
     * callers set only what they know. Numeric ids are Int? so a missing id can be left out rather
     * than sent as 0.
     */
    data class ClientId(
        @FieldKey("activationDate")
        val activationDate: String? = null,
        @FieldKey("cidStatus")
        val cidStatus: String? = null,
        @FieldKey("clientIdToken")
        val clientIdToken: String? = null,
        @FieldKey("clientIdType")
        val clientIdType: String? = null,
        @FieldKey("cidCompanyId")
        val cidCompanyId: Int? = null,
        @FieldKey("contractClass")
        val contractClass: String? = null,
        @FieldKey("description")
        val description: String? = null,
        @FieldKey("expiryDate")
        val expiryDate: String? = null,
        @FieldKey("issueDate")
        val issueDate: String? = null,
        @FieldKey("issuer")
        val issuer: String? = null,
        @FieldKey("priceCode")
        val priceCode: String? = null,
        @FieldKey("clientTariffProfile")
        val clientTariffProfile: String? = null,
        @FieldKey("tariffProfileExpiry")
        val tariffProfileExpiry: String? = null,
        @FieldKey("setOfServiceRestriction")
        val setOfServiceRestriction: SetOfServiceRestriction? = null,
        @FieldKey("cardText")
        val cardText: String? = null,
        @FieldKey("deliveryPlaceType")
        val deliveryPlaceType: String? = null,
        @FieldKey("patternId")
        val patternId: Int? = null,
        @FieldKey("popCompanyId")
        val popCompanyId: Int? = null,
        @FieldKey("emvCardTokens")
        val emvCardTokens: List<EMVCardToken>? = null,
        @FieldKey("deviceModel")
        val deviceModel: String? = null,
        @FieldKey("deviceName")
        val deviceName: String? = null,
        @FieldKey("deviceOS")
        val deviceOS: String? = null,
        @FieldKey("deviceOSVer")
        val deviceOSVer: String? = null,
        @FieldKey("fid")
        val fid: String? = null
    )

    /**
     * Both fields are optional; with Gson's default settings, an instance with neither field set
     * becomes an empty JSON object.
     */
    data class EMVCardToken(
        @FieldKey("emvCardMedia")
        val emvCardMedia: String? = null,
        @FieldKey("token")
        val token: String? = null
    )

    /**
     * The restriction list is wrapped in its own object, so serviceRestrictions sits one level
     * below setOfServiceRestriction in the JSON.
     */
    data class SetOfServiceRestriction(
        @FieldKey("serviceRestrictions")
        val serviceRestrictions: List<CIDServiceRestriction>? = null
    )

    /**
     * Every field is required. serviceOrder is sent as given, and nothing here sorts or
     * deduplicates entries by it.
     */
    data class CIDServiceRestriction(
        @FieldKey("serviceOrder")
        val serviceOrder: Int,
        @FieldKey("service")
        val service: String,
        @FieldKey("serviceType")
        val serviceType: String
    )

    /**
     * Company fields and person fields share one type and are all optional. Nothing here ties
     * clientType to which fields are filled, or requires photo and mimeType to be set together.
     */
    data class ClientCompany(
        @FieldKey("clientId")
        val clientId: Int? = null,
        @FieldKey("clientDataDestiny")
        val clientDataDestiny: String? = null,
        @FieldKey("clientType")
        val clientType: String? = null,
        @FieldKey("addresses")
        val addresses: List<ClientAddress>? = null,
        @FieldKey("clientContactData")
        val clientContactData: List<ClientContactData>? = null,
        @FieldKey("clientConsents")
        val clientConsents: List<ClientConsents>? = null,
        @FieldKey("taxIdentificationNumber")
        val taxIdentificationNumber: String? = null,
        @FieldKey("formOfEconomicActivity")
        val formOfEconomicActivity: String? = null,
        @FieldKey("name")
        val name: String? = null,
        @FieldKey("shortName")
        val shortName: String? = null,
        @FieldKey("idNumber")
        val idNumber: String? = null,
        @FieldKey("citizenship")
        val citizenship: String? = null,
        @FieldKey("firstName")
        val firstName: String? = null,
        @FieldKey("surname")
        val surname: String? = null,
        @FieldKey("photo")
        val photo: String? = null,
        @FieldKey("mimeType")
        val mimeType: String? = null
    )

    /**
     * Only the description and the end date may be null, so a consent with no consentValidityEnd
     * is still a valid instance.
     */
    data class ClientConsents(
        @FieldKey("consentDesc")
        val consentDesc: String? = null,
        @FieldKey("consentValidityEnd")
        val consentValidityEnd: String? = null,
        @FieldKey("consentValidityStart")
        val consentValidityStart: String,
        @FieldKey("consentStatus")
        val consentStatus: String,
        @FieldKey("consentType")
        val consentType: String,
        @FieldKey("consentId")
        val consentId: Int,
        @FieldKey("consentVerId")
        val consentVerId: Int
    )

    /**
     * Only contactType is required, and nothing checks that the matching email or phone field is
     * filled.
     */
    data class ClientContactData(
        @FieldKey("comments")
        val comments: String? = null,
        @FieldKey("contactType")
        val contactType: String,
        @FieldKey("emailAddress")
        val emailAddress: String? = null,
        @FieldKey("person")
        val person: String? = null,
        @FieldKey("phoneNumber")
        val phoneNumber: String? = null
    )

    /**
     * addressType is the only required field. Numbers such as postCode and streetNumber are
     * strings, so their exact text is kept.
     */
    data class ClientAddress(
        @FieldKey("addressType")
        val addressType: String,
        @FieldKey("apartmentNumber")
        val apartmentNumber: String? = null,
        @FieldKey("country")
        val country: String? = null,
        @FieldKey("post")
        val post: String? = null,
        @FieldKey("postCode")
        val postCode: String? = null,
        @FieldKey("region")
        val region: String? = null,
        @FieldKey("street")
        val street: String? = null,
        @FieldKey("streetNumber")
        val streetNumber: String? = null,
        @FieldKey("town")
        val town: String? = null
    )
}
