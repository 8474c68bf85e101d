package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as b_2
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
    @b_2("_embedded")
    var embedded: ClientConsentResourceList?,
    @b_2("_links")
    var links: AdditionalLinks?,
    @b_2("page")
    var page: Page?
) {

    /**
     * Both this wrapper and its list are nullable, so code reading consents must treat a null at
     * either level the same as an empty list.
     */
    data class ClientConsentResourceList(
        @b_2("sPOClientConsentResourceList")
        val sPOClientConsentResourceList: List<ClientConsentResource>?
    )

    /**
     * Every field is nullable, unlike ClientConsentRequest, so clientId, consentId and consentType
     * must be checked before a request is built from this item. Validity dates stay unparsed
     * strings.
     */
    data class ClientConsentResource(
        @b_2("clientAccountId")
        val clientAccountId: Int?,
        @b_2("clientConsentId")
        val clientConsentId: Int?,
        @b_2("clientId")
        val clientId: Int?,
        @b_2("consentDesc")
        val consentDesc: String?,
        @b_2("consentValidityEnd")
        val consentValidityEnd: String?,
        @b_2("consentValidityStart")
        val consentValidityStart: String?,
        @b_2("consentId")
        val consentId: Int?,
        @b_2("consentStatus")
        val consentStatus: String?,
        @b_2("consentType")
        val consentType: String?,
        @b_2("consentVerId")
        val consentVerId: Int?,
        @b_2("applicationCode")
        val applicationCode: String?,
        @b_2("applicationId")
        val applicationId: Int?
    )
}
