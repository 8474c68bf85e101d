/*
 * Holds one application record for a client account: codes, status, type, validity window and
 * passenger account, all nullable.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.caa.dmn

/**
 * Validity bounds stay plain strings, so nothing here parses or checks dates.
 */
data class SpoCaApplication(
    val appValidityEnd: String?,
    val appValidityStart: String?,
    val applicationCode: String?,
    val applicationDesc: String?,
    val applicationId: Int?,
    val applicationStatus: String?,
    val applicationType: String?,
    val clientAccountId: Int?,
    val clientId: Int?,
    val passengerAccountId: String?
)
