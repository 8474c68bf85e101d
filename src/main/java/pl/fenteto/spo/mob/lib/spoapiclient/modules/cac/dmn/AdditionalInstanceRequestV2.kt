package pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn

import com.google.gson.annotations.SerializedName as b_2
import pl.fenteto.spo.mob.lib.spoapiclient.common.OperationResourceGID

/**
 * client is nullable but has no default, so every call must pass it, even as null. Only
 * applicationDesc and the two validity bounds may be left out. All other fields, clientAccount
 * included, are required.
 */
data class AdditionalInstanceRequestV2(
    @b_2("applicationDesc") val applicationDesc: String? = null,
    @b_2("applicationDate") val applicationDate: String,
    @b_2("applicationCode") val applicationCode: String,
    @b_2("appValidityEnd") val appValidityEnd: String? = null,
    @b_2("appValidityStart") val appValidityStart: String? = null,
    @b_2("applicationStatus") val applicationStatus: String,
    @b_2("applicationType") val applicationType: String,
    @b_2("deviceSeries") val deviceSeries: String,
    @b_2("deviceType") val deviceType: String,
    @b_2("sourceType") val sourceType: String,
    @b_2("operationResourceGID") val operationResourceGID: OperationResourceGID,
    @b_2("client") val client: ClientCompany?,
    @b_2("clientAccount") val clientAccount: SPOClientAccountApp
) {

    /**
     * clientAccountType is the only var in this file. It takes part in the generated equals and
     * hashCode, so changing it after the object is placed in a hash-based set or map breaks
     * lookups. It has no default, so every call must pass it, even as null.
     */
    data class SPOClientAccountApp(
        @b_2("clientAccountId") val clientAccountId: Int,
        @b_2("clientId") val clientId: ClientId? = null,
        @b_2("clientAccountType") var clientAccountType: String?
    )

    /**
     * Every property defaults to null, so ClientId() is valid. Two such empty instances are equal
     * under the generated equals.
     */
    data class ClientId(
        @b_2("activationDate")
        val activationDate: String? = null,
        @b_2("cidStatus")
        val clientCurStat: String? = null,
        @b_2("clientIdToken")
        val clientIdToken: String? = null,
        @b_2("clientIdType")
        val clientIdType: String? = null,
        @b_2("cidCompanyId")
        val clientIdDomainCode: Int? = null,
        @b_2("contractClass")
        val contractClass: String? = null,
        @b_2("description")
        val maskCln: String? = null,
        @b_2("expiryDate")
        val maskDate: String? = null,
        @b_2("issueDate")
        val issueDate: String? = null,
        @b_2("issuer")
        val issuer: String? = null,
        @b_2("priceCode")
        val priceCode: String? = null,
        @b_2("clientTariffProfile")
        val clientTariffProfile: String? = null,
        @b_2("tariffProfileExpiry")
        val tariffProfileExpiry: String? = null,
        @b_2("setOfServiceRestriction")
        val setOfServiceRestriction: SetOfServiceRestriction? = null,
        @b_2("cardText")
        val cardText: String? = null,
        @b_2("deliveryPlaceType")
        val deliveryPlaceType: String? = null,
        @b_2("patternId")
        val patternId: Int? = null,
        @b_2("popCompanyId")
        val popCompanyId: Int? = null,
        @b_2("emvCardTokens")
        val emvCardTokens: List<EMVCardToken>? = null,
        @b_2("deviceModel")
        val deviceModel: String? = null,
        @b_2("deviceName")
        val deviceName: String? = null,
        @b_2("deviceOS")
        val deviceOs: String? = null,
        @b_2("deviceOSVer")
        val deviceOsVer: String? = null,
        @b_2("fid")
        val firebaseInstallationId: String? = null
    )

    data class EMVCardToken(
        @b_2("emvCardMedia")
        val emvCardMedia: String? = null,
        @b_2("token")
        val token: String? = null
    )

    data class SetOfServiceRestriction(
        @b_2("serviceRestrictions")
        val serviceRestrictions: List<CIDServiceRestriction>? = null
    )

    /**
     * All three fields are required and non-null, so an entry cannot be built partially.
     */
    data class CIDServiceRestriction(
        @b_2("serviceOrder")
        val serviceOrder: Int,
        @b_2("service")
        val service: String,
        @b_2("serviceType")
        val serviceType: String
    )

    /**
     * All fields are optional, so the same type can carry a company (name,
     * taxIdentificationNumber) or a person (firstName, surname) with the other fields left null.
     */
    data class ClientCompany(
        @b_2("clientId") val clientId: Int? = null,
        @b_2("clientDataDestiny") val clientDataDestiny: String? = null,
        @b_2("clientType") val clientType: String? = null,
        @b_2("addresses") val addresses: List<ClientAddress>? = null,
        @b_2("clientContactData") val clientContactData: List<ClientContactData>? = null,
        @b_2("clientConsents") val clientConsents: List<ClientConsents>? = null,
        @b_2("taxIdentificationNumber") val taxIdentificationNumber: String? = null,
        @b_2("formOfEconomicActivity") val formOfEconomicActivity: String? = null,
        @b_2("name") val name: String? = null,
        @b_2("shortName") val shortName: String? = null,
        @b_2("idNumber") val idNumber: String? = null,
        @b_2("citizenship") val citizenship: String? = null,
        @b_2("firstName") val firstName: String? = null,
        @b_2("surname") val surName: String? = null,
        @b_2("photo") val photo: String? = null,
        @b_2("mimeType") val mimeType: String? = null,
        @b_2("isIdentityConfirmed") val isIdentityConfirmed: Boolean? = null
    )

    /**
     * The start of validity, status, type and both ids are required, while desc and the end of
     * validity are optional.
     */
    data class ClientConsents(
        @b_2("consentDesc") val consentDesc: String? = null,
        @b_2("consentValidityEnd") val consentValidityEnd: String? = null,
        @b_2("consentValidityStart") val consentValidityStart: String,
        @b_2("consentStatus") val consentStatus: String,
        @b_2("consentType") val consentType: String,
        @b_2("consentId") val consentId: Int,
        @b_2("consentVerId") val consentVerId: Int,
    )

    /**
     * Only contactType is required. Email, phone and person may all be null together.
     */
    data class ClientContactData(
        @b_2("comments") val comments: String? = null,
        @b_2("contactType") val contactType: String,
        @b_2("emailAddress") val emailAddress: String? = null,
        @b_2("person") val person: String? = null,
        @b_2("phoneNumber") val phoneNumber: String? = null,
    )

    /**
     * Only addressType is required.
     */
    data class ClientAddress(
        @b_2("addressType") val addressType: String,
        @b_2("apartmentNumber") val apartmentNumber: String? = null,
        @b_2("country") val country: String? = null,
        @b_2("post") val post: String? = null,
        @b_2("postCode") val postCode: String? = null,
        @b_2("region") val region: String? = null,
        @b_2("street") val street: String? = null,
        @b_2("streetNumber") val streetNumber: String? = null,
        @b_2("town") val town: String? = null
    )

}
