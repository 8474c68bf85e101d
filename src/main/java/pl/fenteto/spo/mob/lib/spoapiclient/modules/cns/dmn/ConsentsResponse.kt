/*
 * Describes, for Gson, the paged consents response in the `_embedded`/`_links` style: the outer
 * object holds the embedded list, links and paging data. Consents nest from each resource down to
 * its version, then to channels, extra attributes and content items. Processes and self links hang
 * off each resource. Every property is nullable, so a JSON key absent from the payload leaves that
 * field null, and callers must check each level before reading deeper. `SerializedName` is
 * imported under the alias `FieldKey`, so each `@FieldKey` names the JSON key its property is read
 * from.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn

import com.google.gson.annotations.SerializedName as FieldKey
import pl.fenteto.spo.mob.lib.spoapiclient.common.Links
import pl.fenteto.spo.mob.lib.spoapiclient.common.Page

/**
 * Paged consents response; the consents are in
 *
 * [ConsentResourceList]
 *
 */
data class ConsentsResponse (
    @FieldKey("_embedded")
    val embedded: ConsentResourceList?,
    @FieldKey("_links")
    val links: Links?,
    @FieldKey("page")
    val page: Page?
) {
    data class ConsentResourceList(
        val consentResourceList: List<ConsentResource>?
    )

    /**
     * detailed info about consents
     */
    data class ConsentResource (
                             @FieldKey("consentId") val consentId: Int?,
                             @FieldKey("defConsentStatus")val defConsentStatus: String?,
                             @FieldKey("consentType") val consentType: String?,
                             @FieldKey("consentObligatory") val consentObligatory: Boolean?,
                             @FieldKey("spoConsentVersion") val spoConsentVersion: SpoConsentVersion?,
                             @FieldKey("spoConsentProcesses") val spoConsentProcesses: List<SpoConsentProcessGet>?,
                             @FieldKey("_links") val _links: SpoConsentContentLink?
    )

    /**
     * a version of a consent with its validity period
     */
    data class SpoConsentVersion (
                                  @FieldKey("consentDesc")val consentDesc: String?,
                                  @FieldKey("versionNumber")val versionNumber: Int?,
                                  @FieldKey("consentVerStatus") val consentVerStatus: String?,
                                  @FieldKey("versionReason")val versionReason: String?,

                                  @FieldKey("versionValidFrom") val versionValidFrom: String?,
                                  @FieldKey("versionValidTo") val versionValidTo: String?,
                                  @FieldKey("spoConsentAdditionalAttris") val spoConsentAdditionalAttris: List<SpoConsentAdditionalAttris>?,
                                  @FieldKey("spoChannelForConsents") val spoChannelForConsents: List<SpoChannelForConsent>?,
                                  @FieldKey("spoConsentContents") val spoConsentContents: List<SpoConsentContent>?

    )

    /**
     * sales channel and device type a consent applies to
     */
    data class SpoChannelForConsent(@FieldKey("salesChannel")val salesChannel: String?,
                                    @FieldKey("deviceType")val deviceType: String?)

    /**
     * consent detailed content
     */
    data class SpoConsentContent (@FieldKey("contentMimeType")val contentMimeType: String?,
                                  @FieldKey("content")val content: String?,
                                  @FieldKey("language")val language: String?,
                                  @FieldKey("consContentId")val consContentId: Int?,
                                  @FieldKey("consContentDesc")val consContentDesc: String?,

                                  @FieldKey("_links") val _links: SpoConsentContentLink?
    )


    /**
     * A links wrapper holding only the `self` entry. Both `ConsentResource` and
     * `SpoConsentContent` use it for their `_links` key.
     */
    data class SpoConsentContentLink (@FieldKey("self")val self: SpoConsentContentLinkLink?)

    /**
     * The attributes of one link, all stored as strings. For `templated`, Gson's string adapter
     * turns a JSON boolean into text, so `true` in the payload arrives as `"true"` and must be
     * compared as a string.
     */
    data class SpoConsentContentLinkLink(@FieldKey("href")val href: String?,
                                         @FieldKey("hreflang")val hreflang: String?,
                                         @FieldKey("title")val title: String?,
                                         @FieldKey("type")val type: String?,
                                         @FieldKey("deprecation")val deprecation: String?,
                                         @FieldKey("profile")val profile: String?,
                                         @FieldKey("name")val name: String?,

                                         @FieldKey("templated")val templated: String?
    )

    /**
     * One entry of a consent's `spoConsentProcesses` list, pairing a process type with its
     * description and a numeric `dbid`.
     */
    data class SpoConsentProcessGet(@FieldKey("consentProcessType")val consentProcessType: String?,
        @FieldKey("consentProcessDesc")val consentProcessDesc: String?,
        @FieldKey("dbid")val dbid: Int?)
}
