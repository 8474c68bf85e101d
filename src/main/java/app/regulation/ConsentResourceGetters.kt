/*
 * Walks a consents response down its nesting: from the response to its embedded part, then to each
 * consent resource, its version and that version's contents. Since every receiver is nullable,
 * calls can be chained, e.g. response.get_embedded().getConsentV2ResourceList(), and a missing
 * level anywhere gives null at the end instead of throwing.
 */
package app.regulation

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response.Embedded
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response.Embedded.ConsentV2ResourceList
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent

// The regulation screens read the consent definitions through getter calls; each one returns the
// property of the same name, and null when the receiver is null.

internal fun ConsentsV2Response?.get_embedded(): Embedded? = this?._embedded

/**
 * Elements of the list may themselves be null; the ConsentV2ResourceList? getters below accept
 * them as they are.
 */
internal fun Embedded?.getConsentV2ResourceList(): List<ConsentV2ResourceList?>? = this?.consentV2ResourceList

internal fun ConsentV2ResourceList?.getConsentId(): Int? = this?.consentId

internal fun ConsentV2ResourceList?.getConsentType(): String? = this?.consentType

internal fun ConsentV2ResourceList?.getSpoConsentVersion(): SpoConsentVersion? = this?.spoConsentVersion

internal fun SpoConsentVersion?.getVersionNumber(): Int? = this?.versionNumber

internal fun SpoConsentVersion?.getSpoConsentContents(): List<SpoConsentContent?>? = this?.spoConsentContents

/**
 * The return type here is inferred from the property, unlike the other getters, which declare
 * theirs.
 */
internal fun SpoConsentVersion?.getSpoConsentAdditionalAttris() = this?.spoConsentAdditionalAttris

internal fun SpoConsentContent?.getConsContentDesc(): String? = this?.consContentDesc

internal fun SpoConsentContent?.getConsContentId(): Int? = this?.consContentId
