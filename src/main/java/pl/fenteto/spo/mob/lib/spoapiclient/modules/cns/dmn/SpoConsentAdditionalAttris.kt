package pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn

/**
 * Additional attribute of a consent, given as a code and value pair.
 */
data class SpoConsentAdditionalAttris(
    /** Code of accessory attribute */
    val code: String? = null,

    /** Value of an accessory attribute */
    val value: String? = null,
)
