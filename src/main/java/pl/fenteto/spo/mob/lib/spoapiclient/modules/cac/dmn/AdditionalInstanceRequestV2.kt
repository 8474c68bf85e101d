/*
 * Models a JSON request body as nested Kotlin data classes, with Gson mapping each property to the
 * key given in its @SerializedName annotation. The top-level class carries the application's
 * codes, dates, status and device fields, plus an OperationResourceGID, an optional ClientCompany
 * and a required SPOClientAccountApp. The account can hold a ClientId, which in turn can hold EMV
 * card tokens and a set of service restrictions. The company can hold lists of addresses, contact
 * entries and consents. There is no logic beyond the members Kotlin generates for data classes, so
 * callers only construct instances and hand them to the serializer.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * The JSON keys come from the annotations, not from the property names, so renaming a property is
 * harmless but editing an annotation string changes the wire format. With Gson's default settings,
 * null properties are left out of the output, so a property that defaults to null is simply absent
 * unless it is set. client is nullable but has no default, so every call site must pass it, even
 * if only as null.
 */
data class AdditionalInstanceRequestV2(
    @SerializedName("applicationDesc") val applicationDesc: String? = null,
    @SerializedName("applicationDate") val applicationDate: String,
    @SerializedName("applicationCode") val applicationCode: String,
    @SerializedName("appValidityEnd") val appValidityEnd: String? = null,
    @SerializedName("appValidityStart") val appValidityStart: String? = null,
    @SerializedName("applicationStatus") val applicationStatus: String,
    @SerializedName("applicationType") val applicationType: String,
    @SerializedName("deviceSeries") val deviceSeries: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("sourceType") val sourceType: String,
    @SerializedName("operationResourceGID") val operationResourceGID: OperationResourceGID,
    @SerializedName("client") val client: ClientCompany?,
    @SerializedName("clientAccount") val clientAccount: SPOClientAccountApp
) {

    /**
     * clientAccountType is the only var in these classes, so it alone can be changed after
     * construction. clientAccountId is a non-null Int and has no default, so it must always be
     * supplied.
     */
    data class SPOClientAccountApp(
        @SerializedName("clientAccountId") val clientAccountId: Int,
        @SerializedName("clientId") val clientId: ClientId? = null,
        @SerializedName("clientAccountType") var clientAccountType: String?
    )

    /**
     * Several properties are named differently from their JSON keys: cidStatus, cidCompanyId,
     * description, expiryDate, surname-style mismatches and fid each map to another Kotlin name.
     * Search by the annotation string when tracing a field to the API. Every property is nullable
     * with a null default, so ClientId() is a valid instance whose fields are all omitted from the
     * JSON.
     */
    data class ClientId(
        @SerializedName("activationDate")
        val activationDate: String? = null,
        @SerializedName("cidStatus")
        val clientCurStat: String? = null,
        @SerializedName("clientIdToken")
        val clientIdToken: String? = null,
        @SerializedName("clientIdType")
        val clientIdType: String? = null,
        @SerializedName("cidCompanyId")
        val clientIdDomainCode: Int? = null,
        @SerializedName("contractClass")
        val contractClass: String? = null,
        @SerializedName("description")
        val maskCln: String? = null,
        @SerializedName("expiryDate")
        val maskDate: String? = null,
        @SerializedName("issueDate")
        val issueDate: String? = null,
        @SerializedName("issuer")
        val issuer: String? = null,
        @SerializedName("priceCode")
        val priceCode: String? = null,
        @SerializedName("clientTariffProfile")
        val clientTariffProfile: String? = null,
        @SerializedName("tariffProfileExpiry")
        val tariffProfileExpiry: String? = null,
        @SerializedName("setOfServiceRestriction")
        val setOfServiceRestriction: SetOfServiceRestriction? = null,
        @SerializedName("cardText")
        val cardText: String? = null,
        @SerializedName("deliveryPlaceType")
        val deliveryPlaceType: String? = null,
        @SerializedName("patternId")
        val patternId: Int? = null,
        @SerializedName("popCompanyId")
        val popCompanyId: Int? = null,
        @SerializedName("emvCardTokens")
        val emvCardTokens: List<EMVCardToken>? = null,
        @SerializedName("deviceModel")
        val deviceModel: String? = null,
        @SerializedName("deviceName")
        val deviceName: String? = null,
        @SerializedName("deviceOS")
        val deviceOs: String? = null,
        @SerializedName("deviceOSVer")
        val deviceOsVer: String? = null,
        @SerializedName("fid")
        val firebaseInstallationId: String? = null
    )

    /**
     * Both fields default to null, so a token entry can be serialized as an empty JSON object.
     */
    data class EMVCardToken(
        @SerializedName("emvCardMedia")
        val emvCardMedia: String? = null,
        @SerializedName("token")
        val token: String? = null
    )

    /**
     * This wrapper produces a nested object, {"serviceRestrictions": [...]}, rather than a bare
     * array under setOfServiceRestriction.
     */
    data class SetOfServiceRestriction(
        @SerializedName("serviceRestrictions")
        val serviceRestrictions: List<CIDServiceRestriction>? = null
    )

    /**
     * All three fields are non-null and have no defaults, so every restriction entry must state
     * its order, service and type. Nothing here sorts entries or checks that serviceOrder values
     * are unique.
     */
    data class CIDServiceRestriction(
        @SerializedName("serviceOrder")
        val serviceOrder: Int,
        @SerializedName("service")
        val service: String,
        @SerializedName("serviceType")
        val serviceType: String
    )

    /**
     * Every field is optional. The class holds both company-style fields, such as tax number and
     * economic-activity form, and person-style fields, such as first name, surname and identity
     * confirmation. Nothing enforces which group is filled in.
     */
    data class ClientCompany(
        @SerializedName("clientId") val clientId: Int? = null,
        @SerializedName("clientDataDestiny") val clientDataDestiny: String? = null,
        @SerializedName("clientType") val clientType: String? = null,
        @SerializedName("addresses") val addresses: List<ClientAddress>? = null,
        @SerializedName("clientContactData") val clientContactData: List<ClientContactData>? = null,
        @SerializedName("clientConsents") val clientConsents: List<ClientConsents>? = null,
        @SerializedName("taxIdentificationNumber") val taxIdentificationNumber: String? = null,
        @SerializedName("formOfEconomicActivity") val formOfEconomicActivity: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("shortName") val shortName: String? = null,
        @SerializedName("idNumber") val idNumber: String? = null,
        @SerializedName("citizenship") val citizenship: String? = null,
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("surname") val surName: String? = null,
        @SerializedName("photo") val photo: String? = null,
        @SerializedName("mimeType") val mimeType: String? = null,
        @SerializedName("isIdentityConfirmed") val isIdentityConfirmed: Boolean? = null
    )

    /**
     * The start date, status, type, id and version id are required, while the description and end
     * date may be left out.
     */
    data class ClientConsents(
        @SerializedName("consentDesc") val consentDesc: String? = null,
        @SerializedName("consentValidityEnd") val consentValidityEnd: String? = null,
        @SerializedName("consentValidityStart") val consentValidityStart: String,
        @SerializedName("consentStatus") val consentStatus: String,
        @SerializedName("consentType") val consentType: String,
        @SerializedName("consentId") val consentId: Int,
        @SerializedName("consentVerId") val consentVerId: Int,
    )

    /**
     * Only contactType is required. Email, phone and person are each optional, and nothing ties
     * the filled field to the declared type.
     */
    data class ClientContactData(
        @SerializedName("comments") val comments: String? = null,
        @SerializedName("contactType") val contactType: String,
        @SerializedName("emailAddress") val emailAddress: String? = null,
        @SerializedName("person") val person: String? = null,
        @SerializedName("phoneNumber") val phoneNumber: String? = null,
    )

    /**
     * addressType is the only required field, so an address with just a type is a valid instance.
     */
    data class ClientAddress(
        @SerializedName("addressType") val addressType: String,
        @SerializedName("apartmentNumber") val apartmentNumber: String? = null,
        @SerializedName("country") val country: String? = null,
        @SerializedName("post") val post: String? = null,
        @SerializedName("postCode") val postCode: String? = null,
        @SerializedName("region") val region: String? = null,
        @SerializedName("street") val street: String? = null,
        @SerializedName("streetNumber") val streetNumber: String? = null,
        @SerializedName("town") val town: String? = null
    )

}
