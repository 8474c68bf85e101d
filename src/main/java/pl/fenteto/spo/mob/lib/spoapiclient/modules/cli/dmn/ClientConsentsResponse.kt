/*
 * Gson model of a paged list of client consents: the consent entries sit inside the "_embedded"
 * object, and links and page details come alongside it. Every property is nullable, so a response
 * missing any of these keys still deserializes, and callers must null-check at each level before
 * reaching an entry.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.AdditionalLinks
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Model odpowiedzi z listą zgód klienta.
 *
 * @property embedded Lista obiektów opisujących zgody.
 * @property links Dodatkowe linki powiązane z zasobem.
 * @property page Obiekt opisujący informacje o stronie.
 */
data class ClientConsentsResponse(
    @SerializedName("_embedded")
    var embedded: ClientConsentResourceList?,
    @SerializedName("_links")
    var links: AdditionalLinks?,
    @SerializedName("page")
    var page: Page?
) {

    /**
     * Mirrors the nested "_embedded" JSON object, so entries are read as
     * embedded?.sPOClientConsentResourceList and the list itself may be null.
     */
    data class ClientConsentResourceList(
        @SerializedName("sPOClientConsentResourceList")
        val sPOClientConsentResourceList: List<ClientConsentResource>?
    )

    /**
     * A single consent entry. Unlike ClientConsentRequest, it also carries clientConsentId and
     * applicationCode, and every field is nullable.
     */
    data class ClientConsentResource(
        @SerializedName("clientAccountId")
        val clientAccountId: Int?,
        @SerializedName("clientConsentId")
        val clientConsentId: Int?,
        @SerializedName("clientId")
        val clientId: Int?,
        @SerializedName("consentDesc")
        val consentDesc: String?,
        @SerializedName("consentValidityEnd")
        val consentValidityEnd: String?,
        @SerializedName("consentValidityStart")
        val consentValidityStart: String?,
        @SerializedName("consentId")
        val consentId: Int?,
        @SerializedName("consentStatus")
        val consentStatus: String?,
        @SerializedName("consentType")
        val consentType: String?,
        @SerializedName("consentVerId")
        val consentVerId: Int?,
        @SerializedName("applicationCode")
        val applicationCode: String?,
        @SerializedName("applicationId")
        val applicationId: Int?
    )
}
