/*
 * Models a paged response listing a client's consents, each with its validity window, status,
 * application and status-change history, alongside links and page data. Every property is nullable
 * and defaults to null, so fields absent from the JSON stay null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

data class ClientConsentsV2Response(
    val _embedded: Embedded? = null,
    val _links: Links? = null,
    @FieldKey("page")
    val _page: Page? = null,
) {
    data class Embedded(
        val sPOClientConsentV2ResourceList: List<SPOClientConsentV2ResourceList>? = null
    ) {
        /**
         * The validity start and end are kept as raw strings, with no date parsing here.
         */
        data class SPOClientConsentV2ResourceList(
            val clientAccountId: Int? = null,
            val consentDesc: String? = null,
            val clientConsentId: Int? = null,
            val clientId: Int? = null,
            val consentValidityStart: String? = null,
            val consentValidityEnd: String? = null,
            val consentId: Int? = null,
            val consentType: String? = null,
            val consentStatus: String? = null,
            val consentVerNumber: Int? = null,
            val clientConsentStatusHists: List<ClientConsentStatusHist>? = null,
            val applicationCode: String? = null,
            val applicationId: Int? = null,
            val _links: Links? = null,
        ) {
            /**
             * One recorded status change of a consent, with the statuses before and after and the
             * reason.
             */
            data class ClientConsentStatusHist(
                val changeReason: String? = null,
                val consentStatusAfter: String? = null,
                val consentStatusBefore: String? = null
            )
        }
    }
}
