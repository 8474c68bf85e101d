/*
 * Models a paged consents response as nested Kotlin data classes that Gson fills from JSON. The
 * top level holds the embedded resources, links and page data, and each consent carries its
 * processes and one version with channels and contents. Every property defaults to null, so a key
 * missing from the JSON stays null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The FieldKey
 * alias maps the JSON key "page" onto _page, while other properties use their own names, such as
 * "_embedded".
 */
data class ConsentsV2Response(
    val _embedded: Embedded? = null,
    val _links: Links? = null,
    @FieldKey("page")
    val _page: Page? = null
) {
    data class Embedded(
        val consentV2ResourceList: List<ConsentV2ResourceList?>? = null
    ) {
        /**
         * Both the list and each entry in it may be null, so callers must check each level.
         */
        data class ConsentV2ResourceList(
            val consentId: Int? = null,
            val defConsentStatus: String? = null,
            val consentType: String? = null,
            val consentObligatory: Boolean? = null,
            val spoConsentProcesses: List<SpoConsentProcess?>? = null,
            val spoConsentVersion: SpoConsentVersion? = null,
            val _links: Links? = null
        ) {
            data class SpoConsentProcess(
                val consentProcessType: String? = null,
                val consentProcessDesc: String? = null,
                val dbid: Int? = null
            )

            /**
             * The validity dates stay as raw strings, with no parsing or range check here.
             */
            data class SpoConsentVersion(
                val consentDesc: String? = null,
                val versionNumber: Int? = null,
                val consentVerStatus: String? = null,
                val versionReason: String? = null,
                val versionValidFrom: String? = null,
                val versionValidTo: String? = null,
                val spoConsentAdditionalAttris: List<SpoConsentAdditionalAttris?>? = null,
                val spoChannelForConsents: List<SpoChannelForConsent?>? = null,
                val spoConsentContents: List<SpoConsentContent?>? = null
            ) {
                data class SpoChannelForConsent(
                    val salesChannel: String? = null,
                    val deviceType: String? = null
                )

                data class SpoConsentContent(
                    val consContentId: Int? = null,
                    val consContentDesc: String? = null,
                    val language: String? = null
                )
            }
        }
    }
}
