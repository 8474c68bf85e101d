package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID
import com.google.gson.annotations.SerializedName

/**
 * Properties without a default must be supplied by the caller. clients cannot be null but may be
 * an empty list.
 */
data class AdditionalInstanceRequest(
    @SerializedName("applicationDesc")
    val applicationDesc: String? = null,
    @SerializedName("applicationDate")
    val applicationDate: String,
    @SerializedName("applicationCode")
    val applicationCode: String,
    @SerializedName("appValidityEnd")
    val appValidityEnd: String? = null,
    @SerializedName("appValidityStart")
    val appValidityStart: String? = null,
    @SerializedName("applicationStatus")
    val applicationStatus: String,
    @SerializedName("applicationType")
    val applicationType: String,
    @SerializedName("deviceSeries")
    val deviceSeries: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("sourceType")
    val sourceType: String,
    @SerializedName("operationResourceGID")
    val operationResourceGID: OperationResourceGID,
    @SerializedName("clients")
    val clients: List<ClientCompany>,
    @SerializedName("clientAccount")
    val clientAccount: SPOClientAccountApp
) {

    /**
     * clientId may be left null, so an account can be built with only clientAccountId.
     */
    data class SPOClientAccountApp(
        @SerializedName("clientAccountId")
        val clientAccountId: Int,
        @SerializedName("clientId")
        val clientId: ClientId? = null
    )

    /**
     * Not the same thing as ClientCompany.clientId, which is a plain Int. Every property is
     * optional, so ClientId() with no arguments is valid. As a data class, its toString prints
     * every field, clientIdToken included.
     */
    data class ClientId(
        @SerializedName("activationDate")
        val activationDate: String? = null,
        @SerializedName("cidStatus")
        val cidStatus: String? = null,
        @SerializedName("clientIdToken")
        val clientIdToken: String? = null,
        @SerializedName("clientIdType")
        val clientIdType: String? = null,
        @SerializedName("cidCompanyId")
        val cidCompanyId: Int? = null,
        @SerializedName("contractClass")
        val contractClass: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("expiryDate")
        val expiryDate: String? = null,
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
        val deviceOS: String? = null,
        @SerializedName("deviceOSVer")
        val deviceOSVer: String? = null,
        @SerializedName("fid")
        val fid: String? = null
    )

    /**
     * Both fields may be null. In ClientId, a null emvCardTokens and an empty list are different
     * values.
     */
    data class EMVCardToken(
        @SerializedName("emvCardMedia")
        val emvCardMedia: String? = null,
        @SerializedName("token")
        val token: String? = null
    )

    /**
     * serviceRestrictions may be null as well as empty.
     */
    data class SetOfServiceRestriction(
        @SerializedName("serviceRestrictions")
        val serviceRestrictions: List<CIDServiceRestriction>? = null
    )

    /**
     * serviceOrder is kept as given. Nothing here sorts the restriction list or rejects two
     * entries with the same order.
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
     * Every property defaults to null, so nothing here requires a company name or a person's first
     * name and surname. Nothing ties photo to mimeType either, so one may be set without the
     * other.
     */
    data class ClientCompany(
        @SerializedName("clientId")
        val clientId: Int? = null,
        @SerializedName("clientDataDestiny")
        val clientDataDestiny: String? = null,
        @SerializedName("clientType")
        val clientType: String? = null,
        @SerializedName("addresses")
        val addresses: List<ClientAddress>? = null,
        @SerializedName("clientContactData")
        val clientContactData: List<ClientContactData>? = null,
        @SerializedName("clientConsents")
        val clientConsents: List<ClientConsents>? = null,
        @SerializedName("taxIdentificationNumber")
        val taxIdentificationNumber: String? = null,
        @SerializedName("formOfEconomicActivity")
        val formOfEconomicActivity: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("shortName")
        val shortName: String? = null,
        @SerializedName("idNumber")
        val idNumber: String? = null,
        @SerializedName("citizenship")
        val citizenship: String? = null,
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("surname")
        val surname: String? = null,
        @SerializedName("photo")
        val photo: String? = null,
        @SerializedName("mimeType")
        val mimeType: String? = null
    )

    /**
     * Start, status, type and both ids are required, but the end date may be null. Dates are plain
     * strings, and this class enforces no format on them.
     */
    data class ClientConsents(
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

    /**
     * Only contactType is required. Email, phone and person may all be null at once.
     */
    data class ClientContactData(
        @SerializedName("comments")
        val comments: String? = null,
        @SerializedName("contactType")
        val contactType: String,
        @SerializedName("emailAddress")
        val emailAddress: String? = null,
        @SerializedName("person")
        val person: String? = null,
        @SerializedName("phoneNumber")
        val phoneNumber: String? = null
    )

    /**
     * Only addressType is required. Every other part of the address may be left out.
     */
    data class ClientAddress(
        @SerializedName("addressType")
        val addressType: String,
        @SerializedName("apartmentNumber")
        val apartmentNumber: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("post")
        val post: String? = null,
        @SerializedName("postCode")
        val postCode: String? = null,
        @SerializedName("region")
        val region: String? = null,
        @SerializedName("street")
        val street: String? = null,
        @SerializedName("streetNumber")
        val streetNumber: String? = null,
        @SerializedName("town")
        val town: String? = null
    )
}
