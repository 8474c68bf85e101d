package pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn

import com.google.gson.annotations.SerializedName
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Paged consents response; the consents are in
 *
 * [ConsentResourceList]
 *
 */
data class ConsentsResponse (
    @SerializedName("_embedded")
    val embedded: ConsentResourceList?,
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("page")
    val page: Page?
) {
    data class ConsentResourceList(
        val consentResourceList: List<ConsentResource>?
    )

    /**
     * detailed info about consents
     */
    data class ConsentResource (
                             @SerializedName("consentId") val consentId: Int?,
                             @SerializedName("defConsentStatus")val defConsentStatus: String?,
                             @SerializedName("consentType") val consentType: String?,
                             @SerializedName("consentObligatory") val consentObligatory: Boolean?,
                             @SerializedName("spoConsentVersion") val spoConsentVersion: SpoConsentVersion?,
                             @SerializedName("spoConsentProcesses") val spoConsentProcesses: List<SpoConsentProcessGet>?,
                             @SerializedName("_links") val _links: SpoConsentContentLink?
    )

    /**
     * a version of a consent with its validity period
     */
    data class SpoConsentVersion (
                                  @SerializedName("consentDesc")val consentDesc: String?,
                                  @SerializedName("versionNumber")val versionNumber: Int?,
                                  @SerializedName("consentVerStatus") val consentVerStatus: String?,
                                  @SerializedName("versionReason")val versionReason: String?,

                                  @SerializedName("versionValidFrom") val versionValidFrom: String?,
                                  @SerializedName("versionValidTo") val versionValidTo: String?,
                                  @SerializedName("spoConsentAdditionalAttris") val spoConsentAdditionalAttris: List<SpoConsentAdditionalAttris>?,
                                  @SerializedName("spoChannelForConsents") val spoChannelForConsents: List<SpoChannelForConsent>?,
                                  @SerializedName("spoConsentContents") val spoConsentContents: List<SpoConsentContent>?

    )

    /**
     * sales channel and device type a consent applies to
     */
    data class SpoChannelForConsent(@SerializedName("salesChannel")val salesChannel: String?,
                                    @SerializedName("deviceType")val deviceType: String?)

    /**
     * consent detailed content
     */
    data class SpoConsentContent (@SerializedName("contentMimeType")val contentMimeType: String?,
                                  @SerializedName("content")val content: String?,
                                  @SerializedName("language")val language: String?,
                                  @SerializedName("consContentId")val consContentId: Int?,
                                  @SerializedName("consContentDesc")val consContentDesc: String?,

                                  @SerializedName("_links") val _links: SpoConsentContentLink?
    )


    /**
     * Holds only the "self" link. ConsentResource._links and SpoConsentContent._links share this
     * type, so a field added here applies to both.
     */
    data class SpoConsentContentLink (@SerializedName("self")val self: SpoConsentContentLinkLink?)

    /**
     * Every attribute is a nullable String, templated included. A caller must compare templated as
     * text, and must handle any attribute, href included, being absent.
     */
    data class SpoConsentContentLinkLink(@SerializedName("href")val href: String?,
                                         @SerializedName("hreflang")val hreflang: String?,
                                         @SerializedName("title")val title: String?,
                                         @SerializedName("type")val type: String?,
                                         @SerializedName("deprecation")val deprecation: String?,
                                         @SerializedName("profile")val profile: String?,
                                         @SerializedName("name")val name: String?,

                                         @SerializedName("templated")val templated: String?
    )

    /**
     * One entry of ConsentResource.spoConsentProcesses. That list may be null or empty, and any
     * field of an entry, including dbid, may be null.
     */
    data class SpoConsentProcessGet(@SerializedName("consentProcessType")val consentProcessType: String?,
        @SerializedName("consentProcessDesc")val consentProcessDesc: String?,
        @SerializedName("dbid")val dbid: Int?)
}
