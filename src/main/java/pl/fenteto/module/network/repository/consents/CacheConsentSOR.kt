/*
 * Holds cached consent data with the consent type and expiry time it was stored under, and checks
 * whether that cache still matches a new request.
 */
package pl.fenteto.module.network.repository.consents

import app.claim.model.Consent
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response

data class CacheConsentSOR(
    val consent: List<Consent>,
    val consentsWithContent: ConsentsV2Response?,
    val consentType: String?,
    val expireTime: Long = 0
){
    fun isValid(response: ConsentsV2Response?, s: String?): Boolean {

        if (consentType != s) return false
        // Two null responses count as a match; with the default expireTime of 0, the final check
        // never passes.
        if (response?.hashCode() != consentsWithContent?.hashCode()) return false

        return expireTime > System.currentTimeMillis()
    }
}
